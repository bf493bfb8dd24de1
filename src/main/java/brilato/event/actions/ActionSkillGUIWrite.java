package brilato.event.actions;

import brilato.event.Event;

/**
 * An event sent to a skill to write a string to its GUI.
 */
public class ActionSkillGUIWrite extends Event {
    public final String text;
    /**
     * The port to which the output should be written.
     */
	public final Integer port;

    /**
     * Private; only the builder creates instances, copying text and port unchanged, null when
     * unset.
     */
    private ActionSkillGUIWrite(ActionSkillGUIWrite.Builder builder){
        super(builder);
        this.text = builder.text;
        this.port = builder.port;
    }

    /**
     * A builder for constructing an event.
     */
    public static class Builder extends Event.Builder<ActionSkillGUIWrite> {

        /**
         * Both fields stay null until set; build does not require either one.
         */
        private String text = null;
		private Integer port = null;

        @Override
        public ActionSkillGUIWrite buildEvent(){
            return new ActionSkillGUIWrite(this);
        }

        public Builder text(String text){
            this.text = text;
            return this;
        }

        /**
         * Sets the port to which the output should be written.
         * @param port the port
         * @return this instance
         */
        public Builder port(Integer port){
            this.port = port;
            return this;
        }
    }
}

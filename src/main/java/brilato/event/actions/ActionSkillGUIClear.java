package brilato.event.actions;

import brilato.event.Event;

/**
 * An event sent to a skill to clear its GUI.
 */
public class ActionSkillGUIClear extends Event {
    /**
     * The port whose output should be cleared.
     */
	public final Integer port;

    /**
     * Private; only the builder creates instances, and an unset port arrives as null.
     */
    private ActionSkillGUIClear(ActionSkillGUIClear.Builder builder){
        super(builder);
        this.port = builder.port;
    }

    /**
     * A builder for constructing an event.
     */
    public static class Builder extends Event.Builder<ActionSkillGUIClear> {

		/**
		 * Stays null unless port is called, so receivers must handle a missing port.
		 */
		private Integer port = null;

        @Override
        public ActionSkillGUIClear buildEvent(){
            return new ActionSkillGUIClear(this);
        }

        /**
         * Sets the port whose output should be cleared.
         * @param port the port
         * @return this instance
         */
        public Builder port(Integer port){
            this.port = port;
            return this;
        }
    }
}

package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

/**
 * An event sent to a skill to append a string to its GUI.
 */
public class ActionSkillGUIAppend extends Event {
    /**
     * No RecordField annotation here, unlike port, so the two fields may be recorded differently.
     */
    public final String text;
    /**
     * The annotation sits above the Javadoc but still applies to port, since annotations and
     * comments may be placed in either order.
     */
    @GenericRecord.RecordField
    /**
     * The port to which the output should be written.
     */
	public final Integer port;

    /**
     * Private; only the builder creates instances, and unset fields arrive as null.
     */
    private ActionSkillGUIAppend(ActionSkillGUIAppend.Builder builder){
        super(builder);
        this.text = builder.text;
        this.port = builder.port;
    }

    /**
     * A builder for constructing an event.
     */
    public static class Builder extends Event.Builder<ActionSkillGUIAppend> {

        private String text = null;
		private Integer port = null;

        @Override
        public ActionSkillGUIAppend buildEvent(){
            return new ActionSkillGUIAppend(this);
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

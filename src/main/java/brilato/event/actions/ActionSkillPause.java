/*
 * Carries one skill instance string as an immutable event, built through the nested builder's
 * chained instance setter and buildEvent.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionSkillPause extends Event {
    /**
     * This is the event's only field, and it has the record-field annotation; it stays null if the
     * setter was never called.
     */
    @GenericRecord.RecordField
    public final String instance;

    private ActionSkillPause(ActionSkillPause.Builder builder){
        super(builder);
        this.instance = builder.instance;
    }

    public static class Builder extends Event.Builder<ActionSkillPause> {

        private String instance;

        public ActionSkillPause buildEvent(){
            return new ActionSkillPause(this);
        }

        public Builder instance(String instance){
            this.instance = instance;
            return this;
        }

    }
}

/*
 * Reports a skill id and an error string as an immutable INTERFACE-group event; both fields have
 * the record-field annotation. Values set on the nested builder are copied into final fields by
 * buildEvent through the private constructor.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillDelete extends Event {
    @GenericRecord.RecordField
    public final String id;
    @GenericRecord.RecordField
    public final String error;

    private MonitorSkillDelete(MonitorSkillDelete.Builder builder){
        super(builder);
        this.id = builder.id;
        this.error = builder.error;
    }

    public static class Builder extends Event.Builder<MonitorSkillDelete> {

        /**
         * Both fields start null, so an event built without calling error() has a null error.
         */
        private String id;
        private String error;

        public MonitorSkillDelete buildEvent(){
            return new MonitorSkillDelete(this);
        }

        public Builder id(String id){
            this.id = id;
            return this;
        }

        public Builder error(String error){
            this.error = error;
            return this;
        }
    }
}

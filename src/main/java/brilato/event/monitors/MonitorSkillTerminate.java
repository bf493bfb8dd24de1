/*
 * Immutable INTERFACE-group event for a skill being terminated, carrying an id and an instance
 * string marked as record fields. Values go through the nested Builder's chainable setters.
 * Because the constructor is private, buildEvent is the only way to create one.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillTerminate extends Event {

    @GenericRecord.RecordField
    public final String id;
    @GenericRecord.RecordField
    public final String instance;

    private MonitorSkillTerminate(Builder builder) {
        super(builder);
        this.id = builder.id;
        this.instance = builder.instance;
    }

    /**
     * Any field the caller never sets remains null in the built event.
     */
    public static class Builder extends Event.Builder<MonitorSkillTerminate> {
        private String id;
        private String instance;

        @Override
        public MonitorSkillTerminate buildEvent() {
            return new MonitorSkillTerminate(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }
        public Builder instance(String instance) {
            this.instance = instance;
            return this;
        }
    }
}

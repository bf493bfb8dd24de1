/*
 * Immutable INTERFACE-group event for a skill run, holding an id and an instance string, both
 * annotated as record fields. Each Builder setter returns the builder for chaining, and buildEvent
 * hands it to the private constructor, which copies each value once.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillRun extends Event {

    @GenericRecord.RecordField
    public final String id;
    @GenericRecord.RecordField
    public final String instance;

    private MonitorSkillRun(Builder builder) {
        super(builder);
        this.id = builder.id;
        this.instance = builder.instance;
    }

    /**
     * Fields left unset stay null, and buildEvent does not check them.
     */
    public static class Builder extends Event.Builder<MonitorSkillRun> {
        private String id;
        private String instance;

        @Override
        public MonitorSkillRun buildEvent() {
            return new MonitorSkillRun(this);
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

/*
 * Defines an INTERFACE-group event carrying only an id, named for the start of a skill compile.
 * The Builder holds the id, which stays null until set, and buildEvent hands the builder to the
 * private constructor, which calls Event's constructor first.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillCompileStart extends Event {

    @GenericRecord.RecordField
    public final String id;

    private MonitorSkillCompileStart(Builder builder) {
        super(builder);
        this.id = builder.id;
    }

    public static class Builder extends Event.Builder<MonitorSkillCompileStart> {
        private String id;

        @Override
        public MonitorSkillCompileStart buildEvent() {
            return new MonitorSkillCompileStart(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }
    }
}

/*
 * Defines an INTERFACE-group event carrying only an id, named for cancelling a skill compile. The
 * Builder holds the id, which stays null until set, and buildEvent passes the builder to the
 * private constructor, which calls Event's constructor first.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillCompileCancel extends Event {

    @GenericRecord.RecordField
    public final String id;

    private MonitorSkillCompileCancel(Builder builder) {
        super(builder);
        this.id = builder.id;
    }

    public static class Builder extends Event.Builder<MonitorSkillCompileCancel> {
        private String id;

        @Override
        public MonitorSkillCompileCancel buildEvent() {
            return new MonitorSkillCompileCancel(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }
    }
}

/*
 * Defines an INTERFACE-group event for the end of a skill compile, holding an id, the output text
 * and a success flag. The Builder collects each value, and buildEvent passes it to the private
 * constructor, which runs Event's constructor before copying the three values.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillCompileEnd extends Event {

    @GenericRecord.RecordField
    public final String id;

    @GenericRecord.RecordField
    public final String output;

    @GenericRecord.RecordField
    public final Boolean success;

    private MonitorSkillCompileEnd(Builder builder) {
        super(builder);
        this.id = builder.id;
        this.output = builder.output;
        this.success = builder.success;
    }

    public static class Builder extends Event.Builder<MonitorSkillCompileEnd> {
        private String id;
        private String output;
        /**
         * Boxed Boolean, so an event built without calling success(...) carries null rather than
         * false.
         */
        private Boolean success;


        @Override
        public MonitorSkillCompileEnd buildEvent() {
            return new MonitorSkillCompileEnd(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder output(String output) {
            this.output = output;
            return this;
        }

        public Builder success(Boolean success) {
            this.success = success;
            return this;
        }
    }
}

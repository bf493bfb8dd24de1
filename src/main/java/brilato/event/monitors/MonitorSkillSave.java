/*
 * Defines an INTERFACE-group event for saving a skill, carrying a ResponseSkillFile named state
 * plus an error string. The Builder holds both, each null until set, and buildEvent passes it to
 * the private constructor, which runs Event's constructor before copying them.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.event.responses.ResponseSkillFile;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillSave extends Event {

    @GenericRecord.RecordField
    public final ResponseSkillFile state;

    @GenericRecord.RecordField
    public final String error;

    private MonitorSkillSave(Builder builder) {
        super(builder);
        this.state = builder.state;
        this.error = builder.error;
    }

    public static class Builder extends Event.Builder<MonitorSkillSave> {
        private ResponseSkillFile state;
        private String error;

        @Override
        public MonitorSkillSave buildEvent() {
            return new MonitorSkillSave(this);
        }

        public Builder state(ResponseSkillFile state) {
            // Keeps the given ResponseSkillFile reference itself; nothing here makes a copy.
            this.state = state;
            return this;
        }
        public Builder error(String error) {
            this.error = error;
            return this;
        }
    }
}

/*
 * REDIRECT_FIRMWARE-group event with a single action string, marked as a record field. The nested
 * Builder stores the action, which is null by default, and buildEvent copies it into the final
 * field through the public constructor.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorSpeechProminence extends Event {

    @GenericRecord.RecordField
    public final String action;

    public MonitorSpeechProminence(Builder build) {
        super(build);
        this.action = build.action;
    }

    public static class Builder extends Event.Builder<MonitorSpeechProminence> {

        private String action = null;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        @Override
        public MonitorSpeechProminence buildEvent() {
            return new MonitorSpeechProminence(this);
        }

    }
}

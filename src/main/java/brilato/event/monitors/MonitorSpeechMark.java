/*
 * REDIRECT_FIRMWARE-group event for a speech mark, holding an action string and a mark name, both
 * record fields. The Builder's setters chain, and buildEvent calls the constructor with the
 * builder. Any value never set stays null.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorSpeechMark extends Event {

    @GenericRecord.RecordField
    public final String action;
    @GenericRecord.RecordField
    public final String name;

    /**
     * This constructor is public, so code holding a Builder may also construct the event directly
     * instead of calling buildEvent.
     */
    public MonitorSpeechMark(Builder build) {
        super(build);
        this.action = build.action;
        this.name = build.name;
    }

    public static class Builder extends Event.Builder<MonitorSpeechMark> {

        private String action = null;
        private String name = null;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public MonitorSpeechMark buildEvent() {
            return new MonitorSpeechMark(this);
        }

    }
}

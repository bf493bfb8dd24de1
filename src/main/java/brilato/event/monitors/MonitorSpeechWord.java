/*
 * REDIRECT_FIRMWARE-group event reporting a spoken word. It holds an action string, the word and
 * its Integer position, and all three are marked as record fields. The Builder collects them with
 * chainable setters, and buildEvent passes it to the public constructor, which copies each value
 * into a final field.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorSpeechWord extends Event {

    @GenericRecord.RecordField
    public final String action;
    @GenericRecord.RecordField
    public final String word;
    @GenericRecord.RecordField
    public final Integer position;

    public MonitorSpeechWord(Builder build) {
        super(build);
        this.action = build.action;
        this.word = build.word;
        this.position = build.position;
    }

    public static class Builder extends Event.Builder<MonitorSpeechWord> {

        private String action = null;
        private String word = null;
        /**
         * Position is null when not set, so readers must allow for a missing value before unboxing
         * it.
         */
        private Integer position = null;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder word(String word) {
            this.word = word;
            return this;
        }

        public Builder position(Integer position) {
            this.position = position;
            return this;
        }

        @Override
        public MonitorSpeechWord buildEvent() {
            return new MonitorSpeechWord(this);
        }

    }
}

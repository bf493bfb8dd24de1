/*
 * Event in the REDIRECT_FIRMWARE group marking the end of speech. It carries the user id, speaker
 * count, attsys flag, length, action and a cancelled flag. The nested Builder collects these
 * values, and buildEvent passes it to the private constructor, which copies each one unchanged.
 */
package brilato.event.senses;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class SenseSpeechEnd extends Event {
    /*
    End of speech.
     */
    public final String userId;
    public final Integer speakers;
    public final Boolean attsys;
    public final Integer length;
    public final String action;
    public final Boolean cancelled;

    private SenseSpeechEnd(Builder build) {
        super(build);
        userId = build.userId;
        attsys = build.attsys;
        speakers = build.speakers;
        length = build.length;
        action = build.action;
        cancelled = build.cancelled;
    }

    public static class Builder extends Event.Builder<SenseSpeechEnd> {

        /**
         * Defaults differ per field: userId starts as the empty string and cancelled as false,
         * while speakers, attsys, length and action start null. Every setter stores its argument
         * as given, so userId(null) gives a null userId.
         */
        private String userId = "";
        private Integer speakers = null;
        private Boolean attsys = null;
        private Integer length = null;
        private String action = null;
        private Boolean cancelled = false;

        @Override
        public SenseSpeechEnd buildEvent() {
            return new SenseSpeechEnd(this);
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder speakers(Integer speakers) {
            this.speakers = speakers;
            return this;
        }

        public Builder attsys(Boolean attsys) {
            this.attsys = attsys;
            return this;
        }

        public Builder length(Integer length) {
            this.length = length;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder cancelled(Boolean cancelled) { this.cancelled = cancelled; return this; }
    }
}

/*
 * Event in the REDIRECT_FIRMWARE group marking the start of speech, with the user id, speaker
 * count, attsys flag and action. These are collected on the nested Builder and copied unchanged by
 * the private constructor in buildEvent.
 */
package brilato.event.senses;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class SenseSpeechStart extends Event {
    /*
    Start of speech.
     */
    public final String userId;
    public final Integer speakers;
    public final Boolean attsys;
    public final String action;

    private SenseSpeechStart(Builder build) {
        super(build);
        userId = build.userId;
        attsys = build.attsys;
        speakers = build.speakers;
        action = build.action;
    }

    public static class Builder extends Event.Builder<SenseSpeechStart> {

        /**
         * All four values start null, unlike the end-of-speech event, whose userId defaults to the
         * empty string. Handlers should expect null for any field left unset.
         */
        private String userId = null;
        private Integer speakers = null;
        private Boolean attsys = null;
        private String action = null;

        @Override
        public SenseSpeechStart buildEvent() { return new SenseSpeechStart(this); }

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

        public Builder action(String action) {
            this.action = action;
            return this;
        }

    }
}

/*
 * Event pairing an action string and a start value with a transcription of phones. The Builder
 * leaves each field null until set, and buildEvent copies them into final fields.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.Transcription;

public class ActionLipSync extends Event {
    public final String action;
    public final Integer start;
    public final Transcription phones;

    /**
     * Private, so the nested Builder is the only entry point; the transcription is kept by
     * reference.
     */
    private ActionLipSync(Builder build) {
        super(build);
        action = build.action;
        start = build.start;
        phones = build.phones;
    }

    public static class Builder extends Event.Builder<ActionLipSync> {
        private String action = null;
        private Integer start = null;
        private Transcription phones = null;

        @Override
        public ActionLipSync buildEvent() {
            return new ActionLipSync(this);
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder phones(Transcription phones) {
            this.phones = phones;
            return this;
        }

        public Builder start(Integer start) {
            this.start = start;
            return this;
        }
    }
}

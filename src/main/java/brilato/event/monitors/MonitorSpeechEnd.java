/*
 * REDIRECT_FIRMWARE-group event marking the end of speech, with an action string, an Integer
 * stopped value and a flag for whether the queue is empty. The values come from the nested
 * Builder. The constructor here is public, so a Builder can also be passed to new directly.
 */
package brilato.event.monitors;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorSpeechEnd extends Event {

    public final String action;
    public final Integer stopped;
    public final Boolean emptyQueue;

    public MonitorSpeechEnd(Builder build) {
        super(build);
        this.action = build.action;
        this.stopped = build.stopped;
        this.emptyQueue = build.emptyQueue;
    }

    public static class Builder extends Event.Builder<MonitorSpeechEnd> {

        private String action = null;
        private Integer stopped = null;
        /**
         * This defaults to false rather than null, so an event built without calling emptyQueue
         * reports false. Passing null explicitly still stores null.
         */
        private Boolean emptyQueue = false;

        public Builder emptyQueue(Boolean emptyQueue) {
            this.emptyQueue = emptyQueue;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder stopped(Integer stopped) {
            this.stopped = stopped;
            return this;
        }

        @Override
        public MonitorSpeechEnd buildEvent() {
            return new MonitorSpeechEnd(this);
        }
    }
}

/*
 * Event wrapping a ResponseSpeaker value set on the nested Builder. buildEvent hands the builder
 * to the private constructor, which copies the value.
 */
package brilato.event.senses;

import brilato.event.Event;
import brilato.event.responses.ResponseSpeaker;

/**
 * Speaker configuration of this Furhat.
 *
 */
public class SenseSpeakers extends Event {


    public final ResponseSpeaker state;

    private SenseSpeakers(SenseSpeakers.Builder build) {
        super(build);
        state = build.state;
    }


    public static class Builder extends Event.Builder<SenseSpeakers> {

        /**
         * Null until state(...) is called.
         */
        private ResponseSpeaker state = null;

        public SenseSpeakers.Builder state(ResponseSpeaker state) {
            this.state = state;
            return this;
        }


        @Override
        public SenseSpeakers buildEvent() {
            return new SenseSpeakers(this);
        }

    }
}

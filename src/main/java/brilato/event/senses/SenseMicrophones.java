/*
 * Event wrapping a ResponseMicrophones value. Callers set it on the nested Builder and call
 * buildEvent, which hands the builder to the private constructor to copy the value.
 */
package brilato.event.senses;

import brilato.event.Event;
import brilato.event.responses.ResponseMicrophones;

/**
 * Microphone configuration of this Furhat.
 *
 */
public class SenseMicrophones extends Event {


    public final ResponseMicrophones state;

    private SenseMicrophones(SenseMicrophones.Builder build) {
        super(build);
        state = build.state;
    }


    public static class Builder extends Event.Builder<SenseMicrophones> {

        /**
         * Stays null unless state(...) is called, and the constructor copies it as it is.
         */
        private ResponseMicrophones state = null;

        public SenseMicrophones.Builder state(ResponseMicrophones state) {
            this.state = state;
            return this;
        }


        @Override
        public SenseMicrophones buildEvent() {
            return new SenseMicrophones(this);
        }
    }
}

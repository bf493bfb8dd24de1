/*
 * Payload-free request event. The nested Builder's buildEvent is the only way to create one,
 * because the constructor is private.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestVoice extends Event {

    private RequestVoice(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestVoice> {

        @Override
        public RequestVoice buildEvent() {
            return new RequestVoice(this);
        }
    }
}

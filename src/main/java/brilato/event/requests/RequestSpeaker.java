/*
 * Request event adding nothing to Event. The private constructor leaves the nested Builder as the
 * only way to create one.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestSpeaker extends Event {

    private RequestSpeaker(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestSpeaker> {

        @Override
        public RequestSpeaker buildEvent() {
            return new RequestSpeaker(this);
        }
    }
}

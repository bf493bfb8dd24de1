/*
 * Request event that adds no state to Event. Because the constructor is private, instances come
 * only from the nested Builder's buildEvent method.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestInteractionSpaces extends Event {

    private RequestInteractionSpaces(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestInteractionSpaces> {

        @Override
        public RequestInteractionSpaces buildEvent() {
            return new RequestInteractionSpaces(this);
        }
    }
}

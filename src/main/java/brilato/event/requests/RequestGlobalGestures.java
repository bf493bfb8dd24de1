/*
 * Empty request event that adds no state to Event. The constructor is private, so instances are
 * built only through the nested Builder's buildEvent.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestGlobalGestures extends Event {

    private RequestGlobalGestures(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestGlobalGestures> {

        @Override
        public RequestGlobalGestures buildEvent() {
            return new RequestGlobalGestures(this);
        }
    }
}

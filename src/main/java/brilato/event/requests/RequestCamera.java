/*
 * Request event with no payload of its own. The private constructor leaves the nested Builder's
 * buildEvent as the only way to create one.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestCamera extends Event {
    private RequestCamera(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestCamera> {

        @Override
        public RequestCamera buildEvent() {
            return new RequestCamera(this);
        }
    }
}

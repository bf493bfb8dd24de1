/*
 * Request event with no fields of its own. Its constructor is public, so code holding a Builder
 * can call new as well as buildEvent.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestSystemStatus extends Event {

    public RequestSystemStatus(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestSystemStatus> {

        @Override
        public RequestSystemStatus buildEvent() {
            return new RequestSystemStatus(this);
        }
    }
}

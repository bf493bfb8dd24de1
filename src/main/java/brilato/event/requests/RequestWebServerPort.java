/*
 * Request event carrying no data beyond the base Event. Because the constructor is private,
 * instances are created only by the nested Builder's buildEvent.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestWebServerPort extends Event {
    private RequestWebServerPort(Builder build) {
        super(build);
    }

    public static class Builder extends Event.Builder<RequestWebServerPort> {

        @Override
        public RequestWebServerPort buildEvent() {
            return new RequestWebServerPort(this);
        }
    }
}

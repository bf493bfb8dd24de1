/*
 * Request event carrying no fields beyond what the base Event takes from its builder. Instances
 * come from the nested Builder.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestFace extends Event {
    private RequestFace(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestFace> {

        @Override
        public RequestFace buildEvent() {
            return new RequestFace(this);
        }
    }
}

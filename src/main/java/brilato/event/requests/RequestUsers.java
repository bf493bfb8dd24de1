/*
 * Request event that declares no fields. Only the nested Builder, through buildEvent, can reach
 * its private constructor.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestUsers extends Event {
    private RequestUsers(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestUsers> {

        @Override
        public RequestUsers buildEvent() {
            return new RequestUsers(this);
        }
    }
}

/*
 * Field-less request event. The constructor is private, so an instance can only be made through
 * the nested Builder's buildEvent.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestMicrophones extends Event {
    private RequestMicrophones(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestMicrophones> {

        @Override
        public RequestMicrophones buildEvent() {
            return new RequestMicrophones(this);
        }
    }
}

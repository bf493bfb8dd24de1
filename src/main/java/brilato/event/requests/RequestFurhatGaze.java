/*
 * Request event with no fields of its own. Its constructor is protected, so subclasses and
 * same-package code may also call it.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestFurhatGaze extends Event {

    protected RequestFurhatGaze(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestFurhatGaze> {

        @Override
        public RequestFurhatGaze buildEvent() {
            return new RequestFurhatGaze(this);
        }
    }
}

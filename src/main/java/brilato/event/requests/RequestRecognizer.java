/*
 * Request event holding no fields of its own. The nested Builder's buildEvent is the only caller
 * of its private constructor.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestRecognizer extends Event {

    private RequestRecognizer(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestRecognizer> {

        @Override
        public RequestRecognizer buildEvent() {
            return new RequestRecognizer(this);
        }
    }
}

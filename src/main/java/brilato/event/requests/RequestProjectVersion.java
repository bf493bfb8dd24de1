/*
 * Request event whose only content is what super(builder) gives the base Event. The private
 * constructor restricts creation to the nested Builder.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestProjectVersion extends Event {

    private RequestProjectVersion(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestProjectVersion> {

        @Override
        public RequestProjectVersion buildEvent() {
            return new RequestProjectVersion(this);
        }
    }
}

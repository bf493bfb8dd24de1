/*
 * Request event that declares no fields. Construction is private, so the nested Builder's
 * buildEvent is the only way to get one.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestSkill extends Event {
    private RequestSkill(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestSkill> {

        @Override
        public RequestSkill buildEvent() {
            return new RequestSkill(this);
        }
    }
}

/*
 * Request event with no data beyond the base Event. The nested Builder's buildEvent is the only
 * path to an instance, since the constructor is private.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestSkillAutostart extends Event {
    private RequestSkillAutostart(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestSkillAutostart> {

        @Override
        public RequestSkillAutostart buildEvent() {
            return new RequestSkillAutostart(this);
        }
    }
}

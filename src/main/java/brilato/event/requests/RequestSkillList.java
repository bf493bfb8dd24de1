/*
 * Request event without fields of its own. Its private constructor means only the nested Builder's
 * buildEvent can create instances.
 */
package brilato.event.requests;

import brilato.event.Event;

public class RequestSkillList extends Event {
    private RequestSkillList(Builder builder) {
        super(builder);
    }

    public static class Builder extends Event.Builder<RequestSkillList> {

        @Override
        public RequestSkillList buildEvent() {
            return new RequestSkillList(this);
        }
    }
}

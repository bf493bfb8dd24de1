/*
 * Interface-group event naming a skill by id, created through the Builder's id setter and
 * buildEvent.
 */
package brilato.event.responses;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ResponseSkillAutostart extends Event {

    /**
     * Unlike the id fields in the other responses, this one has no RecordField annotation.
     */
    public final String id;

    private ResponseSkillAutostart(Builder builder) {
        super(builder);
        this.id = builder.id;
    }

    public static class Builder extends Event.Builder<ResponseSkillAutostart> {
        private String id;
        public Builder() {
        }
        @Override
        public ResponseSkillAutostart buildEvent() {
            return new ResponseSkillAutostart(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }
    }
}

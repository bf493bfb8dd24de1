/*
 * Event with a single string id, created only through its Builder, whose id setter chains and
 * whose buildEvent copies the id into the final field; an id never set stays null.
 */
package brilato.event.requests;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class RequestSkillFileList extends Event {

    @GenericRecord.RecordField
    public final String id;

    private RequestSkillFileList(RequestSkillFileList.Builder builder) {
        super(builder);
        this.id = builder.id;
    }

    public static class Builder extends Event.Builder<RequestSkillFileList> {

        private String id;

        @Override
        public RequestSkillFileList buildEvent() {
            return new RequestSkillFileList(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }
    }
}

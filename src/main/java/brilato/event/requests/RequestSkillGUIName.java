/*
 * Deprecated request event carrying a single Integer port, marked as a record field. The nested
 * Builder holds the port, null until port(...) is called, and buildEvent passes the builder to the
 * private constructor, which copies it into the final field.
 */
package brilato.event.requests;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Deprecated
public class RequestSkillGUIName extends Event {

    @GenericRecord.RecordField
    public final Integer port;

    private RequestSkillGUIName(Builder builder) {
        super(builder);
        this.port = builder.port;
    }

    public static class Builder extends Event.Builder<RequestSkillGUIName> {

        /**
         * This stays null unless set, so the built event's port may be null and must be checked
         * before unboxing.
         */
        private Integer port = null;

        @Override
        public RequestSkillGUIName buildEvent() {
            return new RequestSkillGUIName(this);
        }

        public Builder port(Integer port) {
            this.port = port;
            return this;
        }
    }
}

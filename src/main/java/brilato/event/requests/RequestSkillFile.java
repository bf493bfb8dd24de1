/*
 * Event carrying three strings, id, category and name, built through a Builder whose setters each
 * store one value and return the builder for chaining; buildEvent then copies those values into
 * the final fields.
 */
package brilato.event.requests;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class RequestSkillFile extends Event {

    @GenericRecord.RecordField
    public final String id;

    @GenericRecord.RecordField
    public final String category;

    @GenericRecord.RecordField
    public final String name;

    /**
     * Private, so instances come only from Builder.buildEvent; super(builder) passes the builder
     * to Event first, and any setter never called leaves its field null.
     */
    private RequestSkillFile(RequestSkillFile.Builder builder) {
        super(builder);
        this.id = builder.id;
        this.category = builder.category;
        this.name = builder.name;
    }

    public static class Builder extends Event.Builder<RequestSkillFile> {

        private String id;
        private String category;
        private String name;

        @Override
        public RequestSkillFile buildEvent() {
            return new RequestSkillFile(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }
    }
}

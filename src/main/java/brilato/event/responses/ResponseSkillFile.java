/*
 * Event answering a skill-file request with the file's id, category and name, plus its whole
 * contents as one string. Values pass through the Builder's chained setters and are copied into
 * final fields when buildEvent calls the private constructor; any setter not called leaves its
 * field null.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;

/**
 * Marked with the INTERFACE event group; neither request event in this document carries a group
 * annotation.
 */
@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ResponseSkillFile extends Event {

    @GenericRecord.RecordField
    public final String id;

    @GenericRecord.RecordField
    public final String category;

    @GenericRecord.RecordField
    public final String name;

    @GenericRecord.RecordField
    public final String contents;

    private ResponseSkillFile(ResponseSkillFile.Builder builder) {
        super(builder);
        this.id = builder.id;
        this.category = builder.category;
        this.name = builder.name;
        this.contents = builder.contents;
    }

    public static class Builder extends Event.Builder<ResponseSkillFile> {

        private String id;
        private String category;
        private String name;
        private String contents;

        @Override
        public ResponseSkillFile buildEvent() {
            return new ResponseSkillFile(this);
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

        public Builder contents(String contents) {
            this.contents = contents;
            return this;
        }
    }
}

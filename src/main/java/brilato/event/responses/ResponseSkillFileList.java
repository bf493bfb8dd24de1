/*
 * Event answering a skill-file list request with an id and a list of FileCollection records, each
 * grouping a category, the options offered for a new file, an extension and a list of file names.
 * The Builder's setters chain, and buildEvent hands the builder to the private constructor, which
 * stores the given list reference as is.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.records.Record;

import java.util.List;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ResponseSkillFileList extends Event {

    /**
     * Fields are public and not final, so callers fill each record in directly rather than through
     * a builder.
     */
    public static class FileCollection extends Record {
        @GenericRecord.RecordField
        public String category;
        @GenericRecord.RecordField
        public List<NewFileOption> options;
        @GenericRecord.RecordField
        public String extension;
        @GenericRecord.RecordField
        public List<String> files;
    }

    /**
     * Pairs an option string with a regex string, both plain public fields.
     */
    public static class NewFileOption extends Record {
        @GenericRecord.RecordField
        public String option;
        @GenericRecord.RecordField
        public String regex;
    }

    @GenericRecord.RecordField
    public final String id;

    @GenericRecord.RecordField
    public final List<FileCollection> categories;

    private ResponseSkillFileList(ResponseSkillFileList.Builder builder) {
        super(builder);
        this.id = builder.id;
        // Plain assignment, so later changes to the caller's list show through this event.
        this.categories = builder.categories;
    }

    public static class Builder extends Event.Builder<ResponseSkillFileList> {

        private String id;
        private List<FileCollection> categories;

        @Override
        public ResponseSkillFileList buildEvent() {
            return new ResponseSkillFileList(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder categories(List<FileCollection> categories) {
            this.categories = categories;
            return this;
        }
    }
}

/*
 * Interface-group event holding a list of Skill records, each with id, name and a compiled flag,
 * supplied whole through the Builder's skills setter.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.records.Record;

import java.util.List;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ResponseSkillList  extends Event {

    @GenericRecord.RecordField
    public final List<Skill> skills;

    /**
     * Public non-final fields with no declared constructor, so each Skill is filled field by field
     * after creation.
     */
    public static class Skill extends Record {

        @GenericRecord.RecordField
        public String id;

        @GenericRecord.RecordField
        public String name;

        @GenericRecord.RecordField
        public Boolean compiled;
    }

    private ResponseSkillList (Builder builder) {
        super(builder);
        // Stores the caller's list itself, not a copy.
        this.skills = builder.skills;
    }

    public static class Builder extends Event.Builder<ResponseSkillList> {

        private List<Skill> skills;
        public Builder() {
        }
        @Override
        public ResponseSkillList buildEvent() {
            return new ResponseSkillList(this);
        }
        public Builder skills(List<Skill> skills) {
            this.skills = skills;
            return this;
        }
    }
}

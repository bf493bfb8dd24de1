/*
 * Event describing a skill to add, with a name, a location, and create and overwrite flags marked
 * as record fields. The Builder starts both flags at false and the strings at null. buildEvent
 * copies the four values into final fields.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionSkillAdd extends Event {
    @GenericRecord.RecordField
    public final String name;
    @GenericRecord.RecordField
    public final Boolean create;
    @GenericRecord.RecordField
    public final String location;
    @GenericRecord.RecordField
    public final Boolean overwrite;

    private ActionSkillAdd(Builder builder) {
        super(builder);
        name = builder.name;
        create = builder.create;
        location = builder.location;
        overwrite = builder.overwrite;
    }

    public static class Builder extends Event.Builder<ActionSkillAdd> {
        private String name = null;
        /**
         * Flags default to false, so a builder that never calls create or overwrite yields false,
         * not null; passing null to either setter still stores null.
         */
        private Boolean create = false;
        private String location = null;
        private Boolean overwrite = false;

        @Override
        public ActionSkillAdd buildEvent() {
            return new ActionSkillAdd(this);
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder create(Boolean create) {
            this.create = create;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public Builder overwrite(Boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }
    }
}

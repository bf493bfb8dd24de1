/*
 * Bundles a skill id, category, name and contents string into an immutable event. The nested
 * builder collects the four values through chained setters. Then buildEvent hands itself to the
 * private constructor, which copies each value into a final field.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionSkillSave extends Event {
    public final String id;
    public final String category;
    public final String name;
    /**
     * Of the four fields, only contents has the record-field annotation; the other three are plain
     * final strings.
     */
    @GenericRecord.RecordField
    public final String contents;

    private ActionSkillSave(ActionSkillSave.Builder builder){
        super(builder);
        this.id = builder.id;
        this.category = builder.category;
        this.name = builder.name;
        this.contents = builder.contents;
    }

    public static class Builder extends Event.Builder<ActionSkillSave> {

        private String id;
        private String category;
        private String name;
        private String contents;

        public ActionSkillSave buildEvent(){
            return new ActionSkillSave(this);
        }

        /**
         * These setters declare ActionSkillSave.Builder as their return type, which is the same
         * nested class other builders write as plain Builder, so chaining works the same way.
         */
        public ActionSkillSave.Builder id(String id){
            this.id = id;
            return this;
        }

        public ActionSkillSave.Builder category(String category){
            this.category = category;
            return this;
        }

        public ActionSkillSave.Builder name(String name){
            this.name = name;
            return this;
        }

        public ActionSkillSave.Builder contents(String contents){
            this.contents = contents;
            return this;
        }
    }
}

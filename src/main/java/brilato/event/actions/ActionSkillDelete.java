/*
 * Carries a skill id and a Boolean flag for deleting files as an immutable event. Values are
 * collected on the nested builder and copied once into final fields when buildEvent runs.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionSkillDelete extends Event {
    public final String id;
    public final Boolean deleteFiles;

    /**
     * Private, so instances come only from the builder's buildEvent; fields never set on the
     * builder stay null.
     */
    private ActionSkillDelete(ActionSkillDelete.Builder builder){
        super(builder);
        this.id = builder.id;
        this.deleteFiles = builder.deleteFiles;
    }

    public static class Builder extends Event.Builder<ActionSkillDelete> {

        private String id;
        private Boolean deleteFiles;

        public ActionSkillDelete buildEvent(){
            return new ActionSkillDelete(this);
        }

        public Builder id(String id){
            this.id = id;
            return this;
        }

        public Builder deleteFiles(Boolean deleteFiles){
            this.deleteFiles = deleteFiles;
            return this;
        }
    }
}

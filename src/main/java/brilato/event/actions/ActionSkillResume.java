/*
 * Carries a single skill instance string as an immutable event. The nested builder holds the value
 * until buildEvent copies it into the final field, or null if it was never set.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionSkillResume extends Event {
    public final String instance;

    private ActionSkillResume(ActionSkillResume.Builder builder){
        super(builder);
        this.instance = builder.instance;
    }

    public static class Builder extends Event.Builder<ActionSkillResume> {

        private String instance;

        public ActionSkillResume buildEvent(){
            return new ActionSkillResume(this);
        }

        public Builder instance(String instance){
            this.instance = instance;
            return this;
        }
    }
}

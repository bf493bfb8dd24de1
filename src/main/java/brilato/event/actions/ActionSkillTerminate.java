/*
 * Carries one skill instance string as an immutable event. The value is set on the nested builder
 * and copied into a final field by buildEvent; an unset instance arrives as null.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionSkillTerminate extends Event {
    public final String instance;

    private ActionSkillTerminate(ActionSkillTerminate.Builder builder){
        super(builder);
        this.instance = builder.instance;
    }

    public static class Builder extends Event.Builder<ActionSkillTerminate> {

        private String instance;

        public ActionSkillTerminate buildEvent(){
            return new ActionSkillTerminate(this);
        }

        public ActionSkillTerminate.Builder instance(String instance){
            this.instance = instance;
            return this;
        }
    }
}

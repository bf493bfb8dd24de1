/*
 * Event carrying one id string; the Builder leaves it null until id is called, and buildEvent
 * copies it into the final field.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionSkillAutostart extends Event {

    public final String id;

    private ActionSkillAutostart(Builder builder){
        super(builder);
        id = builder.id;
    }

    public static class Builder extends Event.Builder<ActionSkillAutostart> {
        private String id;

        @Override
        public ActionSkillAutostart buildEvent() {
            return new ActionSkillAutostart(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }
    }
}

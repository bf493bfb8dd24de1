/*
 * Pairs a skill id with a controller string in an immutable event. Values set through the chained
 * builder setters are copied into final fields by the private constructor when buildEvent is
 * called.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionSkillRun extends Event {
    public final String id;
    public final String controller;

    private ActionSkillRun(ActionSkillRun.Builder builder) {
        super(builder);
        this.id = builder.id;
        this.controller = builder.controller;
    }

    public static class Builder extends Event.Builder<ActionSkillRun> {

        private String id;
        private String controller;

        public ActionSkillRun buildEvent() {
            return new ActionSkillRun(this);
        }

        /**
         * Each setter returns the same builder, so calls can be chained in any order before
         * buildEvent.
         */
        public Builder id(String id){
            this.id = id;
            return this;
        }

        public Builder controller(String controller) {
            this.controller = controller;
            return this;
        }

    }
}

/*
 * Event carrying only an action string, null unless the Builder sets it; buildEvent passes the
 * builder to the private constructor.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionLipSyncStop extends Event {
    public final String action;

    private ActionLipSyncStop(Builder build) {
        super(build);
        action = build.action;
    }

    public static class Builder extends Event.Builder<ActionLipSyncStop> {
        private String action = null;

        @Override
        public ActionLipSyncStop buildEvent() {
            return new ActionLipSyncStop(this);
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }
    }
}

/*
 * Event carrying one action string built through its Builder; unlike the lip-sync events, the
 * constructor here is public.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionListenStop extends Event {
    public final String action;

    public ActionListenStop(Builder build) {
        super(build);
        this.action = build.action;
    }

    public static class Builder extends Event.Builder<ActionListenStop> {
        /**
         * Defaults to an empty string rather than null, though action(null) can still store null.
         */
        private String action = "";

        @Override
        public ActionListenStop buildEvent() {
            return new ActionListenStop(this);
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }
    }
}

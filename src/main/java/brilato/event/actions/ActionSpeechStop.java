/*
 * Carries a single action string as an immutable event; the string stays null unless the builder's
 * action setter is called before buildEvent.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionSpeechStop extends Event {

    public final String action;

    private ActionSpeechStop(Builder build){
        super(build);
        this.action = build.action;
    }

    public static class Builder extends Event.Builder<ActionSpeechStop> {

        private String action = null;

        public Builder action(String action){
            this.action=action;
            return this;
        }

        @Override
        public ActionSpeechStop buildEvent() {
            return new ActionSpeechStop(this);
        }
    }
}

/*
 * Event with no payload; only its type carries meaning, and Builder.buildEvent is the only way to
 * create one.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionControllerRestart extends Event {

    private ActionControllerRestart(Builder build){
        super(build);
    }

    public static class Builder extends Event.Builder<ActionControllerRestart> {

        @Override
        public ActionControllerRestart buildEvent() {
            return new ActionControllerRestart(this);
        }
    }
}

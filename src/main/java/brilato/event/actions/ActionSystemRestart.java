/*
 * Builds an event with no fields of its own; building it only passes the empty builder on to the
 * Event constructor.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionSystemRestart extends Event {

    private ActionSystemRestart(ActionSystemRestart.Builder builder){
        super(builder);
    }

    public static class Builder extends Event.Builder<ActionSystemRestart> {

        public ActionSystemRestart buildEvent(){
            return new ActionSystemRestart(this);
        }
    }
}

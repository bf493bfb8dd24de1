/*
 * Payload-free event; its package-private constructor means code outside this package must create
 * it through Builder.buildEvent.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionReloadUserGesture extends Event{

    ActionReloadUserGesture(Builder builder){
        super(builder);
    }

    public static class Builder extends Event.Builder<ActionReloadUserGesture>{
        @Override
        public ActionReloadUserGesture buildEvent() {
            return new ActionReloadUserGesture(this);
        }
    }
}

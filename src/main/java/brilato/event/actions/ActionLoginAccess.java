/*
 * Event carrying a single password string in the INTERFACE group; the Builder sets it, and
 * buildEvent copies it into a final field, which is null if never set.
 */
package brilato.event.actions;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ActionLoginAccess extends Event {

    public final String password;

    private ActionLoginAccess(Builder builder) {
        super(builder);
        password = builder.password;
    }

    public static class Builder extends Event.Builder<ActionLoginAccess> {
        private String password;

        @Override
        public ActionLoginAccess buildEvent() {
            return new ActionLoginAccess(this);
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }
    }
}

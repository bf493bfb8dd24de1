/*
 * Event carrying an old and a new password, tagged with the INTERFACE group; its Builder gathers
 * both strings and buildEvent copies them into final fields.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ActionChangePassword extends Event {
    
    @GenericRecord.RecordField
    public final String oldPassword;
    @GenericRecord.RecordField
    public final String newPassword;

    private ActionChangePassword(Builder builder) {
        super(builder);
        oldPassword = builder.oldPassword;
        newPassword = builder.newPassword;
    }

    public static class Builder extends Event.Builder<ActionChangePassword> {
        /**
         * These builder fields are public, so callers can set them directly as well as through the
         * chained setters; either value stays null if never set.
         */
        public String oldPassword;
        public String newPassword;

        @Override
        public ActionChangePassword buildEvent() {
            return new ActionChangePassword(this);
        }

        public Builder newPassword(String newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        public Builder oldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
            return this;
        }
    }
}

/*
 * Event in the REDIRECT_FIRMWARE group holding a snapshot of users as a GenericRecord of User
 * entries. The record is set on the nested Builder and copied by the private constructor.
 */
package brilato.event.senses;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.records.User;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class SenseUsers extends Event {

/*
Snapshot of all users in the system.
 */

    public final GenericRecord<User> users;

    private SenseUsers(Builder build) {
        super(build);
        users = build.users;
    }

    public static class Builder extends Event.Builder<SenseUsers> {

        /**
         * Null unless users(...) is called before buildEvent.
         */
        private GenericRecord<User> users = null;

        @Override
        public SenseUsers buildEvent() {
            return new SenseUsers(this);
        }

        public Builder users(GenericRecord<User> users) {
            this.users  = users;
            return this;
        }
    }
}

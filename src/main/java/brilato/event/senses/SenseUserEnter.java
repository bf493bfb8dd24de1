/*
 * Event in the REDIRECT_FIRMWARE group reporting that a user entered, with the user id and space
 * name, both set on the nested Builder. The constructor is public and copies both from the
 * builder.
 */
package brilato.event.senses;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class SenseUserEnter extends Event {
    /**
     * User entered the interaction space.
     */
    public final String userId;
    public final String space;

    public SenseUserEnter(Builder build) {
        super(build);
        userId = build.userId;
        space = build.space;
    }

    public static class Builder extends Event.Builder<SenseUserEnter> {

        /**
         * Both are null unless set before buildEvent.
         */
        private String userId = null;
        private String space = null;

        @Override
        public SenseUserEnter buildEvent() { return new SenseUserEnter(this); }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder space(String space) {
            this.space = space;
            return this;
        }
    }
}

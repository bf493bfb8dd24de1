/*
 * Event in the REDIRECT_FIRMWARE group reporting that a user left the interaction area, with the
 * user id, a lost flag and the space. All are set on the nested Builder and copied by the private
 * constructor in buildEvent.
 */
package brilato.event.senses;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class SenseUserLeave extends Event {
    /**
     * User has left the interaction area.
     */
    public final String userId;
    public final Boolean lost;
    public final String space;

    private SenseUserLeave(Builder build) {
        super(build);
        userId = build.userId;
        space = build.space;
        lost = build.lost;
    }

    public static class Builder extends Event.Builder<SenseUserLeave> {

        private String userId = null;
        /**
         * lost has no default and stays null when not set, so handlers need a null check before
         * treating it as false.
         */
        private Boolean lost = null;
        private String space = null;


        @Override
        public SenseUserLeave buildEvent() { return new SenseUserLeave(this); }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder lost(Boolean lost) {
            this.lost = lost;
            return this;
        }

        public Builder space(String space) {
            this.space = space;
            return this;
        }
    }
}

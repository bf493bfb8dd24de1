/*
 * Event in the REDIRECT_FIRMWARE group reporting that attention was gained on a user, with the
 * user id, a target and a sensor string. The nested Builder collects these, and buildEvent hands
 * it to the private constructor, which copies them.
 */
package brilato.event.senses;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class SenseUserAttend extends Event {
    /**
     * User has attended.
     *
     * Means that attention has been gained on this user.
     */
    public final String userId;
    public final String target;
    public final String sensor;


    private SenseUserAttend(Builder build) {
        super(build);
        userId = build.userId;
        target = build.target;
        sensor = build.sensor;
    }

    public static class Builder extends Event.Builder<SenseUserAttend> {

        /**
         * All three start null. The setters can be called in any order before buildEvent.
         */
        private String userId = null;
        private String target = null;
        private String sensor = null;

        @Override
        public SenseUserAttend buildEvent() { return new SenseUserAttend(this); }

        public Builder target(String target) {
            this.target = target;
            return this;
        }

        public Builder sensor(String sensor) {
            this.sensor = sensor;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}

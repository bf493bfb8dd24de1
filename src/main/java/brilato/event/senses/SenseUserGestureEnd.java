/*
 * Event marking the end of a user's gesture. It has the same user id, current-user flag and
 * gesture name as the gesture event, but no confidence. The nested Builder gathers them, and
 * buildEvent passes it to the private constructor.
 */
package brilato.event.senses;

import brilato.event.Event;

public class SenseUserGestureEnd extends Event {

    public final String userID;
    public final Boolean isCurrentUser;
    public final String gesture;



    private SenseUserGestureEnd(Builder builder) {
        super(builder);
        gesture = builder.gesture;
        isCurrentUser = builder.isCurrentUser;
        userID = builder.userID;
    }


    public static class Builder extends Event.Builder<SenseUserGestureEnd> {

        private String userID = null;
        /**
         * Left null when isCurrentUser(...) is not called, so in that case it is null rather than
         * false.
         */
        private Boolean isCurrentUser = null;
        private String gesture = null;


        @Override
        public SenseUserGestureEnd buildEvent() { return new SenseUserGestureEnd(this);}

        public Builder userID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder isCurrentUser(Boolean isCurrentUser){
            this.isCurrentUser = isCurrentUser;
            return this;
        }

        public Builder gesture(String gesture){
            this.gesture = gesture;
            return this;
        }

    }
}

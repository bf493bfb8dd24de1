/*
 * Event describing a user's gesture: user id, whether that user is the current one, the gesture
 * name and a Double confidence. Values are set on the nested Builder and copied by the private
 * constructor when buildEvent runs.
 */
package brilato.event.senses;

import brilato.event.Event;

public class SenseUserGesture extends Event {

    public final String userID;
    public final Boolean isCurrentUser;
    public final String gesture;
    public final Double conf;



    private SenseUserGesture(Builder builder) {
        super(builder);
        gesture = builder.gesture;
        isCurrentUser = builder.isCurrentUser;
        userID = builder.userID;
        conf = builder.conf;
    }


    public static class Builder extends Event.Builder<SenseUserGesture> {

        /**
         * All four start null. isCurrentUser and conf are boxed types, so handlers that unbox them
         * must check for null first.
         */
        private String userID = null;
        private Boolean isCurrentUser = null;
        private String gesture = null;
        private Double conf = null;


        @Override
        public SenseUserGesture buildEvent() { return new SenseUserGesture(this);}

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

        public Builder conf(Double conf){
            this.conf = conf;
            return this;
        }

    }
}

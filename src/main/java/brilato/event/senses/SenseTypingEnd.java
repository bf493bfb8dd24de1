/*
 * Event with the user id and message text of a chat user who stopped typing, built from the nested
 * Builder. Unlike most events here, its constructor is public, so it can also be created directly
 * from a builder.
 */
package brilato.event.senses;

import brilato.event.Event;

/**
 * Emitted when a user from a specific chat has stopped typing
 */
public class SenseTypingEnd extends Event {



    public final String messageText;
    public final String userId;

    public SenseTypingEnd(Builder builder) {
        super(builder);
        messageText = builder.messageText;
        userId = builder.userId;
    }


    public static class Builder extends Event.Builder<SenseTypingEnd> {

        /**
         * Both start null, and the setters store their arguments unchanged.
         */
        private String messageText = null;
        private String userId = null;

        @Override
        public SenseTypingEnd buildEvent() {
            return new SenseTypingEnd(this);
        }

        public Builder userId(String user) {
            this.userId = user;
            return this;
        }

        public Builder messageText(String messageText) {
            this.messageText = messageText;
            return this;
        }
    }
}

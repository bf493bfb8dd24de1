/*
 * Event carrying only the id of a chat user who started typing. The nested Builder collects it,
 * and buildEvent passes itself to the public constructor.
 */
package brilato.event.senses;

import brilato.event.Event;

/**
 * Emitted when a user from a specific chat started typing
 */
public class SenseTypingStart extends Event {



    public final String userId;

    public SenseTypingStart(Builder builder) {
        super(builder);
        userId = builder.userId;
    }


    public static class Builder extends Event.Builder<SenseTypingStart> {

        /**
         * Null until userId(...) is called.
         */
        private String userId = null;

        public Builder userId(String user) {
            this.userId = user;
            return this;
        }

        @Override
        public SenseTypingStart buildEvent() {
            return new SenseTypingStart(this);
        }


    }
}

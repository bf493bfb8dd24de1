/*
 * Event pairing a name with a token string. Its Builder leaves both null until set, and buildEvent
 * passes the builder to the private constructor, which copies each into a final field.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionSkillConnect extends Event {

    public final String name;
    public final String token;

    private ActionSkillConnect(Builder builder) {
        super(builder);
        name = builder.name;
        token = builder.token;
    }

    public static class Builder extends Event.Builder<ActionSkillConnect> {
        private String name;
        private String token;

        @Override
        public ActionSkillConnect buildEvent() {
            return new ActionSkillConnect(this);
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Stored as given with no check, so an empty or null token is kept on the event unchanged.
         */
        public Builder token(String token) {
            this.token = token;
            return this;
        }
    }
}

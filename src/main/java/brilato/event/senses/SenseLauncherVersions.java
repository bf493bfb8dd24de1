/*
 * Wraps a ResponseLauncherVersions value in an event; the nested builder holds it, and buildEvent
 * passes the builder to the private constructor, which hands it to Event's constructor before
 * copying the value.
 */
package brilato.event.senses;

import brilato.event.Event;
import brilato.event.responses.ResponseLauncherVersions;

public class SenseLauncherVersions extends Event {
    private SenseLauncherVersions(Builder build) {
        super(build);

        this.state = build.state;
    }

    public final ResponseLauncherVersions state;

    public static class Builder extends Event.Builder<SenseLauncherVersions> {
        /**
         * Stays null, and so does the built event's field, unless state() is called first.
         */
        private ResponseLauncherVersions state = null;

        @Override
        public SenseLauncherVersions buildEvent() {
            return new SenseLauncherVersions(this);
        }

        public Builder state(ResponseLauncherVersions val) {
            state = val;
            return this;
        }
    }
}

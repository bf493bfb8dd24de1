/*
 * Carries a target string and a Location as an immutable event tagged with the REDIRECT_FIRMWARE
 * group. The nested builder collects both through chained setters, and buildEvent copies them into
 * final fields.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.Location;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorAttend extends Event {
    public final String target;
    public final Location location;


    private MonitorAttend(Builder build) {
        super(build);
        this.target = build.target;
        // The Location reference is stored as given, so the event shares that object with whoever
        // passed it to the builder.
        this.location = build.location;
    }

    public static class Builder extends Event.Builder<MonitorAttend> {
        private String target = null;
        private Location location = null;

        @Override
        public MonitorAttend buildEvent() {
            return new MonitorAttend(this);
        }

        public Builder target(String target) {
            this.target = target;
            return this;
        }

        public Builder location(Location location) {
            this.location = location;
            return this;
        }
    }
}

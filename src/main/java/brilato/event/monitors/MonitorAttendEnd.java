/*
 * Carries a single action string as an immutable REDIRECT_FIRMWARE-group event; the string is set
 * on the builder and copied into the event by buildEvent.
 */
package brilato.event.monitors;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorAttendEnd extends Event {
    public final String action;

    /**
     * Public, so a caller holding a builder may construct the event directly as well as through
     * buildEvent.
     */
    public MonitorAttendEnd(Builder build) {
        super(build);
        this.action = build.action;
    }

    public static class Builder extends Event.Builder<MonitorAttendEnd> {

        private String action = null;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        @Override
        public MonitorAttendEnd buildEvent() {
            return new MonitorAttendEnd(this);
        }
    }
}

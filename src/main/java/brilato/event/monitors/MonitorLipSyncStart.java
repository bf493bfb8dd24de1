/*
 * Carries one action string as an immutable REDIRECT_FIRMWARE-group event. The private constructor
 * means instances come only from the builder's buildEvent, and an action that was never set stays
 * null.
 */
package brilato.event.monitors;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorLipSyncStart extends Event {
    public final String action;

    private MonitorLipSyncStart(Builder build) {
        super(build);
        this.action = build.action;
    }

    public static class Builder extends Event.Builder<MonitorLipSyncStart> {

        private String action = null;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        @Override
        public MonitorLipSyncStart buildEvent() {
            return new MonitorLipSyncStart(this);
        }
    }
}

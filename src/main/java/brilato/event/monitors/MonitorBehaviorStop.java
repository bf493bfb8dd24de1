/*
 * Mirrors the start event: a REDIRECT_FIRMWARE-group event holding one action string, built by
 * setting it on the Builder and calling buildEvent. buildEvent passes the builder through Event's
 * constructor first, and an action left unset reaches the event as null.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorBehaviorStop extends Event {

    @GenericRecord.RecordField
    public final String action;

    public MonitorBehaviorStop(Builder builder) {
        super(builder);
        this.action = builder.action;
    }

    public static class Builder extends Event.Builder<MonitorBehaviorStop> {
        private String action = null;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        @Override
        public MonitorBehaviorStop buildEvent() {
            return new MonitorBehaviorStop(this);
        }

    }
}

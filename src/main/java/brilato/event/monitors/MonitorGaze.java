/*
 * Reports an action string together with a Location and a Rotation as an immutable
 * REDIRECT_FIRMWARE-group event. The nested builder gathers the three values through chained
 * setters, each starting null. Then buildEvent hands the builder to the public constructor, which
 * copies the values into final fields.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.records.Location;
import brilato.records.Rotation;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorGaze extends Event {
    /**
     * All three fields have the record-field annotation.
     */
    @GenericRecord.RecordField
    public final String action;
    @GenericRecord.RecordField
    public final Location location;
    @GenericRecord.RecordField
    public final Rotation rotation;

    public MonitorGaze(Builder build) {
        super(build);
        this.action = build.action;
        // Location and Rotation are stored by reference, so the event shares those objects with
        // the builder's caller.
        this.location = build.location;
        this.rotation = build.rotation;
    }

    public static class Builder extends Event.Builder<MonitorGaze> {

        private String action = null;
        private Location location = null;
        private Rotation rotation = null;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public Builder rotation(Rotation rotation) {
            this.rotation = rotation;
            return this;
        }

        @Override
        public MonitorGaze buildEvent() {
            return new MonitorGaze(this);
        }

    }
}

/*
 * Carries a camera reply as an immutable event: a location, a rotation and a flag for whether the
 * camera is connected. Values are collected on the nested Builder through chained setters and
 * copied into final fields when buildEvent constructs the event, so any setter left uncalled
 * leaves its field null.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.records.Location;
import brilato.records.Rotation;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ResponseCamera extends Event {

    @GenericRecord.RecordField
    public final Location location;

    @GenericRecord.RecordField
    public final Rotation rotation;

    @GenericRecord.RecordField
    public final Boolean cameraConnected;

    /**
     * Private, so the nested Builder is the only way to create instances; each field takes the
     * builder's value at the moment buildEvent runs.
     */
    private ResponseCamera(Builder builder) {
        super(builder);
        this.location = builder.location;
        this.rotation = builder.rotation;
        this.cameraConnected = builder.cameraConnected;
    }

    public static class Builder extends Event.Builder<ResponseCamera> {
        private Location location = null;
        private Rotation rotation = null;
        private Boolean cameraConnected = null;
        public Builder() {
        }
        public Builder location(Location location) {
            this.location = location;
            return this;
        }
        public Builder rotation(Rotation rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder cameraConnected(Boolean cameraConnected) {
            this.cameraConnected = cameraConnected;
            return this;
        }

        @Override
        public ResponseCamera buildEvent() {
            return new ResponseCamera(this);
        }
    }
}

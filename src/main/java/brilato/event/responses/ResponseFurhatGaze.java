/*
 * Immutable interface-group event holding a gaze location and rotation, filled from the nested
 * Builder whose buildEvent passes itself to the private constructor.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.records.Location;
import brilato.records.Rotation;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ResponseFurhatGaze extends Event {

    @GenericRecord.RecordField
    public final Location location;

    @GenericRecord.RecordField
    public final Rotation rotation;

    private ResponseFurhatGaze (Builder build) {
        super(build);
        this.location = build.location;
        this.rotation = build.rotation;
    }

    public static class Builder extends Event.Builder<ResponseFurhatGaze> {

        /**
         * Both default to null, so a gaze built with only location(...) reports a null rotation.
         */
        private Location location = null;
        private Rotation rotation = null;
        public Builder() {}
        /**
         * Returns a new event on each call, so one builder can produce several events; later
         * setter calls do not change events already built.
         */
        @Override
        public ResponseFurhatGaze buildEvent() {
            return new ResponseFurhatGaze(this);
        }

        public Builder location (Location location) {
            this.location = location;
            return this;
        }

        public Builder rotation (Rotation rotation) {
            this.rotation = rotation;
            return this;
        }
    }
}

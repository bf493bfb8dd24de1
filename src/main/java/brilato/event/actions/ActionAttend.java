/*
 * Immutable event holding attention parameters such as target, location, roll and duration. Its
 * nested Builder collects optional values, and buildEvent copies them once into final fields. Mode
 * and speed start from the defaults declared in ActionGaze, while every other field stays null
 * unless a setter is called.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.records.Location;

public class ActionAttend extends Event {
    public static String ALL_USERS = "all";

    /**
     * Boxed types let null stand for a value that was never set on the builder.
     */
    @GenericRecord.RecordField
    public final String target;
    @GenericRecord.RecordField
    public final Location location;
    @GenericRecord.RecordField
    public final Double roll;
    @GenericRecord.RecordField
    public final Integer duration;
    @GenericRecord.RecordField
    public final ActionGaze.Mode mode;
    @GenericRecord.RecordField
    public final ActionGaze.Speed speed;

    /**
     * Private, so instances come only from Builder.buildEvent; super(build) hands the builder to
     * the Event constructor before the fields here are copied.
     */
    private ActionAttend(Builder build){
        super(build);
        this.target = build.target;
        this.location = build.location;
        this.roll = build.roll;
        this.duration = build.duration;
        this.mode = build.mode;
        this.speed = build.speed;
    }

    public static class Builder extends Event.Builder<ActionAttend> {
        private String target = null;
        private Location location = null;
        private Double roll = null;
        private Integer duration = null;
        /**
         * Mode and speed default to ActionGaze's values, so an attend built without them matches a
         * gaze built without them.
         */
        private ActionGaze.Mode mode = ActionGaze.defaultMode;
        private ActionGaze.Speed speed = ActionGaze.defaultSpeed;

        @Override
        public ActionAttend buildEvent() {
            return new ActionAttend(this);
        }

        /**
         * Each setter returns this, so calls chain; passing null clears a value back to null, and
         * for mode and speed this replaces the default.
         */
        public Builder roll(Double roll) {
            this.roll = roll;
            return this;
        }

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        public Builder mode(ActionGaze.Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder speed(ActionGaze.Speed speed) {
            this.speed = speed;
            return this;
        }

        public Builder target(String target) {
            this.target = target;
            return this;
        }
    }
}

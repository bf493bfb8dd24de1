/*
 * Event describing a gaze movement toward a location, with optional roll, slack and spline flag
 * plus mode and speed enums. Its Builder starts mode and speed from the shared defaults, which
 * ActionAttend also reads. buildEvent copies each value into a final field.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.Location;

public class ActionGaze extends Event {
    /**
     * Package-visible statics; ActionAttend's builder uses them as its own defaults, so changing
     * them changes both events.
     */
    protected final static Mode defaultMode = Mode.DEFAULT;
    protected final static Speed defaultSpeed = Speed.MEDIUM;

    public enum Mode{
        DEFAULT,
        EYES,
        HEADPOSE
    }

    public enum Speed{
        XSLOW,
        SLOW,
        MEDIUM,
        FAST,
        XFAST
    }

    public final Location location;
    public final Double roll;
    public final Mode mode;
    public final Speed speed;
    public final Integer slack;
    public final Boolean calculateSpline;

    private ActionGaze(Builder build){
        super(build);
        this.location = build.location;
        this.roll = build.roll;
        this.mode = build.mode;
        this.speed = build.speed;
        this.slack = build.slack;
        this.calculateSpline = build.calculateSpline;
    }

    public static class Builder extends Event.Builder<ActionGaze> {
        private Location location = null;
        private Mode mode = defaultMode;
        private Speed speed = defaultSpeed;
        private Integer slack = null;
        private Double roll = null;
        /**
         * calculateSpline starts as false, while slack and roll start as null, meaning unset.
         */
        private Boolean calculateSpline = false;

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public Builder roll(Double roll) {
            this.roll = roll;
            return this;
        }

        public Builder slack(Integer slack) {
            this.slack = slack;
            return this;
        }

        /**
         * Accepts null, which replaces the default mode; the speed setter behaves the same way.
         */
        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder speed(Speed speed) {
            this.speed = speed;
            return this;
        }

        public Builder calculateSpline(Boolean calculate) {
            this.calculateSpline = calculate;
            return this;
        }

        @Override
        public ActionGaze buildEvent() {
            return new ActionGaze(this);
        }
    }
}

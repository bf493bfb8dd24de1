/*
 * Event holding three on/off flags, pulse, landmarks and expressions, which the Builder collects
 * and the constructor copies into final Boolean fields.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

/**
 * Enable or disable realsense sensors
 */
public class ActionRealsenseSet extends Event {

    @GenericRecord.RecordField
    public final Boolean pulse;

    @GenericRecord.RecordField
    public final Boolean landmarks;

    @GenericRecord.RecordField
    public final Boolean expressions;

    
    /**
     * Protected rather than private, so a subclass can call it with a Builder as well.
     */
    protected ActionRealsenseSet(Builder builder) {
        super(builder);
        this.pulse = builder.pulse;
        this.landmarks = builder.landmarks;
        this.expressions = builder.expressions;
    }

    public static class Builder extends Event.Builder<ActionRealsenseSet> {
        /**
         * Each flag starts false, so any flag not set is off; the setters take primitive boolean,
         * so none of these can ever be null.
         */
        private Boolean pulse = false;
        private Boolean landmarks = false;
        private Boolean expressions = false;

        public Builder pulse(boolean v) {
            this.pulse = v;
            return this;
        }

        public Builder landmarks(boolean v) {
            this.landmarks = v;
            return this;
        }

        public Builder expressions(boolean v) {
            this.expressions = v;
            return this;
        }

        @Override
        public ActionRealsenseSet buildEvent() {
            return new ActionRealsenseSet(this);
        }
    }
}

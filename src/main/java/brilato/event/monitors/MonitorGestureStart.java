/*
 * Holds the same three annotated fields as the gesture-end event, an action string, a name and an
 * Integer priority, in an immutable REDIRECT_FIRMWARE-group event. Values set on the nested
 * builder are copied into final fields when buildEvent calls the public constructor.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorGestureStart extends Event {
    @GenericRecord.RecordField
    public final String action;
    @GenericRecord.RecordField
    public final String name;
    /**
     * The priority is boxed, so an event built without calling priority() carries null here, not
     * zero.
     */
    @GenericRecord.RecordField
    public final Integer priority;

    public MonitorGestureStart(Builder build) {
        super(build);
        this.action = build.action;
        this.name = build.name;
        this.priority = build.priority;
    }

    public static class Builder extends Event.Builder<MonitorGestureStart> {

        private String action = null;
        private String name = null;
        private Integer priority = null;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * The priority is taken as given, with no range check; passing null leaves the event's
         * priority null.
         */
        public Builder priority(Integer priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public MonitorGestureStart buildEvent() {
            return new MonitorGestureStart(this);
        }
    }
}

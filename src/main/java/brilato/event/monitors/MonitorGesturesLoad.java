/*
 * Defines an event with a single error string, named for loading gestures. The Builder holds the
 * error, which stays null unless set, and buildEvent passes the builder to the private
 * constructor, which calls Event's constructor first.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class MonitorGesturesLoad extends Event {

    @GenericRecord.RecordField
    public final String error;

    private MonitorGesturesLoad(Builder build) {
        super(build);
        this.error = build.error;
    }

    public static class Builder extends Event.Builder<MonitorGesturesLoad> {

        private String error = null;

        @Override
        public MonitorGesturesLoad buildEvent() {
            return new MonitorGesturesLoad(this);
        }

        public Builder error(String error) {
            this.error = error;
            return this;
        }
    }
}

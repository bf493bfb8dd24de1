/*
 * Defines a deprecated event reporting a firmware update's status and a progress percentage. The
 * Builder starts at STARTING and 0, and callers may override either value. buildEvent passes the
 * builder to the private constructor, which copies both values after Event's constructor runs.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Deprecated
public class MonitorFirmwareUpdate extends Event {

    @GenericRecord.RecordField
    public final Status status;

    @GenericRecord.RecordField
    public final int progressPercentage;

    enum Status { COMPLETED, INPROGRESS, STARTING, ERROR }

    private MonitorFirmwareUpdate(Builder builder) {
        super(builder);
        this.status = builder.status;
        this.progressPercentage = builder.progressPercentage;
    }

    public static class Builder extends Event.Builder<MonitorFirmwareUpdate> {
        public int progressPercentage = 0;
        public Status status = Status.STARTING;

        public Builder progressPercentage(int progressPercentage) {
            // Stored exactly as given; nothing here limits the value to the range 0 through 100.
            this.progressPercentage = progressPercentage;
            return this;
        }

        public Builder status(Status status) {
            this.status = status;
            return this;
        }

        @Override
        public MonitorFirmwareUpdate buildEvent() {
            return new MonitorFirmwareUpdate(this);
        }

    }
}

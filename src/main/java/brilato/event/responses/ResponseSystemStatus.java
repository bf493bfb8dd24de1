/*
 * Event reporting whether the system is alive as a Boolean that may be true, false or null; the
 * Builder starts it at null. Its constructor is public, unlike the other events here.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ResponseSystemStatus extends Event {
    @GenericRecord.RecordField
    public final Boolean isAlive;

    public ResponseSystemStatus(ResponseSystemStatus.Builder builder) {
        super(builder);
        this.isAlive = builder.isAlive;
    }

    public static class Builder extends Event.Builder<ResponseSystemStatus>
    {
        private Boolean isAlive = null;

        @Override
        public ResponseSystemStatus buildEvent() {
            return new ResponseSystemStatus(this);
        }

        public Builder isAlive(Boolean isAlive) {
            this.isAlive = isAlive;
            return this;
        }
    }
}

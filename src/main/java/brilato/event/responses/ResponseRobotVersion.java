/*
 * Event reporting a robot version number and an isSDK flag, built through the nested Builder; it
 * carries no OfGroup annotation.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ResponseRobotVersion extends Event {

    @GenericRecord.RecordField
    public final Integer version;

    @GenericRecord.RecordField
    public final Boolean isSDK;

    private ResponseRobotVersion (Builder build) {
        super(build);
        this.version = build.version;
        this.isSDK = build.isSDK;
    }

    public static class Builder extends Event.Builder<ResponseRobotVersion> {

        /**
         * version stays null until set.
         */
        private Integer version = null;
        /**
         * Defaults to false rather than null, so omitting isSDK(...) yields false; calling
         * isSDK(null) still sets it to null.
         */
        private Boolean isSDK = false;
        public Builder() {}
        @Override
        public ResponseRobotVersion buildEvent() {
            return new ResponseRobotVersion(this);
        }
        public Builder isSDK (Boolean isSDK) {
            this.isSDK = isSDK;
            return this;
        }
        public Builder version(Integer version) {
            this.version = version;
            return this;
        }
    }
}

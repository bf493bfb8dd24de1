/*
 * Defines an event pairing a faceRecId with a permanentId, named for saving a user face. The
 * Builder keeps both ids, each null until set, and buildEvent hands the builder to the private
 * constructor, which calls Event's constructor before copying the two ids.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class MonitorSaveUserFace extends Event {

    @GenericRecord.RecordField
    public final String faceRecId;

    @GenericRecord.RecordField
    public final String permanentId;

    /**
     * Any id left unset on the builder reaches the event as null.
     */
    private MonitorSaveUserFace(Builder build) {
        super(build);

        this.faceRecId = build.faceRecId;

        this.permanentId = build.permanentId;
    }

    public static class Builder extends Event.Builder<MonitorSaveUserFace> {
        private String faceRecId = null;
        private String permanentId = null;

        public Builder faceRecId(String faceRecId) {
            this.faceRecId = faceRecId;
            return this;
        }

        public Builder permanentId(String permanentId) {
            this.permanentId = permanentId;
            return this;
        }

        @Override
        public MonitorSaveUserFace buildEvent() {
            return new MonitorSaveUserFace(this);
        }

    }
}

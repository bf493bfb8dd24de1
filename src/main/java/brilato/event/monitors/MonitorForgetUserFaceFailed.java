/*
 * Defines an event that carries one faceRecId string, named for a failed forget of a user face.
 * The Builder holds the id, which stays null unless set, and buildEvent passes the builder to the
 * private constructor, which calls Event's constructor before copying it.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class MonitorForgetUserFaceFailed extends Event {

    @GenericRecord.RecordField
    public final String faceRecId;

    private MonitorForgetUserFaceFailed(Builder build) {
        super(build);
        this.faceRecId = build.faceRecId;
    }

    public static class Builder extends Event.Builder<MonitorForgetUserFaceFailed> {
        private String faceRecId = null;

        public Builder faceRecId(String faceRecId) {
            this.faceRecId = faceRecId;
            return this;
        }


        @Override
        public MonitorForgetUserFaceFailed buildEvent() {
            return new MonitorForgetUserFaceFailed(this);
        }




    }
}

/*
 * Immutable event carrying a single faceRecId string, created only through its nested Builder
 * because the constructor is private.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionForgetUserFace extends Event {

    @GenericRecord.RecordField
    public final String faceRecId;

    private ActionForgetUserFace(Builder builder){
        super(builder);
        this.faceRecId = builder.faceRecId;
    }

    public static class Builder extends Event.Builder<ActionForgetUserFace> {

        /**
         * Stays null unless faceRecId() is called; buildEvent passes it on unchecked.
         */
        private String faceRecId = null;

        @Override
        public ActionForgetUserFace buildEvent() {
            return new ActionForgetUserFace(this);
        }

        public Builder faceRecId(String faceRecId){
            this.faceRecId = faceRecId;
            return this;
        }
    }
}

/*
 * Event holding one recognized RFID string, filled in from the nested Builder through buildEvent.
 */
package brilato.event.senses;

import brilato.event.Event;

/**
 * The recognized RFID of this Furhat
 */
public class SenseRFID extends Event {


    public final String RFID;

    private SenseRFID(Builder build) {
        super(build);
        RFID = build.RFID;

    }


    public static class Builder extends Event.Builder<SenseRFID> {

        /**
         * Defaults to the empty string, and RFID(null) replaces it with null because the setter
         * does no check.
         */
        private String RFID= "";

        public Builder RFID(String RFID){
            this.RFID=RFID;
            return this;
        }

        @Override
        public SenseRFID buildEvent() {
            return new SenseRFID(this);
        }
    }
}

/*
 * Event carrying one web server port number, with no OfGroup annotation; the Builder sets it and
 * buildEvent constructs the event.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ResponseWebServerPort extends Event {

    @GenericRecord.RecordField
    public final Integer port;


    private ResponseWebServerPort (Builder build) {
            super(build);
            this.port = build.port;
    }

    public static class Builder extends Event.Builder<ResponseWebServerPort> {

        /**
         * Boxed and null by default, so an unset port reads as null rather than 0.
         */
        private Integer port = null;
        public Builder() {}
        @Override
        public ResponseWebServerPort buildEvent() {
            return new ResponseWebServerPort(this);
        }
        public Builder port(Integer port) {
            this.port = port;
            return this;
        }
    }
}

/*
 * Event carrying a project version string; unlike the interface-group responses it has no OfGroup
 * annotation.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ResponseProjectVersion extends Event {

    @GenericRecord.RecordField
    public final String versionNumber;

    private ResponseProjectVersion(Builder builder) {
        super(builder);
        this.versionNumber = builder.versionNumber;
    }

    public static class Builder extends Event.Builder<ResponseProjectVersion> {

        /**
         * Stays null unless versionNumber(...) is called; the Builder has only the implicit
         * no-argument constructor.
         */
        private String versionNumber = null;

        @Override
        public ResponseProjectVersion buildEvent() {
            return new ResponseProjectVersion(this);
        }

        public Builder versionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
            return this;
        }
    }
}

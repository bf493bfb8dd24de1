/*
 * Immutable event describing a speech recognizer setup: a language, a phrase list, the active
 * recognizer name, whether interim results are wanted, and the credential and region values named
 * after Google and Azure. Every value is set on the Builder, defaults to null, and is copied into
 * a final field by the private constructor when buildEvent runs. Only the first five fields carry
 * the RecordField annotation; googleCredentials, azureRegion, azureKey and azureAcceptedRegions do
 * not.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;
import brilato.util.Language;

import java.util.List;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ResponseRecognizer extends Event {

    @GenericRecord.RecordField
    public final Language language;

    @GenericRecord.RecordField
    public final List<String> phrases;

    @GenericRecord.RecordField
    public final String activeRecognizer;

    @GenericRecord.RecordField
    public final Boolean interimResults;

    /**
     * @deprecated Use googleCredentials instead
     */
    @Deprecated
    @GenericRecord.RecordField
    public final String credentials;

    /**
     * Set through googleCredentials(...), which the deprecation note on credentials points to;
     * both fields are kept, and neither is copied into the other.
     */
    public final String googleCredentials;

    public final String azureRegion;

    public final String azureKey;

    /**
     * Stored by reference like phrases, so the caller's list is shared with the event.
     */
    public final List<String> azureAcceptedRegions;

    private ResponseRecognizer (Builder builder) {
        super(builder);
        this.language = builder.language;
        this.phrases = builder.phrases;
        this.activeRecognizer = builder.activeRecognizer;
        this.interimResults = builder.interimResults;
        this.credentials = builder.credentials;
        this.googleCredentials = builder.googleCredentials;
        this.azureKey = builder.azureKey;
        this.azureRegion = builder.azureRegion;
        this.azureAcceptedRegions = builder.azureAcceptedRegions;
    }

    public static class Builder extends Event.Builder<ResponseRecognizer> {
        /**
         * Declared together on one line; all four default to null.
         */
        private String credentials, googleCredentials, azureRegion, azureKey;
        private Language language;
        private List<String> phrases;
        private String activeRecognizer;
        private Boolean interimResults;
        private List<String> azureAcceptedRegions;
        public Builder() {
        }
        @Override
        public ResponseRecognizer buildEvent() {
            return new ResponseRecognizer(this);
        }
        public Builder language(Language language) {
            this.language = language;
            return this;
        }
        public Builder phrases(List<String> phrases) {
            this.phrases = phrases;
            return this;
        }
        public Builder activeRecognizer(String activeRecognizer) {
            this.activeRecognizer = activeRecognizer;
            return this;
        }
        public Builder interimResults(Boolean interimResults) {
            this.interimResults = interimResults;
            return this;
        }

        /**
         * @deprecated Use googleCredentials instead
         */
        @Deprecated
        public Builder credentials (String creds) {
            // Fills only the deprecated field; a caller that needs googleCredentials set must call
            // that setter as well.
            this.credentials = creds;
            return this;
        }

        public Builder googleCredentials (String creds) {
            this.googleCredentials = creds;
            return this;
        }

        public Builder azureRegion (String region) {
            this.azureRegion = region;
            return this;
        }

        public Builder azureKey (String key) {
            this.azureKey = key;
            return this;
        }

        /**
         * The list is kept as passed; a null argument leaves the field null.
         */
        public Builder azureAcceptedRegions(List<String> azureAcceptedRegions) {
            this.azureAcceptedRegions = azureAcceptedRegions;
            return this;
        }


    }

}

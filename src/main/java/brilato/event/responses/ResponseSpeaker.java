/*
 * Interface-group event reporting a speaker name together with a list of speaker names; both
 * values are set on the Builder and copied by the private constructor.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;

import java.util.List;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ResponseSpeaker extends Event {

    @GenericRecord.RecordField
    public final String speaker;

    @GenericRecord.RecordField
    public final List<String> speakerList;

    private ResponseSpeaker (Builder builder) {
        super(builder);
        this.speaker = builder.speaker;
        // The list is shared by reference with the caller.
        this.speakerList = builder.speakerList;
    }

    public static class Builder extends Event.Builder<ResponseSpeaker> {

        private String speaker;
        /**
         * Both default to null; the event does not check that speaker appears in speakerList.
         */
        private List<String> speakerList;

        public Builder() {
        }
        public Builder speaker(String speaker) {
            this.speaker = speaker;
            return this;
        }
        public Builder speakerList (List<String> speakerList) {
            this.speakerList = speakerList;
            return this;
        }
        @Override
        public ResponseSpeaker buildEvent() {
            return new ResponseSpeaker(this);
        }
    }
}

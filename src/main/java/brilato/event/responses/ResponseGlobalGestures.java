/*
 * Interface-group event whose single payload is a list of gesture names, set on the Builder and
 * copied into a final field at build time.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;

import java.util.List;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ResponseGlobalGestures extends Event {

    @GenericRecord.RecordField
    public final List<String> listOfNames;

    private ResponseGlobalGestures(Builder builder) {
        super(builder);
        // The list reference is stored as given, not copied, so changes the caller makes to it
        // afterwards show through this event.
        this.listOfNames = builder.listOfNames;
    }

    public static class Builder extends Event.Builder<ResponseGlobalGestures> {
        private List<String> listOfNames;
        public Builder() {
        }
        public Builder listOfNames(List<String> listOfNames) {
            this.listOfNames = listOfNames;
            return this;
        }

        @Override
        public ResponseGlobalGestures buildEvent() {
            return new ResponseGlobalGestures(this);
        }
    }
}

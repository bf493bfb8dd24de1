/*
 * Interface-group event describing one skill by id, instance and paused state. The Builder
 * collects the three values, each null unless set, and buildEvent passes itself to the private
 * constructor, which copies them into final fields.
 */
package brilato.event.responses;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class ResponseSkill extends Event{

    @GenericRecord.RecordField
    public final String id;

    @GenericRecord.RecordField
    public final String instance;

    @GenericRecord.RecordField
    public final Boolean paused;

    private ResponseSkill(Builder builder) {
        super(builder);
        this.id = builder.id;
        this.instance = builder.instance;
        this.paused = builder.paused;
    }

    public static class Builder extends Event.Builder<ResponseSkill> {
        private String id;
        private String instance;
        private Boolean paused;

        public Builder() {
        }

        @Override
        public ResponseSkill buildEvent() {
            return new ResponseSkill(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder instance(String instance) {
            this.instance = instance;
            return this;
        }

        /**
         * Takes a boxed Boolean, so paused can be true, false or null; null is also what an unset
         * builder gives.
         */
        public Builder paused(Boolean paused) {
            this.paused = paused;
            return this;
        }
    }
}

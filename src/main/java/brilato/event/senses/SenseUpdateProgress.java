/*
 * Event reporting a status string and an integer progress value, filled through a chaining Builder
 * and fixed when buildEvent runs.
 */
package brilato.event.senses;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class SenseUpdateProgress extends Event {

    @GenericRecord.RecordField
    public final String status;

    @GenericRecord.RecordField
    public final Integer progress;

    private SenseUpdateProgress(SenseUpdateProgress.Builder builder) {
        super(builder);
        this.status = builder.status;
        this.progress = builder.progress;
    }

    public static class Builder extends Event.Builder<SenseUpdateProgress> {

        /**
         * Unlike the other builders here, these defaults are not null: an untouched builder yields
         * status "" and progress -1, though passing null to a setter still stores null.
         */
        private String status = "";
        private Integer progress = -1;

        public Builder status(String status) {
            this.status = status;
            return this;
        }
        public Builder progress(Integer progress) {
            this.progress = progress;
            return this;
        }

        @Override
        public SenseUpdateProgress buildEvent() {
            return new SenseUpdateProgress(this);
        }
    }

}

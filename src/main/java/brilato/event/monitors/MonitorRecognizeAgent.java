/*
 * Defines an event carrying a faceRecId together with two Double measures, confidence and
 * facesFoundRatio. Each value sits in the Builder and stays null until its setter runs. buildEvent
 * passes the builder to the private constructor, which calls Event's constructor before copying
 * all three values.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class MonitorRecognizeAgent extends Event {

    @GenericRecord.RecordField
    public final String faceRecId;

    @GenericRecord.RecordField
    public final Double confidence;

    @GenericRecord.RecordField
    public final Double facesFoundRatio;

    private MonitorRecognizeAgent(Builder build) {
        super(build);
        this.faceRecId = build.faceRecId;
        this.confidence = build.confidence;
        this.facesFoundRatio = build.facesFoundRatio;
    }

    public static class Builder extends Event.Builder<MonitorRecognizeAgent> {
        private String faceRecId = null;
        /**
         * Boxed Double rather than double, so a measure that is never set stays null instead of
         * reading as 0.0.
         */
        private Double confidence = null;
        private Double facesFoundRatio = null;

        public Builder confidence(Double confidence) {
            this.confidence = confidence;
            return this;
        }

        public Builder facesFoundRatio(Double facesFoundRatio) {
            this.facesFoundRatio = facesFoundRatio;
            return this;
        }

        public Builder faceRecId(String faceRecId) {
            this.faceRecId = faceRecId;
            return this;
        }

        @Override
        public MonitorRecognizeAgent buildEvent() {
            return new MonitorRecognizeAgent(this);
        }
    }
}

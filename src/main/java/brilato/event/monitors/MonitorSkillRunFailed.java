/*
 * Immutable INTERFACE-group event reporting that a skill run failed. It carries the skill's id,
 * its instance and a FailReason. The Builder collects the three values through chainable setters,
 * and buildEvent copies them into final fields through the private constructor.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillRunFailed extends Event {

    /**
     * There are four possible failure causes. The reason field stays null if the builder never
     * calls reason(...).
     */
    public enum FailReason {
        TIMEOUT,
        NEW_LOCAL,
        NEW_REMOTE,
        UNCOMPILED
    };

    @GenericRecord.RecordField
    public final String id;
    @GenericRecord.RecordField
    public final String instance;
    @GenericRecord.RecordField
    public final FailReason reason;

    private MonitorSkillRunFailed(Builder builder) {
        super(builder);
        this.id = builder.id;
        this.instance = builder.instance;
        // Only a reference to the enum constant is copied, so every event built with the same
        // reason shares that constant.
        this.reason = builder.reason;
    }

    public static class Builder extends Event.Builder<MonitorSkillRunFailed> {
        private String id;
        private String instance;
        private FailReason reason;

        @Override
        public MonitorSkillRunFailed buildEvent() {
            return new MonitorSkillRunFailed(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }
        public Builder instance(String instance) {
            this.instance = instance;
            return this;
        }
        public Builder reason(FailReason reason) {
            this.reason = reason;
            return this;
        }
    }
}

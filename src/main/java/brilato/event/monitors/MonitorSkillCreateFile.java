/*
 * Defines an INTERFACE-group event reporting the creation of a skill file through a
 * ResponseSkillFile and an error string. The Builder holds both, each null until set, and
 * buildEvent passes it to the private constructor, which calls Event's constructor before copying
 * them.
 */
package brilato.event.monitors;

import brilato.event.Event;
import brilato.event.responses.ResponseSkillFile;
import brilato.records.GenericRecord;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillCreateFile extends Event {

    @GenericRecord.RecordField
    public final ResponseSkillFile file;

    @GenericRecord.RecordField
    public final String error;



    private MonitorSkillCreateFile(Builder builder) {
        super(builder);
        this.file = builder.file;
        this.error = builder.error;
    }

    public static class Builder extends Event.Builder<MonitorSkillCreateFile> {
        private ResponseSkillFile file;
        private String error;

        @Override
        public MonitorSkillCreateFile buildEvent() {
            return new MonitorSkillCreateFile(this);
        }

        /**
         * The ResponseSkillFile is stored by reference, not copied.
         */
        public Builder file(ResponseSkillFile file) {
            this.file = file;
            return this;
        }

        public Builder error(String error) {
            this.error = error;
            return this;
        }
    }
}

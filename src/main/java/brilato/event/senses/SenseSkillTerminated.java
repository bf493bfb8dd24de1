/*
 * Event in the INTERFACE group that names a terminated skill by id and instance strings. Both are
 * supplied through the nested Builder and copied by the private constructor.
 */
package brilato.event.senses;

import brilato.event.Event;

/**
 * Sent when a skill has terminated.
 */
@Event.OfGroup(Event.EventGroup.INTERFACE)
public class SenseSkillTerminated extends Event {


    public final String id;
    public final String instance;

    private SenseSkillTerminated(SenseSkillTerminated.Builder builder) {
        super(builder);
        id = builder.id;
        instance = builder.instance;
    }


    public static class Builder extends Event.Builder<SenseSkillTerminated> {

        /**
         * Both fields start null, so an event built without calling id(...) or instance(...)
         * carries null for that field.
         */
        private String id;
        private String instance;

        @Override
        public SenseSkillTerminated buildEvent() {
            return new SenseSkillTerminated(this);
        }


        public SenseSkillTerminated.Builder id(String id) {
            this.id = id;
            return this;
        }

        public SenseSkillTerminated.Builder instance(String instance) {
            this.instance = instance;
            return this;
        }
    }

}

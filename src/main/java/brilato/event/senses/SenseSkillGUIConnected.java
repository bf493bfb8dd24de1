package brilato.event.senses;

import brilato.event.Event;

/**
 * This event is triggered when a Skill GUI has connected to the Skill.
 */
public class SenseSkillGUIConnected extends Event {


    public final Integer port;

    private SenseSkillGUIConnected(Builder builder) {
        super(builder);
        // Defaults to 0 when no port is set. A null passed to the setter is kept, so unboxing can
        // fail.
        port = builder.port;
    }


    public static class Builder extends Event.Builder<SenseSkillGUIConnected> {

        /**
         * Zero is the value used when no port was given.
         */
        private Integer port=0;

        @Override
        public SenseSkillGUIConnected buildEvent() {
            return new SenseSkillGUIConnected(this);
        }

        public Builder port(Integer port) {
            this.port = port;
            return this;
        }
    }
}

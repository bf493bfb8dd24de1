/*
 * Event carrying the port of a Skill GUI connection, built from the nested Builder.
 */
package brilato.event.senses;

import brilato.event.Event;

/**
 * This event is triggered when a Skill GUI has disconnected from the Skill.
 */
public class SenseSkillGUIDisconnected extends Event {


    public final Integer port;

    private SenseSkillGUIDisconnected(Builder builder) {
        super(builder);
        port = builder.port;
    }


    public static class Builder extends Event.Builder<SenseSkillGUIDisconnected> {

        /**
         * The port defaults to 0 when port(...) is never called. Passing null stores null, since
         * the field is an Integer.
         */
        private Integer port=0;

        @Override
        public SenseSkillGUIDisconnected buildEvent() {
            return new SenseSkillGUIDisconnected(this);
        }

        public Builder port(Integer port) {
            this.port = port;
            return this;
        }
    }
}

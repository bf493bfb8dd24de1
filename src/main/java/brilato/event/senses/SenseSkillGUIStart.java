/*
 * Event holding the port, name and address of a GUI start request. Each value is set on the nested
 * Builder and copied by the private constructor when buildEvent runs.
 */
package brilato.event.senses;

import brilato.event.Event;

/**
 * Sent when a browser has requested the skill to start and connect to a specified host
 */
public class SenseSkillGUIStart extends Event {


    public final Integer port;
    public final String name;
    public final String address;

    private SenseSkillGUIStart(SenseSkillGUIStart.Builder builder) {
        super(builder);
        port = builder.port;
        name = builder.name;
        address = builder.address;
    }

    public static class Builder extends Event.Builder<SenseSkillGUIStart> {

        /**
         * Defaults when a setter is not called are port 0, name null and address "localhost". Each
         * setter stores its argument as given, null included, so address(null) removes the
         * default.
         */
        private Integer port=0;
        private String name=null;
        private String address="localhost";

        @Override
        public SenseSkillGUIStart buildEvent() {
            return new SenseSkillGUIStart(this);
        }


        public SenseSkillGUIStart.Builder port(Integer port) {
            this.port = port;
            return this;
        }

        public SenseSkillGUIStart.Builder name(String name) {
            this.name = name;
            return this;
        }

        public SenseSkillGUIStart.Builder address(String address) {
            this.address = address;
            return this;
        }
    }
}

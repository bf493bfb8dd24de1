/*
 * Event holding an id and a controller string. Each is set on the nested Builder and copied by the
 * private constructor when buildEvent runs.
 */
package brilato.event.senses;

import brilato.event.Event;

/**
 * Sent when the skill requests a listener to start
 * that should initialize autostart skills.
 */
public class SenseSkillAutostart extends Event {


    public final String id;
    public final String controller;

    private SenseSkillAutostart(SenseSkillAutostart.Builder builder) {
        super(builder);
        id = builder.id;
        controller = builder.controller;
    }

    public static class Builder extends Event.Builder<SenseSkillAutostart> {

        /**
         * Neither field has a default, so any value left unset is null in the built event. Setters
         * and buildEvent may be called in any order, but only values set before buildEvent reach
         * the event.
         */
        private String id;
        private String controller;

        @Override
        public SenseSkillAutostart buildEvent() {
            return new SenseSkillAutostart(this);
        }


        public SenseSkillAutostart.Builder id(String id) {
            this.id = id;
            return this;
        }

        public SenseSkillAutostart.Builder controller(String controller) {
            this.controller = controller;
            return this;
        }
    }

}

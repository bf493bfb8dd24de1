/*
 * Carries a skill's name, id and instance strings as an immutable INTERFACE-group event. The
 * nested builder collects the three values through chained setters in any order. Then buildEvent
 * passes it to the private constructor, which copies each value into a final field.
 */
package brilato.event.monitors;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillConnect extends Event {
    public final String name;
    public final String id;
    public final String instance;

    private MonitorSkillConnect(MonitorSkillConnect.Builder builder){
        super(builder);
        this.name = builder.name;
        this.id = builder.id;
        this.instance = builder.instance;
    }

    public static class Builder extends Event.Builder<MonitorSkillConnect> {

        /**
         * Each of the three values stays null unless its setter is called, and nothing checks that
         * they are consistent with one another.
         */
        private String name;
        private String id;
        private String instance;

        public MonitorSkillConnect buildEvent(){
            return new MonitorSkillConnect(this);
        }

        public MonitorSkillConnect.Builder name(String name){
            this.name = name;
            return this;
        }

        public MonitorSkillConnect.Builder id(String id){
            this.id = id;
            return this;
        }

        public MonitorSkillConnect.Builder instance(String instance) {
            this.instance = instance;
            return this;
        }
    }
}

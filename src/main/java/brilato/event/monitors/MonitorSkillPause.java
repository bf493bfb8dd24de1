/*
 * Immutable INTERFACE-group event recording a skill pause by id and instance string. The values
 * are gathered on the nested Builder and copied once into final fields when buildEvent passes the
 * builder to the private constructor.
 */
package brilato.event.monitors;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillPause extends Event {

    public final String id;
    public final String instance;

    private MonitorSkillPause(Builder builder) {
        super(builder);
        this.id = builder.id;
        this.instance = builder.instance;
    }

    public static class Builder extends Event.Builder<MonitorSkillPause> {
        private String id;
        private String instance;

        @Override
        public MonitorSkillPause buildEvent() {
            return new MonitorSkillPause(this);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }
        public Builder instance(String instance) {
            this.instance = instance;
            return this;
        }
    }
}

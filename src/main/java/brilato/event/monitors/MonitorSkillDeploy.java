/*
 * Reports a skill id with an error string as an immutable INTERFACE-group event. It is built
 * through chained builder setters and buildEvent, with no record-field annotation on either field.
 */
package brilato.event.monitors;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorSkillDeploy extends Event {
    public final String id;
    public final String error;

    private MonitorSkillDeploy(MonitorSkillDeploy.Builder builder){
        super(builder);
        this.id = builder.id;
        this.error = builder.error;
    }

    public static class Builder extends Event.Builder<MonitorSkillDeploy> {

        private String id;
        private String error;

        /**
         * Hands this builder to the private constructor; an id or error that was never set arrives
         * as null.
         */
        public MonitorSkillDeploy buildEvent(){
            return new MonitorSkillDeploy(this);
        }

        public Builder id(String id){
            this.id = id;
            return this;
        }

        public Builder error(String error){
            this.error = error;
            return this;
        }
    }
}

/*
 * Carries a skill id with an address string and an Integer port as an immutable event. The nested
 * builder gathers the three values through chained setters, and buildEvent copies them into final
 * fields.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionSkillDeploy extends Event {
    public final String id;
    public final String address;
    public final Integer port;

    private ActionSkillDeploy(ActionSkillDeploy.Builder builder){
        super(builder);
        this.id = builder.id;
        this.address = builder.address;
        // Nothing checks port or address, so a port that was never set reaches the event as null
        // rather than zero.
        this.port = builder.port;
    }

    public static class Builder extends Event.Builder<ActionSkillDeploy> {

        private String id;
        private String address;
        private Integer port;

        public ActionSkillDeploy buildEvent(){
            return new ActionSkillDeploy(this);
        }

        public Builder id(String id){
            this.id = id;
            return this;
        }

        public Builder address(String address){
            this.address = address;
            return this;
        }

        public Builder port(Integer port){
            this.port = port;
            return this;
        }
    }
}

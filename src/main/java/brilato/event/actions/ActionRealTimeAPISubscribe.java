/*
 * Event naming something to subscribe to, with an event group and a realtime flag. The Builder
 * leaves name and group null until set and starts realtime_event at false. buildEvent copies all
 * three into final fields.
 */
package brilato.event.actions;

import brilato.event.Event;

public class ActionRealTimeAPISubscribe extends Event {

    public final String name;
    /**
     * EventGroup resolves to the nested type inherited from Event, so no import is needed.
     */
    public final EventGroup group;
    public final Boolean realtime_event;
  
    private ActionRealTimeAPISubscribe(Builder builder) {
        super(builder);
        this.name = builder.name;
        this.group = builder.group;
        this.realtime_event = builder.realtime_event;
        
    }

    public static class Builder extends Event.Builder<ActionRealTimeAPISubscribe> {
        private String name;
        private EventGroup group;
        private Boolean realtime_event = false;

        @Override
        public ActionRealTimeAPISubscribe buildEvent() {
        	
            return new ActionRealTimeAPISubscribe(this);
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }
        
        public Builder group(EventGroup group) {
            this.group = group;
            return this;
        }
        
        /**
         * Passing null overrides the false default with null.
         */
        public Builder realtime_event(Boolean realtime_event) {
            this.realtime_event = realtime_event;
            return this;
        }
    }
}

/*
 * Builds events whose name and fields are chosen at run time: the builder gathers values in a map,
 * and the constructor copies each entry onto the event with put.
 */
package brilato.event;

import java.util.HashMap;
import java.util.Map;

/**
 * A class for creating events with name and parameters without needing
 * to create a custom event class.
 */
public class CustomEvent extends Event {
    protected CustomEvent(Builder builder) {
        // A null name makes Event fall back to the runtime class name, here
        // brilato.event.CustomEvent.
        super(builder, builder.eventName);
        for (Map.Entry<String, Object> e : builder.dynamicFields.entrySet()) {
            this.put(e.getKey(), e.getValue());
        }
    }

    public static class Builder extends Event.Builder<CustomEvent> {
        private final Map<String, Object> dynamicFields = new HashMap<>();
        private final String eventName;

        public Builder(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public CustomEvent buildEvent() {
            return new CustomEvent(this);
        }

        @Override
        public Builder setField(String field, Object value) {
            dynamicFields.put(field, value);
            return this;
        }

    }
}

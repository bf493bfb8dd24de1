package brilato.event.senses;

import brilato.event.Event;

/**
 * Emitted when the system has started and all components
 * have been initialized.
 *
 */
public class SenseSystemStarted extends Event {


    /**
     * This constructor is public, unlike most events here, so the event can be created without
     * buildEvent.
     */
    public SenseSystemStarted(Builder builder) {
        // The event carries no fields beyond what the base event holds.
        super(builder);
    }

    public static class Builder extends Event.Builder<SenseSystemStarted> {
        @Override
        public SenseSystemStarted buildEvent() {
            return new SenseSystemStarted(this);
        }
    }
}

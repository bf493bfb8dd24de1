package brilato.event.monitors;

import brilato.event.Event;

/**
 *    Event sent if an attempt to restart the controller has failed
 */
public class MonitorControllerRestartFailed extends Event {


    /**
     * Private; this event carries no fields of its own.
     */
    private MonitorControllerRestartFailed(Builder build) {
        super(build);
    }

    public static class Builder extends Event.Builder<MonitorControllerRestartFailed> {

        @Override
        public MonitorControllerRestartFailed buildEvent() {
            return new MonitorControllerRestartFailed(this);
        }
    }
}

package brilato.event.monitors;

import brilato.event.Event;

/**
 * An event to signify that the user gestures have changed and should be reloaded.
 */
public class MonitorReloadUserGesture extends Event {
    /**
     * Package-private, so outside the package instances come only from the builder.
     */
    MonitorReloadUserGesture(Builder builder){
        super(builder);
    }

    public static class Builder extends Event.Builder<MonitorReloadUserGesture> {

        @Override
        public MonitorReloadUserGesture buildEvent() {
            return new MonitorReloadUserGesture(this);
        }
    }
}

package brilato.event.monitors;

import brilato.event.Event;

/**
 * An event dispatched on the interface monitor to inform whether the current login attempt has been successful.
 */
@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorLoginAccess extends Event {
    /**
     * Null means no result was set; true and false report the login outcome.
     */
    public final Boolean loginApproved;

    /**
     * Public, so the builder is not the only way to create an instance.
     */
    public MonitorLoginAccess(Builder builder){
        super(builder);
        this.loginApproved = builder.loginApproved;
    }

    public static class Builder extends Event.Builder<MonitorLoginAccess> {
        private Boolean loginApproved = null;

        @Override
        public MonitorLoginAccess buildEvent() {
            return new MonitorLoginAccess(this);
        }

        public Builder loginApproved(Boolean loginApproved){
            this.loginApproved = loginApproved;
            return this;
        }
    }

}

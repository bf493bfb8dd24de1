package brilato.event.monitors;

import brilato.event.Event;

/**
 * An event dispatched on the interface monitor to inform whether a password change request has been successful.
 */
@Event.OfGroup(Event.EventGroup.INTERFACE)
public class MonitorChangePassword extends Event {
    /**
     * Null means no result was set; true and false report the outcome of the change.
     */
    public final Boolean passwordChangeResult;

    public MonitorChangePassword(Builder builder){
        super(builder);
        this.passwordChangeResult = builder.passwordChangeResult;
    }

    public static class Builder extends Event.Builder<MonitorChangePassword> {
        /**
         * Public, unlike other builder fields, so it can be assigned directly as well as through
         * the setter.
         */
        public Boolean passwordChangeResult = null;

        @Override
        public MonitorChangePassword buildEvent() {
            return new MonitorChangePassword(this);
        }

        public Builder passwordChangeResult(Boolean passwordChangeResult){
            this.passwordChangeResult = passwordChangeResult;
            return this;
        }
    }

}

/*
 * Log entry event with text, type, timestamp and origin, tagged with the INTERFACE and
 * REDIRECT_FIRMWARE groups. Its Builder leaves each field null until set, and buildEvent copies
 * the values into final fields through the public constructor.
 */
package brilato.event.actions;

import brilato.event.Event;

@Event.OfGroup({Event.EventGroup.INTERFACE, Event.EventGroup.REDIRECT_FIRMWARE})
public class ActionLog extends Event {

    public final String log;
    public final String type;
    public final Long timeStamp;
    public final String origin;

    public ActionLog(Builder build) {
        super(build);
        log = build.log;
        type = build.type;
        timeStamp = build.timeStamp;
        origin = build.origin;
    }

    public static class Builder extends Event.Builder<ActionLog> {
        private String log = null;
        private String type = null;
        private Long timeStamp = null;
        private String origin = null;

        @Override
        public ActionLog buildEvent() {
            return new ActionLog(this);
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder log(String log) {
            this.log = log;
            return this;
        }

        /**
         * Takes a boxed Long, so null means no timestamp; no unit or range is enforced here.
         */
        public Builder timeStamp(Long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder origin(String origin) {
            this.origin = origin;
            return this;
        }
    }
}

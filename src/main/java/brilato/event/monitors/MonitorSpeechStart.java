/*
 * REDIRECT_FIRMWARE-group event marking the start of speech. It carries an action, the spoken
 * text, a separate display text, a cache file name, and Integer length and prominence values. All
 * six are gathered on the nested Builder and each stays null until set. When buildEvent runs, the
 * private constructor copies them into final fields.
 */
package brilato.event.monitors;

import brilato.event.Event;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class MonitorSpeechStart extends Event {
    public final String action;
    public final String text;
    public final String displayText;
    public final String cacheFile;
    /**
     * This is a boxed Integer, so an unset length is null rather than zero, and unboxing it
     * without a check throws NullPointerException. The same holds for prominence below.
     */
    public final Integer length;
    public final Integer prominence;

    /**
     * The constructor is private, so buildEvent on the nested Builder is the only way to create
     * this event.
     */
    private MonitorSpeechStart(Builder build) {
        super(build);
        this.action = build.action;
        this.text = build.text;
        this.displayText = build.displayText;
        this.cacheFile = build.cacheFile;
        this.length = build.length;
        this.prominence = build.prominence;
    }

    public static class Builder extends Event.Builder<MonitorSpeechStart> {

        private String action = null;
        private String text = null;
        private String cacheFile = null;
        private String displayText = null;
        private Integer length = null;
        private Integer prominence = null;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder displayText(String displayText) {
            this.displayText = displayText;
            return this;
        }

        /**
         * The argument is stored as cacheFile even though the parameter is called fileName.
         */
        public Builder cacheFile(String fileName) {
            this.cacheFile = fileName;
            return this;
        }

        public Builder length(Integer length) {
            this.length = length;
            return this;
        }

        public Builder prominence(Integer prominence) {
            this.prominence = prominence;
            return this;
        }

        @Override
        public MonitorSpeechStart buildEvent() {
            return new MonitorSpeechStart(this);
        }

    }
}

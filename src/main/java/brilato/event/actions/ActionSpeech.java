/*
 * Builds an immutable speech request from spoken text, subtitle text and an audio file reference,
 * plus five Boolean switches. The nested builder starts each switch at a preset value, and chained
 * setters can override any of them. Then buildEvent passes the builder to the protected
 * constructor, which copies all eight values into final fields.
 */
package brilato.event.actions;

import brilato.event.Event;

/**
 * Event for making the Furhat robot speak.
 */
public class ActionSpeech extends Event {
    /**
     * The text to speak.
     */
	public final String text;
    /**
     * The text to show as subtitles.
     */
	public final String displayText;
    /**
     * The audio file to play.
     */
	public final String audio;
    /**
     * Default is <b>false</b>.
     */
	public final Boolean asynchronous;
    /**
     * Default is <b>false</b>.
     */
	public final Boolean ifSilent;
    /**
     * Default is <b>false</b>.
     */
	public final Boolean abort;
    /**
     * Default is <b>true</b>.
     */
	public final Boolean monitorWords;
    /**
     * Default is <b>true</b>.
     */
	public final Boolean speech;

    /**
     * Protected rather than private, so a subclass can reuse this copying; each assignment reads
     * its own builder field, so their order has no effect.
     */
    protected ActionSpeech(Builder build) {
        super(build);
        this.text = build.text;
        this.displayText = build.displayText;
        this.audio = build.audio;
        this.ifSilent = build.ifSilent;
        this.abort = build.abort;
        this.monitorWords = build.monitorWords;
        this.asynchronous = build.asynchronous;
        this.speech = build.speech;
    }

    /**
     * A builder for constructing an event.
     */
    public static class Builder extends Event.Builder<ActionSpeech> {

        /**
         * Text, displayText and audio start null, and buildEvent accepts an event with all three
         * still null.
         */
        private String text = null;
        private String displayText = null;
        private String audio = null;
        /**
         * These presets become the event's values when the matching setter is not called. For
         * example, new Builder().text("Hi").buildEvent() yields asynchronous false, ifSilent
         * false, abort false, monitorWords true and speech true. Passing null to a setter replaces
         * the preset with null.
         */
        private Boolean ifSilent = false;
        private Boolean abort = false;
        private Boolean monitorWords = true;
        private Boolean asynchronous = false;
        private Boolean speech = true;

        public Builder asynchronous(Boolean asynchronous){
            this.asynchronous = asynchronous;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder displayText(String displayText){
            this.displayText = displayText;
            return this;
        }

        public Builder audio(String audio) {
            this.audio = audio;
            return this;
        }

        public Builder ifSilent(Boolean ifSilent){
            this.ifSilent = ifSilent;
            return this;
        }

        public Builder abort(Boolean abort) {
            this.abort = abort;
            return this;
        }

        public Builder monitorWords(Boolean monitorWords){
            this.monitorWords = monitorWords;
            return this;
        }

        public Builder speech(Boolean speech) {
            this.speech = speech;
            return this;
        }

        @Override
        public ActionSpeech buildEvent() {
            return new ActionSpeech(this);
        }
    }
}

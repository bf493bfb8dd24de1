/*
 * Event that bundles recognizer configuration: languages, phrase hints, the active recognizer
 * name, logging options and flags. Its Builder holds every value as a nullable object, so options
 * that are never set stay null. buildEvent passes the builder to the private constructor, which
 * copies each field once. Only notifyInterface has a non-null default.
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.flow.kotlin.util.CloudLoggerCredentials;
import brilato.util.Language;

import java.util.List;

public class ActionConfigRecognizer extends Event {

    /**
     * The lists are stored as given, not copied, so later changes to the caller's list show
     * through this event.
     */
    public final List<Language> language;
    public final List<String> phrases;
    public final String activeRecognizer;
    /**
     * Deprecated but still copied from the builder, so readers keep receiving whatever value was
     * set.
     */
    @Deprecated
    public final String recognizerCredentials;
    @Deprecated
    public final Boolean partialResults;
    public final Boolean logEnabled;
    public final String logSessionName;
    public final Integer logSessionTime;
    public final CloudLoggerCredentials logToCloud;
    public final Boolean notifyInterface;
    public final Boolean interimResults;

    /**
     * Each assignment mirrors one builder field, so a new option needs a field here, a builder
     * field and a setter.
     */
    private ActionConfigRecognizer(Builder builder) {
        super(builder);
        language             = builder.language;
        phrases              = builder.phrases;
        activeRecognizer     = builder.activeRecognizer;
        recognizerCredentials= builder.recognizerCredentials;
        partialResults       = builder.partialResults;
        logEnabled           = builder.logEnabled;
        logSessionName       = builder.logSessionName;
        logSessionTime       = builder.logSessionTime;
        logToCloud           = builder.logToCloud;
        notifyInterface      = builder.notifyInterface;
        interimResults       = builder.interimResults;
    }

    public static class Builder extends Event.Builder<ActionConfigRecognizer> {
        private List<Language> language;
        private List<String> phrases;
        private String activeRecognizer;
        private String recognizerCredentials;
        private Boolean partialResults;
        private Boolean logEnabled;
        private String logSessionName;
        private Integer logSessionTime;
        private CloudLoggerCredentials logToCloud;
        /**
         * Defaults to false rather than null, and the setter keeps it that way, so readers of the
         * built event can unbox it without a null check.
         */
        private Boolean notifyInterface = false;
        private Boolean interimResults;

        public Builder interimResults(Boolean interim) {
            this.interimResults = interim;
            return this;
        }

        public Builder language(List<Language> language) {
            this.language = language;
            return this;
        }

        public Builder phrases(List<String> phrases) {
            this.phrases = phrases;
            return this;
        }

        /**
         * Maps a null argument to false; for example, notifyInterface(null) leaves the flag false
         * instead of null.
         */
        public Builder notifyInterface(Boolean notify){
            if (notify == null)
                this.notifyInterface = false;
            else
                this.notifyInterface = notify;
            return this;
        }

        public Builder activeRecognizer(String activeRecognizer) {
            this.activeRecognizer = activeRecognizer;
            return this;
        }

        public Builder recognizerCredentials(String recognizerCredentials) {
            this.recognizerCredentials = recognizerCredentials;
            return this;
        }

        @Deprecated
        public Builder partialResults(Boolean partialResults) {
            this.partialResults = partialResults;
            return this;
        }

        /**
         * The parameter name differs from the field it sets; the value is stored unchanged as
         * logSessionName.
         */
        public Builder logSessionName(String location) {
            this.logSessionName = location;
            return this;
        }

        /**
         * No range check is made here; zero, negative or null values pass straight into the event.
         */
        public Builder logSessionTime(Integer seconds) {
            this.logSessionTime = seconds;
            return this;
        }

        public Builder logEnabled(Boolean log) {
            this.logEnabled = log;
            return this;
        }

        /**
         * Stores the credentials object by reference in the logToCloud field.
         */
        public Builder logToCloud(CloudLoggerCredentials token) {
            this.logToCloud = token;
            return this;
        }

        @Override
        public ActionConfigRecognizer buildEvent() {
            return new ActionConfigRecognizer(this);
        }
    }
}

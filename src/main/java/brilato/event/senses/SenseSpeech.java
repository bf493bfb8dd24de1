/*
 * Immutable speech recognition result in the REDIRECT_FIRMWARE group: text, confidence, n-best
 * hypotheses, user, language, audio file, recognition type and segment counts, plus a set of
 * deprecated flags. Values are collected on the nested Builder and copied field by field by the
 * private constructor when buildEvent runs. The type setter keeps the deprecated silent, failed,
 * aborted and interim flags in step with the RecognitionType, so the order of calls matters. A
 * deprecated flag setter called after type(...) overrides its flag, while a later type(...) call
 * resets all four.
 */
package brilato.event.senses;

import brilato.asr.RecognitionType;
import brilato.event.Event;
import brilato.records.RecHyp;
import brilato.records.Record;
import brilato.util.Language;

import java.util.List;

@Event.OfGroup(Event.EventGroup.REDIRECT_FIRMWARE)
public class SenseSpeech extends Event {
    /*
    Speech recognized.
     */
    public final String text;
    public final Float conf;
    public final List<RecHyp> nbest;
    public final String action;
    public final String userId;
    public final Language language;
    public final String audioFile;
    public final RecognitionType type;

     /**
     *  Total length in Number of Speech Segments
     */
    public final Integer length;
    public final Integer audiolength;
    @Deprecated
    public final boolean failed;
    @Deprecated
    public final String context;

    @Deprecated
    public final boolean attsys;
    @Deprecated
    public final List<Record> all;
    @Deprecated
    public final boolean side;
    @Deprecated
    public final boolean multi;
    @Deprecated
    public final boolean silent;
    @Deprecated
    public final boolean aborted;
    @Deprecated
    public final boolean interim;



    private SenseSpeech(Builder build) {
        super(build);
        text = build.text;
        audiolength = build.audiolength;
        length = build.length;
        conf = build.conf;
        nbest = build.nbest;
        context = build.context;
        action = build.action;
        userId = build.userId;
        attsys = build.attsys;
        all = build.all;
        side = build.side;
        multi = build.multi;
        silent = build.silent;
        aborted = build.aborted;
        interim = build.interim;
        // These assignments unbox the builder's Boolean flags into primitive booleans, so each
        // flag must be non-null when buildEvent runs. For example, failed(null) would make this
        // constructor throw NullPointerException.
        failed = build.failed;
        language = build.language;
        audioFile = build.audioFile;
        type = build.type;
    }

    public static class Builder extends Event.Builder<SenseSpeech> {

        /**
         * Text defaults to the empty string, and text(null) leaves the current value in place, so
         * the event's text is never null.
         */
        private String text = "";
        private Float conf = null;
        private List<RecHyp> nbest = null;
        private String action = null;
        private String userId = null;
        /**
         * The defaults are ENGLISH_US language and FINAL type. With FINAL, the four deprecated
         * flags below keep their false defaults.
         */
        private Language language = Language.ENGLISH_US;
        private RecognitionType type = RecognitionType.FINAL;
        private String audioFile = null;
        private Integer audiolength = null;
        private Integer length = null;
        private String context = null;

        private boolean attsys = false;
        private List<Record> all = null;

        /**
         * These start false and are reset by type(...). Their boxed Boolean type lets the
         * deprecated setters accept null.
         */
        private Boolean side = false;
        private Boolean multi = false;
        private Boolean silent = false;
        private Boolean failed = false;

        private Boolean aborted = false;
        private Boolean interim = false;



        @Override
        public SenseSpeech buildEvent() {
            return new SenseSpeech(this);
        }

        /**
         * A null argument is ignored rather than stored, so text("hi").text(null) keeps "hi".
         */
        public Builder text(String text) {
            if (text != null) {
                this.text = text;
            }
            return this;
        }

        /** Total length in Speech Segments
         */
        public Builder length(Integer length) {
            this.length = length;
            return this;
        }

        public Builder audiolength(Integer audiolength) {
            this.audiolength = audiolength;
            return this;
        }


        public Builder conf(Float conf) {
            this.conf = conf;
            return this;
        }

        public Builder nbest(List<RecHyp> nbest) {
            this.nbest = nbest;
            return this;
        }

        @Deprecated
        public Builder context(String context) {
            this.context = context;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }


        @Deprecated
        public Builder attsys(boolean attsys) {
            this.attsys = attsys;
            return this;
        }


        @Deprecated
        public Builder all(List<Record> all) { this.all = all; return this; }

        @Deprecated
        public Builder side(Boolean side) {
            this.side = side;
            return this;
        }

        @Deprecated
        public Builder multi(Boolean multi) {
            this.multi = multi;
            return this;
        }

        public Builder type(RecognitionType newType) {

            // Each flag becomes true only when it matches the new type. For example,
            // type(RecognitionType.FAILED) sets failed to true and silent, aborted and interim to
            // false. FINAL, or null, sets all four to false.
            this.type = newType;
            //For backwards compatibility set the deprecated flags
            this.silent = this.type == RecognitionType.SILENCE;
            this.failed = this.type == RecognitionType.FAILED;
            this.aborted = this.type == RecognitionType.ABORTED;
            this.interim = this.type == RecognitionType.INTERIM;

            return this;
        }

        /**
         * Overrides only failed and leaves type unchanged, so a later type(...) call replaces this
         * value.
         */
        @Deprecated
        public Builder failed(Boolean failed) {
            this.failed = failed;
            return this;
        }

        @Deprecated
        public Builder silent(Boolean silent) {
            this.silent = silent;
            return this;
        }

        @Deprecated
        public Builder aborted(Boolean aborted) {
            this.aborted = aborted;
            return this;
        }

        @Deprecated
        public Builder interim(Boolean interim) {
            this.interim = interim;
            return this;
        }


        /**
         * Stores the argument as given, so language(null) replaces the ENGLISH_US default with
         * null.
         */
        public Builder language(Language language) {
            this.language = language;
            return this;
        }

        /**
         * Null by default. The event's audioFile holds whatever name is passed here.
         */
        public Builder audioFile(String filename) {
            this.audioFile = filename;
            return this;
        }

    }
}

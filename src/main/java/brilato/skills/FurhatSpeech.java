package brilato.skills;

import brilato.asr.ASRProvider;
import brilato.event.EventSystem;
import brilato.event.actions.ActionChangeRecognizer;
import brilato.event.actions.ActionConfigRecognizer;
import brilato.event.actions.ActionConfigVoice;
import brilato.event.monitors.MonitorChangeRecognizer;
import brilato.event.monitors.MonitorConfigVoice;
import brilato.event.requests.RequestVoice;
import brilato.event.responses.ResponseVoice;
import brilato.flow.kotlin.voice.AcapelaVoice;
import brilato.flow.kotlin.voice.CereprocVoice;
import brilato.flow.kotlin.voice.PollyVoice;
import brilato.flow.kotlin.voice.Voice;
import brilato.records.Location;
import brilato.util.CommonUtils;
import brilato.util.Language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

/*
The speech and voice related API methods that interact with furhat, based on the class FurhatProperties
  */
class FurhatSpeech extends FurhatProperties {
    private static Logger logger = CommonUtils.getLogger(FurhatSpeech.class);

    /*
        Used when creating the initial languages for voice and recognizer, as no other information has been provided yet
    */
    public static final Language DEFAULT_INPUT_LANGUAGE = Language.ENGLISH_US;
    /**
     * Wait budget in ms for both a voice change and a voice request.
     */
    private static final int DEFAULT_TIMEOUT_SET_VOICE = 3000;
    private static final int DEFAULT_TIMEOUT_SET_VOICE_STEP_SIZE = 100;
    private static final int DEFAULT_TIMEOUT_SET_VOICE_SLEEP_TIME = 10;

    private static Collection<String> recognitionPhrases = new ArrayList<>();
    /**
     * Starts as a fixed-size list. setInputLanguages replaces it with a copy instead of modifying
     * it.
     */
    private static List<Language> inputLanguages = Arrays.asList(DEFAULT_INPUT_LANGUAGE);
    private static Language outputLanguage = DEFAULT_INPUT_LANGUAGE;
    /**
     * The flag to indicate when the voice has changed, used by updateAndWaitUntilVoiceIsUpdated
     */
    private static boolean voiceChangedFlag = true;

    /**
     * The list of available voices.
     */
    protected static List<Voice> availableVoices = null;
    /**
     * The current active voice.
     */
    protected static Voice voice = null;

    public static final Location location = new Location(0, 0, 0);

    protected static void updateVoices(ResponseVoice state, Boolean changeVoice) {
        List<ResponseVoice.SynthesizerVoice> voiceList = state.getVoiceList();
        String voiceName = state.getVoice();

        // A reply missing either the list or the current name clears availableVoices. This makes
        // getVoice and getAvailableVoices ask the robot again.
        if (voiceList != null && voiceName != null) {

            availableVoices = convertSynthesizerVoicesToVoices(voiceList);
            // A plain voice response sets a voice only when none exists. Config monitors, with
            // changeVoice true, always apply.
            if (FurhatSpeech.voice == null || changeVoice) {
                Voice foundVoice = findVoice(availableVoices, voiceName);
                // The voice is replaced when the reported name is not found, when no voice is set,
                // or when the current synthesizer name is "Unknown". Otherwise the existing object
                // is updated in place, so references held elsewhere see the new specs.
                if(foundVoice == null || voice == null || voice.getSynthesizerName().equals("Unknown")) {
                    Voice oldVoice = voice;
                    voice = foundVoice;
                    if (oldVoice != null && voice != null) {
                        // Carries prosody settings over from the voice being replaced.
                        voice.updateProsody(oldVoice);
                    }
                } else
                    voice.updateSpecs(foundVoice);

                // Signals updateAndWaitUntilVoiceIsUpdated that the voice has been updated
                voiceChangedFlag = true;
            }

            // With no voice, the output language falls back to the default.
            if (FurhatSpeech.voice == null)
                outputLanguage = DEFAULT_INPUT_LANGUAGE;
            else
                outputLanguage = FurhatSpeech.voice.getLanguage();

        } else
            availableVoices = null;
    }

    protected static List<Voice> convertSynthesizerVoicesToVoices(List<ResponseVoice.SynthesizerVoice> voiceList) {
        List<Voice> voices = new ArrayList<>();
        for (ResponseVoice.SynthesizerVoice voice : voiceList) {
            // A null synthesizer is mapped to a label first, because switching on a null String
            // throws NullPointerException.
            switch (voice.getSynthesizer() == null ? "UNKNOWN_SYNTHESIZER" : voice.getSynthesizer()) {
                case "Cereproc":
                    voices.add(CereprocVoice.Companion.getVoice(voice));
                    break;
                case "Amazon Polly":
                    voices.add(PollyVoice.Companion.getVoice(voice));
                    break;
                case "Acapela":
                    voices.add(AcapelaVoice.Companion.getVoice(voice));
                    break;
                default:
                    // Any synthesizer not listed gets a generic Voice built from its name, gender
                    // and language.
                    voices.add(new Voice(voice.getName(), voice.getGender(), voice.getLanguage()));
            }
        }
        return voices;
    }

    private static Voice findVoice(List<Voice> voices, String uniqueVoiceName) {
        // Matches on the unique name only. A miss is logged and returns null.
        for (Voice voice : voices)
            if (uniqueVoiceName.equals(voice.getUniqueName()))
                return voice;

        logger.warn("Cannot find voice {}", uniqueVoiceName);
        return null;
    }

	/* API methods */

    /**
     * Configures the speech recognizer with a new language and set of recognition phrases.
     *
     * @param language The new input language.
     * @param phrases The collection of recognition phrases.
     */
    public void configureSpeechRecognizer(Language language, Collection<String> phrases) {
        // setInputLanguage already sends a recognizer config. The final call sends another one
        // with the new phrases, even when the phrases are unchanged.
        setInputLanguage(language);
        setRecognitionPhrases(phrases);
        configureSpeechRecognizer();
    }

    /**
     * Reset the list of recognition phrases of the robot.
     */
    public void clearRecognitionPhrases() {
        // No config is sent here, so the recognizer keeps the previous phrases until the next
        // configuration.
        recognitionPhrases.clear();
    }

    private static void configureSpeechRecognizer() {

        ActionConfigRecognizer.Builder configBuilder = new ActionConfigRecognizer.Builder().language(inputLanguages);
        // Phrases are left out when the list is empty. A copy is passed so later edits to
        // recognitionPhrases do not reach the event.
        if (!recognitionPhrases.isEmpty())
            configBuilder.phrases(new ArrayList<>(recognitionPhrases));

        EventSystem.send(configBuilder.buildEvent());
    }

    /**
     * Change the language used for furhat's speech recognition system.
     *
     * @param language The language to use.
     */
    public void setInputLanguage(Language... language) {
        // An empty varargs call is rejected before any state changes.
        if (language.length == 0)
            throw new IllegalArgumentException("At least one language has to be provided");
        setInputLanguages(Arrays.asList(language));
        configureSpeechRecognizer();
    }

    private static void setInputLanguages(List<Language> languages) {
        // Copied because Arrays.asList is fixed-size and backed by the caller's varargs array.
        inputLanguages = new ArrayList<>(languages);
    }

    /**
     * Synchronously changes the used recognizer to the specified recognizer.
     *
     * @param provider The name of the recognizer.
     * @return Success true if the recognizer was successfully changed, false if the
     * recognizer could not be changed.
     */
    public Boolean setRecognizer(ASRProvider provider) {
        ActionChangeRecognizer changeRecognizer = new ActionChangeRecognizer.Builder().recognizerName(provider.toString()).buildEvent();
        try {
            MonitorChangeRecognizer monitorEvent = EventSystem.sendAndWait(changeRecognizer, MonitorChangeRecognizer.class);
            return monitorEvent.getSuccess();
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Change the recognition phrases used for speech recognition system.
     *
     * @param phrases A list of phrases for the word recognizer to listen for
     */
    public void setSpeechRecPhrases(Collection<String> phrases) {
        // The configuration is resent only when the phrases differ.
        if(setRecognitionPhrases(phrases)){
            configureSpeechRecognizer();
        }
    }

     private static boolean setRecognitionPhrases(Collection<String> phrases){
        ArrayList<String> newPhrases = new ArrayList<>(phrases);
        // List.equals compares element by element, so the same phrases in another order count as a
        // change. phrases must be non-null, since the ArrayList copy throws on null.
        if(!recognitionPhrases.equals(newPhrases)){
            recognitionPhrases = newPhrases;
            return true;
        }
        return false;
    }

    /**
     * Gets the list of set recognition phrases.
     * @return Returns the recognition phrases.
     */
    public Collection<String> getRecognitionPhrases() {
        // Returns a copy, so callers cannot change the stored phrases.
        return new ArrayList<>(recognitionPhrases);
    }

    /**
     * Gets all languages set for Furhat to use as input language
     * @return All languages set
     */
    public List<Language> getInputLanguages() {
        return new ArrayList<>(inputLanguages);
    }

    /**
     *
     * Gets the current output language, according to the voice used
     *
     * @return The current output language
     */
    public Language getOutputLanguage() {
        return outputLanguage;
    }

    /**
     * Returns the current active voice. Will try to get the voices from the robot if not yet known.
     *
     * @return The current active voice.
     */
    @NotNull
    public Voice getVoice() {
        // Voices are requested only while none are cached.
        if (availableVoices == null)
            getAvailableVoices();
        return voice;
    }

    /**
     * Sets the current active voice to the closest available voice matching the specification given in
     * {@code voiceSpec}.
     * <p>
     * Note that effect of this method is not instantaneous and will take a certain delay to take effect.
     *
     * @param voiceSpec The requested voice.
     */
    public void setOnlyVoice(Voice voiceSpec) {
        if (voiceSpec == null) {
            logger.warn("setVoice called with a 'null' argument");
            return;
        }
        Voice foundVoice = getVoice(voiceSpec);
        if (foundVoice == null) {
            logger.warn("Could not find voice: {}", voiceSpec);
            return;
        }

        // The spec object becomes the current voice before the config is sent. The
        // MonitorConfigVoice that follows goes through updateVoices, which fills in this object's
        // specs, or replaces it if its synthesizer name is "Unknown".
        voice = voiceSpec;
        updateAndWaitUntilVoiceIsUpdated(foundVoice.getUniqueName());
    }

    /**
     * Changes the voice of the Furhat robot and sets the input language to the language of the found voice.
     *
     * @param voiceSpec The requested voice.
     */
    public void setVoiceAndInputLanguage(Voice voiceSpec) {
        Voice foundVoice = getVoice(voiceSpec);
        if (foundVoice == null) {
            logger.warn("Could not find voice: {}", voiceSpec);
            return;
        }
        // The input language is switched before the voice, to the language of the matched voice
        // rather than that of the spec.
        setInputLanguage(foundVoice.getLanguage());
        setOnlyVoice(voiceSpec);
    }

    /**
     * Attempts to return a list of all available Voice instances matching the voiceSpec.
     *
     * @param voiceSpec The requested voice.
     */
    public List<Voice> getVoices(Voice voiceSpec) {
        List<Voice> voices = new ArrayList<>();

        // Asks the robot for its voices while none are known.
        for (Voice availableVoice : getAvailableVoices()) {
            if (voiceSpec.isNullOrEquals(availableVoice))
                voices.add(availableVoice);
        }

        return voices;
    }

    /**
     * Attempts to return the closest match to the specified Voice property set.
     *
     * @param voiceSpec The requested voice.
     */

    public Voice getVoice(Voice voiceSpec) {
        List<Voice> voices = getVoices(voiceSpec);
        String keyName = voiceSpec.getName() == null ? "" : voiceSpec.getName();

        // Returns null when no available voice matches the spec.
        if (!voices.isEmpty()) {
            voices.sort((firstVoice, secondVoice) -> {
                String firstName = firstVoice.getName() == null ? "" : firstVoice.getName();
                String secondName = secondVoice.getName() == null ? "" : secondVoice.getName();
                int firstDistanceToKey = firstName.compareToIgnoreCase(keyName);
                int secondDistanceToKey = secondName.compareToIgnoreCase(keyName);
                return Integer.compare(firstDistanceToKey, secondDistanceToKey);
            });

            return voices.get(0);
        }

        return null;
    }

    /**
     * This method is used to get the current available voices.
     *
     * @return A list of all available voices.
     */
    public List<Voice> getAvailableVoices() {
        if (availableVoices != null)
            return availableVoices;
        requestVoicesFromSystem();
        // If no reply arrives, an empty list is returned without being cached, so the next call
        // asks again.
        if (availableVoices != null)
            return availableVoices;

        /*
          Return empty list as no voices found at all
         */
        return new ArrayList<>();
    }

    /**
     * Updates and waits until the system state is updated.
     */
    protected static void updateAndWaitUntilVoiceIsUpdated(String uniqueVoiceName) {
        try {
            // Cleared before sending, so a true left over from an earlier update cannot end the
            // poll early.
            voiceChangedFlag = false;
            // Waits up to 3000 ms for the monitor event, then polls for updateVoices to set the
            // flag.
            EventSystem.sendAndWait(new ActionConfigVoice.Builder().name(uniqueVoiceName).buildEvent(), MonitorConfigVoice.class, DEFAULT_TIMEOUT_SET_VOICE);
            // Poll until updateVoices sets the flag
            for (int i = 0; !voiceChangedFlag && i < DEFAULT_TIMEOUT_SET_VOICE; i += DEFAULT_TIMEOUT_SET_VOICE_STEP_SIZE) {
                // i advances by 100 for each 10 ms sleep, so the poll runs at most 30 times, about
                // 300 ms.
                Thread.sleep(DEFAULT_TIMEOUT_SET_VOICE_SLEEP_TIME);
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
            logger.warn("Voice couldn't be updated in the allocated time");
        }
    }

    /**
     * Ask the system for voice states and waits until they arrive or the wait runs out.
     */
    protected static void requestVoicesFromSystem() {
        try {
            // The reply reaches reactToResponseVoice, which sets availableVoices. The loop below
            // watches for that.
            EventSystem.send(new RequestVoice.Builder().buildEvent());
            // At most 300 sleeps of 10 ms, about 3000 ms, after which the method returns with
            // voices still unknown.
            for (int i = 0; i < DEFAULT_TIMEOUT_SET_VOICE; i += DEFAULT_TIMEOUT_SET_VOICE_SLEEP_TIME) {
                if (availableVoices != null)
                    return;
                Thread.sleep(DEFAULT_TIMEOUT_SET_VOICE_SLEEP_TIME);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the throw cleared.
            Thread.currentThread().interrupt();
        }
    }

    protected static void setAvailableVoices(List<Voice> voices) {
        availableVoices = voices;
    }
}

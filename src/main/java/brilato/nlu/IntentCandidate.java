package brilato.nlu;

import brilato.util.Language;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Intent candidates represent the output of interpreting sentences, and can be used in selection
 * of paths in dialogue flows and give access to the input sentence through entities.
 *
 * @see Intent
 * @see Interpreter
 *
 */
public interface IntentCandidate {

    /**
     * Returns a list of utterances on which this IntentCandidate will trigger.
     */
    List<String> getExamples(Language lang) throws IOException;

    /**
     * Returns a list of negative examples that explicitly SHOULD NOT trigger the intent, even if they
     * could be deemed similar.
     */
    default List<String> getNegativeExamples(Language lang) throws IOException {
        // By default there are no negative examples.
        return Collections.emptyList();
    }

    /**
     * Returns a map specifying where in the text the entities occur.
     *
     * @param chart the graph with the interpreted sentence
     * @return the map from field name to an EntityEdge with the entity instance and the text range
     */
    Map<String,EntityEdge> findEntityEdges(EntityChart chart) throws InterpreterException;

    /**
     * Creates an instance of this intent from the entities found.
     *
     * @param entities the set of entities found
     * @return the intent instance
     */
    IntentInstance createInstance(Map<String,EntityEdge> entities);

    /**
     * Returns the map from field name to entity class of the entities in this intent.
     */
    Map<String, Class<? extends Entity>> getIntentEntityFields();

    /**
     * Set confidence threshold value for using IntentResult for triggering match with trigger.
     */
    default Double getConfidenceThreshold() {
        // Null means this candidate sets no threshold of its own.
        return null;
    }

    /**
     * Retrieve a list of phrases to help speech recognition.
     */
    default Collection<String> getSpeechRecPhrases(Language lang) {
        // Returns a new list on each call, so callers may add to it.
        return new ArrayList<>();
    }

    /**
     * Returns the name of the intent, by default the class name.
     */
    default String getIntentName() {
        // The fully qualified class name, unlike getSimpleName.
        return getClass().getName();
    }

    /**
     * Specify a simple name for the intent. Typically used to render an intent.
     */
    default String getSimpleName() {
        return getClass().getSimpleName();
    }

    /**
     * Returns the list of example phrases that can trigger this intent, expanded with paraphrases.
     *
     * @return the example phrases
     */
    default List<String> getExamplesWithParaphrases(Language lang) throws IOException {
        // Expands the examples for this language through its paraphraser.
        return Paraphraser.Companion.getParaphraser(lang).paraphrase(getExamples(lang));
    }

    default List<String> getNegativeExamplesWithParaphrases(Language lang) throws IOException {
        return Paraphraser.Companion.getParaphraser(lang).paraphrase(getNegativeExamples(lang));
    }

    /**
     * Preload everything needed for the Intents.
     *
     * Prepares the grammar for all entityfields
     */
    default boolean preload(Language language) {
        // Stops at the first entity class that fails to preload; Interpreter.preload logs the
        // reason.
        for (Class<? extends Entity> entityClass :  this.getIntentEntityFields().values()) {
            if (!Interpreter.preload(entityClass, language)) {
                return false;
            }
        }
        return true;
    }

    /**
     * As an alternative to listing examples within the implementation of {@link #getExamples}, the examples
     * can be read from a language-specific resource with the extension "exm".
     *
     * @param lang the language to select the resource from
     * @return the examples
     */
    default List<String> readExamplesFromResource(Language lang) throws InterpreterException {
        // Reads the resource with extension "exm" for the language.
        return NLUUtils.INSTANCE.readLangResource(this, "exm", lang);
    }
}

package brilato.nlu;

import brilato.event.senses.SenseSpeech;
import brilato.skills.UserManager;
import brilato.util.Language;

import java.util.List;

/**
 * Holds a user response and the intent it was interpreted as
 *
 * @param <T> The intent class of the response
 */

public class Response<T extends IntentInstance> {
    /**
     * Defines the language in use
     */
    public Language language;
    /**
     * The user utterance in text form
     */
    public String text;
    /**
     * The raw user utterance
     */
    public SenseSpeech speech;
    /**
     * The intent as a strongly typed object
     */
    public T intent; // The main intent
    /**
     * Holds the full hypothesis only when built from a non-null MultiIntentHyp; otherwise it stays
     * null.
     */
    public MultiIntentHyp intentResult; // The full intent hypothesis
    public IntentInstance secondaryIntent; // The secondary intent
    /**
     * True only when the hypothesis held at least two intents, in which case secondaryIntent is
     * the second one.
     */
    public boolean multiIntent = false; // If there was a multi-intent matched

    /**
     * Created lazily on the first entity query, so responses that are never queried do not build
     * one.
     */
    private Interpreter interpreter;

    public Response() {
    }

    /**
     * Creates a response object from a user speech
     *
     * @param speech the user speech sensed
     */
    public Response(SenseSpeech speech) {
        // The language is taken from the speech so that later entity queries are interpreted in
        // the language the user spoke.
        this.language = speech.language;
        this.text = speech.text;
        this.speech = speech;
    }

    /**
     * Throws a NullPointerException when the response was made with the no-argument constructor,
     * since speech is then null.
     */
    public String getUserId() {
        return speech.userId;
    }

    /**
     * Checks if the user utterance contains a specific entity
     *
     * @param entity the entity to checks for
     * @return true if the utterance contains entity, false otherwise
     */
    public boolean contains(Entity entity) throws InterpreterException {
        // Entity queries all run against text, so they see the utterance as text and not the raw
        // speech event.
        initInterpreter();
        return interpreter.contains(entity, text);
    }

    /**
     * Checks if the user utterance contains a specific entity class
     *
     * @param entityClass the entity class to checks for
     * @return true if the utterance contains the entity class, false otherwise
     */
    public boolean contains(Class<? extends Entity> entityClass) throws InterpreterException {
        initInterpreter();
        return interpreter.contains(entityClass, text);
    }

    public boolean update(Entity entity) throws InterpreterException {
        initInterpreter();
        return interpreter.update(entity, text);
    }

    /**
     * Built once per response with the response's language; a language set after the first query
     * has no effect on it.
     */
    private void initInterpreter() {
        if (interpreter == null) {
            this.interpreter = new Interpreter(language);
        }
    }

    /**
     * Find the utterance's first occurrence of an entity in the response
     *
     * @param entity the entity to find
     * @param <T>    the type of the entity
     * @return the first occurrence of the entity in the utterance
     */
    public <T extends Entity> T findFirst(T entity) throws InterpreterException {
        initInterpreter();
        return interpreter.findFirst(entity, text);
    }

    /**
     * Find the utterance's first occurrence of an entity class in the response
     *
     * @param entity the entity class to find
     * @param <T>    the type of the entity class
     * @return the first occurrence of the entity class in the utterance
     */
    public <T extends Entity> T findFirst(Class<T> entity) throws InterpreterException {
        initInterpreter();
        return interpreter.findFirst(entity, text);
    }

    /**
     * Find all occurrences of an entity in the response
     *
     * @param entity the entity to find
     * @param <T>    the type of the entity
     * @return the list of all occurrences of the entity in the utterance
     */
    public <T extends Entity> List<T> findAll(T entity) throws InterpreterException {
        initInterpreter();
        return interpreter.findAll(entity, text);
    }

    /**
     * Find all occurrences of an entity class in the response
     *
     * @param entity the entity class to find
     * @param <T>    the type of the entity class
     * @return the list of all occurrences of the entity class in the utterance
     */
    public <T extends Entity> List<T> findAll(Class<T> entity) throws InterpreterException {
        initInterpreter();
        return interpreter.findAll(entity, text);
    }

    @SuppressWarnings("unchecked")
    public static <V extends IntentInstance> Response newResponse(V intent, SenseSpeech speech) {
        // Unchecked because the raw constructor is used; the returned Response is raw as well, so
        // callers must cast it.
        Response<V> resp = new Response(speech);
        resp.intent = intent;
        return resp;
    }

    /**
     * A null hypothesis yields NullIntent so that intent is never null; otherwise the first intent
     * is the main one and the second becomes secondaryIntent.
     */
    public static Response newResponse(MultiIntentHyp intentHyp, SenseSpeech speech) {
        Response<IntentInstance> resp = new Response<IntentInstance>(speech);
        if (intentHyp == null) {
            resp.intent = NullIntent.INSTANCE;
        } else {
            resp.intent = intentHyp.getIntents().get(0);
            resp.intentResult = intentHyp;
            if (intentHyp.getIntents().size() > 1) {
                resp.multiIntent = true;
                resp.secondaryIntent = intentHyp.getIntents().get(1);
            }
        }
        return resp;
    }

    @Override
    public String toString() {
        // Prints "null" for secondaryIntent when only one intent matched.
        return intent + " / " + secondaryIntent;
    }

    public boolean isCurrentUser(){
        // Compares the current user's id against the speaker's id; this throws if there is no
        // current user or if speech is null.
        return UserManager.INSTANCE.getCurrent().id.equals(speech.userId);
    }
}

package brilato.skills;

import brilato.event.Event;
import brilato.event.EventSystem;
import brilato.event.actions.ActionAttend;
import brilato.event.actions.ActionGaze;
import brilato.event.actions.ActionGesture;
import brilato.event.actions.ActionListen;
import brilato.event.actions.ActionSpeech;
import brilato.event.actions.ActionSpeechStop;
import brilato.event.monitors.MonitorAttendEnd;
import brilato.event.monitors.MonitorGestureEnd;
import brilato.event.monitors.MonitorSpeechEnd;
import brilato.event.monitors.MonitorSpeechStart;
import brilato.event.requests.RequestRobotVersion;
import brilato.event.responses.ResponseRobotVersion;
import brilato.event.senses.SenseSpeech;
import brilato.gestures.Gesture;
import brilato.records.Location;
import brilato.records.User;
import brilato.util.CommonUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.logging.log4j.Logger;

/*
The API Methods that interact with furhat and are based on the classes FurhatEventWrapper and FurhatSpeech
  */
public class FurhatAPI extends FurhatEventWrapper {

    /**
     * The timeout in ms waiting for a voice ended event
     */
    public static final int TIMEOUT_WAITING_END_TTS = 30000;

    /**
     * The timeout in ms waiting for a gesture ended event
     */
    public static final int TIMEOUT_WAITING_END_GESTURE = 15000;

    /**
     * Declared before INSTANCE because static fields initialize in textual order. Anything logged
     * through this field while INSTANCE is being built would otherwise see null.
     */
    private static Logger logger = CommonUtils.getLogger(FurhatAPI.class);

    /**
     * The unique instance of FurhatAPI
     */
    public static final FurhatAPI INSTANCE = new FurhatAPI();

    /**
     * Gets the instance
     *
     * @return The instance
     */
    public static FurhatAPI getInstance() {
        return INSTANCE;
    }

    /**
     * This constructor is kept private to achieve singleton class behavior.
     */
    private FurhatAPI() {
        // Building INSTANCE runs the FurhatEventWrapper constructor. Loading this class therefore
        // registers the shared event listener and sends a voice request, then blocks briefly while
        // polling for the reply.
        super();
    }

    // --- API methods ---

    /**
     * Asynchronously synthesize some text.
     *
     * @param text The text to have Furhat synthesize as speech.
     * @return The speech action event id.
     */
    public String sayAsync(String text) {

        // Returns as soon as the event is sent. The returned id is what stopSpeaking expects.
        ActionSpeech event = new ActionSpeech.Builder().text(text).buildEvent();
        EventSystem.send(event);
        return event.event_id;

    }

    /**
     * Wait synchronously until the end of the synthesized text
     *
     * @param text The text to have Furhat synthesize as speech.
     * @return The speech action event id.
     */
    public String say(String text) {
        ActionSpeech event = new ActionSpeech.Builder().text(text).buildEvent();
        try {
            // Waits up to 30 s for speech to start, then waits for MonitorSpeechEnd through
            // waitForever, which is given no timeout.
            EventSystem.sendAndWait(event, MonitorSpeechStart.class, TIMEOUT_WAITING_END_TTS);
            EventSystem.waitForever(MonitorSpeechEnd.class);
        } catch (InterruptedException error) {
            logger.error(error);
            // Restores the interrupt flag that the throw cleared, so callers further up can still
            // see the interruption. The id is returned either way, so the caller cannot tell a
            // failed or timed-out wait from a completed one.
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
            logger.error(error);
        }
        return event.event_id;
    }

    /**
     * Wait synchronously until the end of the synthesized text (using a timeout)
     *
     * @param text    The text to have Furhat synthesize as speech.
     * @param timeout The timeout in millisecond to wait
     * @return The speech action event id.
     */
    public String say(String text, int timeout) {

        ActionSpeech event = new ActionSpeech.Builder().text(text).buildEvent();
        try {
            // Waits only for the end event, within the caller's timeout in ms. A timeout is logged
            // and the call returns with no end event received.
            EventSystem.sendAndWait(event, MonitorSpeechEnd.class, timeout);
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
            logger.error(error);
        }
        return event.event_id;
    }

    /**
     * Stop synthesizing the text.
     * @param actionId The speech action event id to stop the synthesizing of.
     */
    public void stopSpeaking(String actionId) {
        EventSystem.send(new ActionSpeechStop.Builder().action(actionId).buildEvent());
    }

    /**
     * Asynchronously run a gesture with the default gesture priority.
     *
     * @param gesture The gesture to execute.
     * @return The event id.
     */
    public String gestureAsync(Gesture gesture) {
        // A null gesture throws NullPointerException here, before any event is sent.
        return gestureAsync(gesture, gesture.getDefaultPriority());
    }

    /**
     * Asynchronously run a gesture with a given priority
     *
     * @param gesture  The gesture to execute.
     * @param priority The priority of the requested gesture in relation to others gestures. When multiple gestures are active,
     *                 then the ones with higher priority values will have precedence on the same animated parameters.
     * @return The event id.
     */
    public String gestureAsync(Gesture gesture, Integer priority) {

        ActionGesture event = new ActionGesture.Builder().gesture(gesture).priority(priority).buildEvent();
        EventSystem.send(event);
        return event.event_id;
    }

    /**
     * Synchronously run a gesture
     *
     * @param gesture The gesture to execute.
     * @return The event id.
     */
    public String gesture(Gesture gesture) {
        ActionGesture event = new ActionGesture.Builder().gesture(gesture).buildEvent();
        try {
            // Waits up to 15 s for the gesture to finish. No priority is set on the builder here,
            // unlike in gestureAsync.
            EventSystem.sendAndWait(event, MonitorGestureEnd.class, TIMEOUT_WAITING_END_GESTURE);
        } catch (InterruptedException error) {
            logger.warn(error);
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
            logger.error(error);
        }
        return event.event_id;
    }

    /**
     * Determines if the robot is virtual
     * @return true if virtual, false otherwise
     */
    public Boolean isVirtual() {
        Event event = new RequestRobotVersion.Builder().buildEvent();
        // Starts as false, so an interruption, execution failure or timeout makes the method
        // report false.
        Boolean output = false;

        try {
            ResponseRobotVersion versionEvent = EventSystem.sendAndWait(event, ResponseRobotVersion.class);
            // The isSDK field of the version response is the only source for the result.
            output = versionEvent.isSDK;
        } catch (InterruptedException e) {
            logger.warn("Interrupted while waiting for robot version", e);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            logger.warn("Error on execution when getting robot version", e);
        } catch (TimeoutException e) {
            logger.warn("Timeout when getting robot version", e);
        }
        return output;
    }

    /**
     * Have the agent gaze at the specified location.
     *
     * @param location The location to gaze at.
     */
    public void gaze(Location location) {
        EventSystem.send(new ActionGaze.Builder().location(location).buildEvent());
    }

    /**
     * Have the agent change the roll-angle of his head.
     *
     * @param roll The roll angle.
     */
    public void gaze(double roll) {
        EventSystem.send(new ActionGaze.Builder().roll(roll).buildEvent());
    }

    /**
     * Have the agent gaze at the specified location with the specified roll-angle.
     *
     * @param location The location to gaze at.
     * @param roll     The roll angle.
     */
    public void gaze(Location location, double roll) {
        EventSystem.send(new ActionGaze.Builder().location(location).roll(roll).buildEvent());
    }

    /**
     * Have the agent gaze at the specified location with a given mode.
     *
     * @param location The location to gaze at.
     * @param mode     The mode for the head move (EYES_FIRST, HEAD_FIRST or ALL_AT_ONCE)
     */
    public void gaze(Location location, ActionGaze.Mode mode) {
        EventSystem.send(new ActionGaze.Builder().location(location).mode(mode).buildEvent());
    }

    /**
     * Have the agent gaze at the specified location with the specified roll-angle and mode
     *
     * @param location The location to gaze at.
     * @param roll     The roll angle.
     * @param mode     The mode for the head move (EYES_FIRST, HEAD_FIRST or ALL_AT_ONCE)
     */
    public void gaze(Location location, double roll, ActionGaze.Mode mode) {
        EventSystem.send(new ActionGaze.Builder().location(location).mode(mode).roll(roll).buildEvent());
    }

    /**
     * Idle attend until timeout to a given location
     *
     * @param location The location to attend to
     * @param duration How long until the attention is cancelled (in ms).
     */
    public void attend(Location location, int duration) {
        ActionAttend event = new ActionAttend.Builder().location(location).duration(duration).buildEvent();
        try {
            // The wait lasts the duration and 30 s more, so the call returns once attention ends.
            EventSystem.sendAndWait(event, MonitorAttendEnd.class, TIMEOUT_WAITING_END_TTS + duration);
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
            logger.error(error);
        }
    }

    /**
     * Idle attend until timeout to a given location, with roll position.
     *
     * @param location The location to attend to
     * @param roll     The roll of the head (rotating on the Z axis)
     * @param duration How long until the attention is cancelled (in ms).
     */
    public void attend(Location location, double roll, int duration) {
        ActionAttend event = new ActionAttend.Builder().location(location).roll(roll).duration(duration).buildEvent();
        try {
            EventSystem.sendAndWait(event, MonitorAttendEnd.class, TIMEOUT_WAITING_END_TTS + duration);
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
            logger.error(error);
        }
    }

    /**
     * Idle attend until timeout to a given user.
     *
     * @param user     The user to attend to
     * @param duration How long until the attention is cancelled (in ms).
     */
    public void attend(User user, int duration) {
        // For a null user nothing is sent and only a warning is logged. The async overload has no
        // such check.
        if (user != null) {
            ActionAttend event = new ActionAttend.Builder().target(user.getId()).duration(duration).buildEvent();
            try {
                EventSystem.sendAndWait(event, MonitorAttendEnd.class, TIMEOUT_WAITING_END_TTS + duration);
            } catch (InterruptedException error) {
                logger.error(error);
                Thread.currentThread().interrupt();
            } catch (TimeoutException | ExecutionException error) {
                logger.error(error);
            }
        } else {
            logger.warn("Cannot attend as there are no currently no users detected in the system");
        }
    }

    /**
     * Start idle attending to a given location with a timeout
     *
     * @param location The location to attend
     * @param duration How long until the attention is cancelled (in ms).
     * @return The event id.
     */
    public String attendAsync(Location location, Integer duration) {

        ActionAttend event = new ActionAttend.Builder().location(location).duration(duration).buildEvent();
        EventSystem.send(event);
        return event.event_id;
    }

    /**
     * Start idle attending to a given location
     *
     * @param location The location to attend
     * @return The event id.
     */
    public String attendAsync(Location location) {
        return attendAsync(location, null);
    }

    /**
     * Start idle attending to everyone
     *
     * @return The event id.
     */
    public String attendAsyncAll() {
        ActionAttend event = new ActionAttend.Builder().target(ActionAttend.ALL_USERS).buildEvent();
        EventSystem.send(event);
        return event.event_id;
    }

    /**
     * Start idle attending to a given user with a timeout
     *
     * @param user     The user to attend
     * @param duration How long until the attention is cancelled (in ms).
     * @return The event id.
     */
    public String attendAsync(User user, Integer duration) {
        // The user must be non-null, since getId is called on it without a check.
        ActionAttend event = new ActionAttend.Builder().target(user.getId()).duration(duration).buildEvent();
        EventSystem.send(event);
        return event.event_id;
    }

    /**
     * Start idle attending to a specific user.
     *
     * @param user The user to attend to.
     * @return The event id.
     */
    public String attendAsync(User user) {
        return attendAsync(user, null);
    }

    /**
     * Stop attending anyone
     */
    public void attendNobody() {
        // An attend action with neither a target nor a location is what this class sends to stop
        // attending.
        EventSystem.send(new ActionAttend.Builder().buildEvent());
    }

    /**
     * Synchronously synthesize a question and listen for the answer.
     *
     * @param utterance The text to have Furhat synthesize as speech.
     * @return the recognized input as text.
     */
    public String ask(String utterance) {
        // say blocks until speech ends, so listening starts only after the question has been
        // spoken.
        say(utterance);
        return listen();
    }

    /**
     * Returns the recognized input as text.
     *
     * @return The recognized input as text.
     */
    public String listen() {
        try {
            // Waits up to 15 s for a recognition result. On timeout, interruption or failure the
            // method returns null, so callers must handle null.
            SenseSpeech recResult = EventSystem.sendAndWait(new ActionListen.Builder().buildEvent(), SenseSpeech.class,
                    TIMEOUT_WAITING_END_GESTURE);
            return recResult.text;
        } catch (InterruptedException error) {
            logger.error(error);
            Thread.currentThread().interrupt();
        } catch (TimeoutException | ExecutionException error) {
            logger.error(error);
        }
        return null;
    }

    /**
     * Start listening using default parameters
     *
     * @return the event id of the listen action
     */
    public String listenAsync() {
        // Both the no-speech and end-silence timeouts are passed as null.
        return listenAsync(null, null);
    }

    /**
     * Start listening using a specific nospeech timeout and a default endSil timeout
     *
     * @param timeout The no-speech timeout
     * @return the event id of the listen action
     */
    public String listenAsync(Integer timeout) {
        return listenAsync(timeout, null);
    }

    /**
     * Start listening using a specific nospeech timeout and endSil timeout
     *
     * @param timeout The no-speech timeout
     * @param endSil  The end silence timeout
     * @return the event id of the listen action
     */
    public String listenAsync(Integer timeout, Integer endSil) {
        Event event = new ActionListen.Builder().noSpeechTimeout(timeout).endSilTimeout(endSil).buildEvent();
        EventSystem.send(event);
        return event.event_id;
    }

    /**
     * Creates an ActionListen object using the provided parameters and then sends the object to the EventSystem
     *
     * @param timeout        The amount of time to wait for a speech to begin
     * @param endSil         The amount of time to wait for a decision
     * @param maxSpeech      The maximum amount of time to wait for the end of a user's turn to speak
     * @param nbest          The nbest number of hypotheses
     * @param interimResults True to generate interim results
     * @return the event id of the listen action
     */
    public String listenAsync(Integer timeout, Integer endSil, Integer maxSpeech,
                              Integer nbest, Boolean interimResults) {
        // Null arguments are handed to the builder unchanged.
        Event event = new ActionListen.Builder()
                .noSpeechTimeout(timeout)
                .endSilTimeout(endSil)
                .maxSpeechTimeout(maxSpeech)
                .interimResults(interimResults)
                .nbest(nbest)
                .buildEvent();
        EventSystem.send(event);
        return event.event_id;
    }

}

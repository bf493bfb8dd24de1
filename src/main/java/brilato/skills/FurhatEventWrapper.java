package brilato.skills;

import brilato.autobehavior.Microexpression;
import brilato.event.Event;
import brilato.event.EventListener;
import brilato.event.EventSystem;
import brilato.event.actions.ActionConfigFace;
import brilato.event.actions.ActionMicroexpression;
import brilato.event.monitors.MonitorAttend;
import brilato.event.monitors.MonitorConfigVoice;
import brilato.event.monitors.MonitorListenStart;
import brilato.event.monitors.MonitorSpeechEnd;
import brilato.event.monitors.MonitorSpeechStart;
import brilato.event.responses.ResponseVoice;
import brilato.event.senses.SenseSpeechEnd;

public abstract class FurhatEventWrapper extends FurhatSpeech {

    /**
     * Sets a new microexpression.
     *
     * @param microexpression The microexpression object to set.
     */
    public void setMicroexpression(Microexpression microexpression) {
        EventSystem.send(new ActionMicroexpression.Builder().microexpression(microexpression).buildEvent());
    }

    /**
     * Changes the mask texture to a new texture.
     *
     * @param textureName The name of the texture file to change to.
     */
    public void setTexture(String textureName) {
        EventSystem.send(new ActionConfigFace.Builder().texture(textureName).buildEvent());
    }

    /**
     * Changes the model to a new model, using the "default" texture.
     *
     * @param modelName The name of the model file to change to.
     */
    public void setModel(String modelName) {
        setModel(modelName, "default");
    }

    /**
     * Changes the model to a new model, as well as the texture of the new model.
     *
     * @param modelName The name of the model file to change to.
     * @param textureName The name of the texture file to change to.
     */
    public void setModel(String modelName, String textureName) {
        EventSystem.send(new ActionConfigFace.Builder().model(modelName).texture(textureName).buildEvent());
    }

    /**
     * The single Furhat event listener instance. Will be initialized by the constructor.
     */
    private static FurhatEventListener eventListener = null;

    /**
     * Registers the shared event listener on first use and requests the available voices.
     */
    protected FurhatEventWrapper() {
        super();

        // The listener is static and created only once. Later instances share one registration
        // rather than each receiving every event again.
        if (FurhatEventWrapper.eventListener == null)
            FurhatEventWrapper.eventListener = new FurhatEventListener();

        // Runs after the listener exists. The ResponseVoice reply, through reactToResponseVoice,
        // is what fills availableVoices and ends the polling in requestVoicesFromSystem.
        getAvailableVoices();
    }

    /**
     * Set up monitoring of events for the base skill
     */
    protected static class FurhatEventListener implements EventListener {

        FurhatEventListener() {
            // Registers itself here, so creating the object is enough to start receiving events.
            EventSystem.addEventListener(this);
        }

        @Override
        public void onEvent(Event event) {
            // Each handler takes one event type, and an event reaches the handler whose parameter
            // type it matches. Speech start and speech end share updateSpeaking, which tells them
            // apart by type.
            event.match(this::reactToMonitorAttend).match(this::reactToMonitorSpeechStart).
                    match(this::reactToMonitorSpeechEnd).match(this::reactToMonitorListenStart).
                    match(this::reactToMonitorConfigVoice).match(this::reactToResponseVoice).
                    match(this::reactToSenseSpeechEnd);
        }

        private void reactToMonitorAttend(MonitorAttend event) {
            FurhatProperties.updateAttending(event);
        }

        private void reactToMonitorSpeechStart(final MonitorSpeechStart event) {
            FurhatProperties.updateSpeaking(event);
        }

        private void reactToMonitorSpeechEnd(final MonitorSpeechEnd event) {
            FurhatProperties.updateSpeaking(event);
        }

        private void reactToMonitorListenStart(final MonitorListenStart event) {
            FurhatProperties.updateListening(event);
        }

        private void reactToSenseSpeechEnd(SenseSpeechEnd event) {
            FurhatProperties.updateListening(event);
        }

        private void reactToMonitorConfigVoice(final MonitorConfigVoice event) {
            // Passes true because a voice config monitor reports a change that should replace or
            // update the current voice. A plain ResponseVoice below only sets a voice when none is
            // set yet.
            FurhatSpeech.updateVoices(event.getState(),true);
        }

        private void reactToResponseVoice(final ResponseVoice event) {
            FurhatSpeech.updateVoices(event,false);
        }

    }

}

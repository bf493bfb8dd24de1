/*
 * Gives every DialogLogger method except logRobotSpeech an empty body, so a subclass overrides
 * only the callbacks it needs but must still implement logRobotSpeech; both timestamp helpers keep
 * the interface defaults.
 */
package brilato.flow.kotlin

import brilato.event.actions.ActionWizardButtonClick
import brilato.event.senses.SenseSpeech
import brilato.nlu.MultiIntentHyp
import brilato.nlu.Response

/**
 * Base class for DialogLogger, empty methods.
 */
abstract class DialogLoggerAdapter : DialogLogger {

    /**
     * Parameter defaults come from the interface declaration, not from this override.
     */
    override fun startSession(name: String?, maxLength: Int, cloudToken: String?, bucket: String, region: String, directory: String) {

    }

    override fun endSession() {

    }

    override fun logInfo(text: String, runner: FlowControlRunner?) {

    }

    override fun logUserSpeech(speechEvent: SenseSpeech) {

    }

    override fun logUserResponse(response: Response<*>?, runner: FlowControlRunner, alternatives: List<Triple<MultiIntentHyp, String, Double>>) {

    }

    override fun logWizardButton(event: ActionWizardButtonClick, button: Button?, runner: FlowControlRunner) {

    }

}

package brilato.event.actions

import brilato.event.Event

/**
 * An event to set credentials for using the Azure module by creating an action and sending.
 * @property azureKey The Azure key to use during the lifespan of this action
 * @property azureRegion The Azure region to use during the lifespan of this action
 */
class ActionConfigCredentialsAzure private constructor(builder: Builder) : Event(builder) {
    /**
     * Both values are "" until set.
     */
    val azureKey: String = builder.azureKey
    val azureRegion: String = builder.azureRegion

    class Builder() : Event.Builder<ActionConfigCredentialsAzure>() {
        internal var azureKey: String = ""
        internal var azureRegion: String = ""

        /**
         * Passing null keeps the current value rather than clearing it. ActionChangeRecognizer
         * resets to "" instead.
         */
        fun azureKey(key: String?) = apply { this.azureKey = key ?: this.azureKey }
        fun azureRegion(region: String?) = apply { this.azureRegion = region ?: this.azureRegion }

        override fun buildEvent(): ActionConfigCredentialsAzure {
            return ActionConfigCredentialsAzure(this)
        }
    }
}

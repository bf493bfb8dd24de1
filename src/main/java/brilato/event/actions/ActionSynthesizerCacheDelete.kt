package brilato.event.actions

import brilato.event.Event

/**
 * This action is used to delete all the cached items in the synthesizer cache.
 */
class ActionSynthesizerCacheDelete private constructor(build: Builder) : Event(build) {

    /**
     * Carries no fields; sending the event alone is the request to clear the cache.
     */
    class Builder : Event.Builder<ActionSynthesizerCacheDelete>() {

        override fun buildEvent(): ActionSynthesizerCacheDelete {
            return ActionSynthesizerCacheDelete(this)
        }
    }


}

package brilato.event.requests

import brilato.event.Event

/**
 * Request the skills in the program to re-send their skill description list.
 */
class RequestSkillListRefresh private constructor(build: Builder): Event(build) {

    /**
     * Builds a payload-free event; only its type matters to receivers.
     */
    class Builder: Event.Builder<RequestSkillListRefresh>() {

        override fun buildEvent(): RequestSkillListRefresh {
            return RequestSkillListRefresh(this)
        }
    }
}

/*
 * Event with no payload that can only be created through its Builder's buildEvent.
 */
package brilato.event.requests

import brilato.event.Event

class RequestSkillGUIList private constructor(build: Builder): Event(build) {

    class Builder: Event.Builder<RequestSkillGUIList>() {

        override fun buildEvent(): RequestSkillGUIList {
            return RequestSkillGUIList(this)
        }
    }
}

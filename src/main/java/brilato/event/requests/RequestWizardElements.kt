/*
 * Payload-free event; the private constructor leaves buildEvent on its Builder as the only way to
 * create one.
 */
package brilato.event.requests

import brilato.event.Event

class RequestWizardElements private constructor(build: Builder): Event(build) {

    class Builder: Event.Builder<RequestWizardElements>() {

        override fun buildEvent(): RequestWizardElements {
            return RequestWizardElements(this)
        }
    }
}

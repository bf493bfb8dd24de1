package brilato.event.requests

import brilato.event.Event

/**
 * Event with no payload that asks for the launcher versions; its Builder only constructs the
 * instance.
 */
class RequestLauncherVersions private constructor(build: Builder): Event(build) {
    class Builder : Event.Builder<RequestLauncherVersions>() {
        override fun buildEvent(): RequestLauncherVersions {
            return RequestLauncherVersions(this)
        }
    }
}

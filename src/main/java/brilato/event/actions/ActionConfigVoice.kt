/*
 * Carries voice configuration as an event whose properties are copied from a Builder at
 * construction. Chained setters fill name, language, gender, the enabled flag, auth details and
 * the notify flag, then buildEvent creates the event. Unlike the other action classes here, the
 * constructor is public, so an event can also be made directly from a Builder.
 */
package brilato.event.actions

import brilato.event.Event
import brilato.records.SynthesizerAuthDetails
import brilato.util.Gender
import brilato.util.Language

class ActionConfigVoice(builder: Builder) : Event(builder) {
    val name: String? = builder.name
    val lang: Language? = builder.lang
    val gender: Gender? = builder.gender
    val enabled: Boolean = builder.enabled
    val pollyAuthDetails: SynthesizerAuthDetails? = builder.pollyAuthDetails
    val notifyInterface: Boolean = builder.notifyInterface

    class Builder : Event.Builder<ActionConfigVoice>() {

        internal var name: String? = null
        internal var lang: Language? = null
        internal var gender: Gender? = null
        /**
         * Starts true, so the voice is enabled unless enabled(false) is called.
         */
        internal var enabled: Boolean = true
        internal var pollyAuthDetails: SynthesizerAuthDetails? = null
        internal var notifyInterface: Boolean = false

        override fun buildEvent() = ActionConfigVoice(this)

        fun notifyInterface(notify : Boolean?): Builder {
            // A null argument is stored as false.
            this.notifyInterface = notify ?: false
            return this
        }

        fun pollyAuthDetails(pollyAuthDetails: SynthesizerAuthDetails): Builder {
            this.pollyAuthDetails = pollyAuthDetails
            return this
        }

        fun name(name: String?): Builder {
            this.name = name
            return this
        }

        fun lang(lang: Language): Builder {
            this.lang = lang
            return this
        }

        fun gender(gender: Gender?): Builder {
            this.gender = gender
            return this
        }

        fun enabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }
    }
}

/*
 * Carries a recognized intent, its source text and a speech ID as an event. The Builder's chained
 * setters fill fields that default to empty strings, and buildEvent passes the builder to the
 * private constructor, which copies those values.
 */
package brilato.event.senses

import brilato.event.Event

class SenseNLUIntent private constructor(build: Builder) : Event(build) {

        val intent: String
        val text : String
        val speechID : String

        /**
         * The values are read once, when the event is built, so later changes to the builder do
         * not reach this event.
         */
        init {
                this.intent = build.intent
                this.text = build.text
                this.speechID = build.speechID
        }


        class Builder : Event.Builder<SenseNLUIntent>() {

                internal var intent : String = ""
                internal var text : String = ""
                internal var speechID : String = ""

                override fun buildEvent(): SenseNLUIntent {
                        return SenseNLUIntent(this)
                }

                fun intent(intent : String) : Builder {
                        this.intent = intent;

                        return this;
                }

                fun speechID(speechID : String) : Builder {
                        this.speechID = speechID;

                        return this;
                }

                fun text(text : String) : Builder {
                        this.text = text;

                        return this;
                }
        }

}

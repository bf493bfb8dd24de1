/*
 * Carries face configuration as an immutable event. A caller fills the nested Builder through
 * chained setters, then calls buildEvent, which passes the builder to the private constructor.
 * That constructor copies each builder field into a read-only property once. The builder also goes
 * to the Event base constructor, so an instance can only be made through the Builder.
 */
package brilato.event.actions

import brilato.event.Event
import brilato.event.responses.ResponseFace

class ActionConfigFace private constructor(builder: Builder) : Event(builder) {


    val texture : String? = builder.texture
    val model : String? = builder.model
    val params : List<ResponseFace.Param>? = builder.params
    val saveCalibration : Boolean? = builder.saveCalibration
    val config : String? = builder.config
    val neckParams : String? = builder.neckParams
    val notifyInterface = builder.notifyInterface

    class Builder() : Event.Builder<ActionConfigFace>() {

        internal var texture: String? = null
        internal var model: String? = null
        internal var params: List<ResponseFace.Param>? = null
        /**
         * Defaults to false, but the setter accepts null, so the built event can hold false, true
         * or null.
         */
        internal var saveCalibration : Boolean? = false
        internal var config : String? = null
        internal var neckParams : String? = null
        internal var notifyInterface : Boolean = false

        override fun buildEvent() = ActionConfigFace(this)

        fun texture(texture: String?) : Builder {
            this.texture = texture
            return this
        }

        fun model(model: String?): Builder {
            this.model = model
            return this
        }

        fun params(params: List<ResponseFace.Param>?): Builder {
            this.params = params
            return this
        }

        fun saveCalibration(saveCalibration: Boolean?): Builder {
            this.saveCalibration = saveCalibration
            return this
        }

        fun config(config: String?): Builder {
            this.config = config
            return this
        }

        fun neckParams(neckParams: String?): Builder {
            this.neckParams = neckParams
            return this
        }

        fun notifyInterface(notify : Boolean?): Builder {
            // A null argument is stored as false, so notifyInterface on the built event is never
            // null.
            this.notifyInterface = notify ?: false
            return this
        }
    }
}

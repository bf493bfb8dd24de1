/*
 * Response event in the INTERFACE group describing a face: the selected texture and model, the
 * models available with their textures and files, numeric parameters, gesture names and
 * parameters, and config and neck parameter strings. The Builder collects the values through
 * chained setters, and buildEvent passes it to the private constructor, which copies each field
 * into a read-only property. Param, Model and Texture are mutable Record subclasses that make up
 * the nested lists.
 */
package brilato.event.responses

import brilato.event.Event
import brilato.records.Record

/**
 * Response event with information about the face.
 *
 * @property texture The name of the texture.
 * @property model The name of the model.
 * @property models The list of models and textures that are available.
 * @property params The list of parameters available for this architecture
 * @param builder The builder object.
 */
@Event.OfGroup(Event.EventGroup.INTERFACE)
class ResponseFace private constructor(builder: Builder): Event(builder) {

    /**
     * Every field starts as null and each setter takes a non-null value, so a property is null on
     * the event only when its setter was never called.
     */
    class Builder: Event.Builder<ResponseFace>() {
        internal var texture: String? = null
        internal var model: String? = null
        internal var models: List<Model>? = null
        internal var params: List<Param>? = null
        internal var gestureNames: List<String>? = null
        internal var gestureParams: List<String>? = null
        internal var config: String? = null
        internal var neckParams: String? = null

        override fun buildEvent(): ResponseFace {
            return ResponseFace(this)
        }

        fun texture(texture: String) : Builder {
            this.texture = texture
            return this
        }

        fun model(model: String) : Builder {
            this.model = model
            return this
        }

        fun models(models: List<Model>) : Builder {
            this.models = models
            return this
        }

        fun params(params: List<Param>): Builder {
            this.params = params
            return this
        }

        fun gestureNames(gestureNames: List<String>): Builder {
            this.gestureNames = gestureNames
            return this
        }

        fun gestureParams(gestureParams: List<String>): Builder {
            this.gestureParams = gestureParams
            return this
        }

        fun config(config: String): Builder {
            this.config = config
            return this
        }

        fun neckParams(neckParams: String): Builder {
            this.neckParams = neckParams
            return this
        }
    }

    val texture: String? = builder.texture

    val model: String? = builder.model

    /**
     * Only models falls back to an empty list when it was never set, so callers can iterate it
     * without a null check. The other properties stay nullable.
     */
    val models: List<Model> = builder.models ?: listOf()

    val params: List<Param>? = builder.params

    val gestureNames: List<String>? = builder.gestureNames

    val gestureParams: List<String>? = builder.gestureParams

    val config: String? = builder.config

    val neckParams: String? = builder.neckParams

    /**
     * A named numeric parameter with bounds and a current value. All fields are nullable, and
     * nothing here checks that value lies between min and max.
     */
    class Param : Record() {
        var name: String? = null
        var min: Double? = null
        var max: Double? = null
        var value: Double? = null
        var description: String? = null
    }

    /**
     * Model nests its textures, and each Texture lists its own file names, giving a two-level tree
     * under models.
     */
    class Model : Record() {
        var name: String? = null
        var textures: List<Texture>? = null
    }

    class Texture : Record() {
        var name: String? = null
        var files: List<String>? = null
    }
}

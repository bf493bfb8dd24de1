package brilato.gestures

import brilato.records.Record

/**
 * Define a gesture and the frames needed to perform it
 */
class Gesture @JvmOverloads constructor(name: String? = null) : Record() {
    var frames = mutableListOf<Frame>()
    var defaultPriority : Int = 0
    var name: String? = name

    /**
     * Each name appears once, in first-seen order, even if several frames set it; reset frames
     * contribute their reset key.
     */
    val paramNames: List<String>
        get() {
            val params = mutableSetOf<String>()
            frames.forEach{
                params.addAll(it.params.fields)
            }
            return params.toList()
        }
}

package brilato.gestures

/**
 * Defines a gesture with frames of parameter values. Without a name, the gesture is named after the
 * declaration that defines it.
 */
fun defineGesture(name: String? = null, strength: Double = 1.0, duration: Double = 1.0, definition: GestureBuilder.() -> Unit): Gesture {
    val finName = name ?: try {
        val splitted = definition.javaClass.name.split("$")
        splitted[splitted.size - 2]
    } catch (e: IndexOutOfBoundsException) {
        "undefined"
    }
    val gesture = Gesture(finName)
    GestureBuilder(gesture, strength, duration).definition()
    return gesture
}

package brilato.gestures

/**
 * Defines a gesture with frames of parameter values. Without a name, the gesture is named after the
 * declaration that defines it.
 */
fun defineGesture(name: String? = null, strength: Double = 1.0, duration: Double = 1.0, definition: GestureBuilder.() -> Unit): Gesture {
    val gestureName = name ?: try {
        // The name is the part before the last '$' of the definition's class name: for A$b$1 that
        // is b. A name with no '$' gives index -1, so the gesture is named "undefined".
        val nameParts = definition.javaClass.name.split("$")
        nameParts[nameParts.size - 2]
    } catch (e: IndexOutOfBoundsException) {
        "undefined"
    }
    val gesture = Gesture(gestureName)
    GestureBuilder(gesture, strength, duration).definition()
    return gesture
}

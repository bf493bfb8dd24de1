package brilato.skills.emotions

/** User gestures class */
object UserGestures {

    /** User gesture names.*/
    const val Smile = "Smile"

    object Params{
        /** Default values for entry/exit threshold and window size.*/
        const val defaultEntryThreshold = 0.7
        const val defaultExitThreshold = 0.5
        const val defaultFilterWindow = 5

        /* Mapping tool, to associate gesture name to relative object. */
        internal val emotionMap = mutableMapOf(
            "Smile" to EmotionParameters("Smile")
        )

        /** Getters for each gesture parameters.
         * @throws NullPointerException is generated if the gesture is not in the map as a property.*/
        val smile get() = emotionMap["Smile"]!!

        /** Function that allows to reset gestures properties. */
        fun setDefaultValues() {
            // Each name gets a fresh default instance. References obtained earlier through smile
            // keep the old object. Construction sends no reload event, because initial values
            // bypass the setters.
            emotionMap.keys.forEach { emotionMap[it] = EmotionParameters(it) }
        }
    }
}

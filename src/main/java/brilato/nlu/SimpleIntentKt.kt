@file:JvmName("SimpleIntentKt")

package brilato.nlu

/**
 * Creates a SimpleIntent with the specified example utterances
 */
fun intent(vararg examples : String) = SimpleIntent(*examples)

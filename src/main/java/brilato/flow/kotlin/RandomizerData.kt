/*
 * Holds a mutable count, an optional last action and a Random source, which default to zero, null
 * and a new Random.
 */
package brilato.flow.kotlin

import java.util.Random

internal data class RandomizerData(var count: Int = 0, var lastAction: (() -> Unit)? = null, val random: Random = java.util.Random())

package brilato.util

import java.util.Random

/**
 * Returns a random element of the list, or null if the list is empty.
 */
fun <T> List<T>.random() : T? {
    if (this.isEmpty()) {
        return null
    } else if (this.size == 1) {
        return this[0]
    } else {
        // nextInt(size) yields 0 to size-1, which is always a valid index. A new Random is made on
        // each call.
        return this[Random().nextInt(size)]
    }
}

/**
 * Removes a random element of the list and returns it, or null if the list is empty.
 */
fun <T> MutableList<T>.removeRandom() : T? {
    if (this.isEmpty()) {
        return null
    } else if (this.size == 1) {
        return this.removeAt(0)
    } else {
        return this.removeAt(Random().nextInt(size))
    }
}

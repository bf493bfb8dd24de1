package brilato.skills.emotions

/** CircularArray class implementation, used to store the latest gesture values */
class CircularArray(bufferSize: Int){
    /**
     * Slots start at 0.0 and count in averages until each has been overwritten.
     */
    private val arr: Array<Double>
    private var tail: Int = -1

    init {
        arr = Array(bufferSize) {0.0}
    }

    fun add(item: Double) {
        // Starting at -1 puts the first add in slot 0; after the last slot it wraps and overwrites
        // the oldest value.
        tail = (tail + 1) % arr.size
        arr[tail] = item
    }

    fun toList(): List<Double> {
        return arr.toList()
    }
}

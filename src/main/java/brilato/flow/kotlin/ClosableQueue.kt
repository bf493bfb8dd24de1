/*
 * Wraps a queue bounded at 300 items that refuses access once closed: after close, reading queue
 * throws IllegalStateException, but references fetched before still work.
 */
package brilato.flow.kotlin

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

class ClosableQueue<T> {

    private val _queue = ArrayBlockingQueue<T>(300)
    private var closed = false

    val queue: BlockingQueue<T>
        get() {
            if (closed)
                throw IllegalStateException("Queue is closed")
            return _queue
        }

    fun close() {
        closed = true
    }

}

/*
 * Controls the robot camera's video stream by exchanging text messages over a
 * VideoStreamCommunicator. A coroutine started at construction reads every reply, updates the
 * shared fields videoStreamIsOpen or videoStreamURL, and signals a condition on messageLock.
 * Public calls send a command while holding that lock, wait up to maxThreadLockWaitTime seconds
 * for the matching signal, then read the field the reader set.
 */
package brilato.flow.kotlin.furhat.camerafeed

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class RobotCameraFeed(internal val communicator: VideoStreamCommunicator = VideoStreamCommunicator(), internal val messageLock: ReentrantLock = ReentrantLock()) : CameraFeed {

    internal var videoStreamIsOpen = false
    internal var videoStreamURL = ""
    internal val statusReceived: Condition = messageLock.newCondition()
    internal val urlReceived: Condition = messageLock.newCondition()
    internal var shouldRun = false
    internal var messageHandlingJob: Job? = null
    internal var resetHookAdded = false

    init {
        run()
    }

    /**
     * Calls stop first so that a second call never leaves two loops reading from the same
     * communicator.
     */
    internal fun run() {
        stop()
        shouldRun = true
        messageHandlingJob = GlobalScope.launch {
            while (shouldRun) {
                val message = communicator.receive()
                handleMessageFromCamcore(message)
            }
        }
    }

    /**
     * join returns only once the loop finishes its current receive and then sees shouldRun false.
     */
    internal fun stop() {
        shouldRun = false
        runBlocking {
            messageHandlingJob?.join()
        }
    }

    /**
     * Replies are matched by prefix, so the URL reply "VideoStream_REP_URL_abc" stores "abc";
     * unknown or empty messages change nothing and wake no waiter.
     */
    internal fun handleMessageFromCamcore(message: String) {
        if (message.startsWith(VideoStreamReplies.URL.messageString)) {
            videoStreamURL = message.substringAfter(VideoStreamReplies.URL.messageString + "_")
            messageLock.withLock {
                urlReceived.signalAll()
            }
        } else if (message.startsWith(VideoStreamReplies.ON.messageString)) {
            videoStreamIsOpen = true
            messageLock.withLock {
                statusReceived.signalAll()
            }
        } else if (message.startsWith(VideoStreamReplies.OFF.messageString)) {
            videoStreamIsOpen = false
            messageLock.withLock {
                statusReceived.signalAll()
            }
        }
    }

    override fun enable(): Boolean {
        return changeCameraStream(true)
    }

    override fun disable(): Boolean {
        // Inverted so that true means the stream was reported off after the command.
        return !changeCameraStream(false)
    }

    internal fun changeCameraStream(turnOn: Boolean): Boolean {
        setupResetHook()
        val commandToSend = if (turnOn) VideoStreamCommands.ENABLE else VideoStreamCommands.DISABLE
        messageLock.withLock {
            // Sent while holding the lock, so the reply cannot be signalled before await starts.
            communicator.send(commandToSend)
            // If no reply arrives in time, await returns anyway and the last known value of
            // videoStreamIsOpen is returned.
            statusReceived.await(maxThreadLockWaitTime, TimeUnit.SECONDS)
        }
        return videoStreamIsOpen
    }

    @Throws(InterruptedException::class)
    internal fun setupResetHook() {
        if (resetHookAdded) {
            return
        }
        // Set before the hook exists, so the hook's own enable or disable call returns early
        // instead of registering another hook during shutdown; the hook restores the state read
        // here.
        resetHookAdded = true
        val wasOpen = isOpen()
        Runtime.getRuntime().addShutdownHook(Thread {
            if (wasOpen) {
                enable()
            } else {
                disable()
            }
        })
    }

    @Throws(InterruptedException::class)
    override fun isOpen(): Boolean {
        messageLock.withLock {
            communicator.send(VideoStreamCommands.STATUS)
            statusReceived.await(maxThreadLockWaitTime, TimeUnit.SECONDS)
        }
        return videoStreamIsOpen
    }

    @Throws(InterruptedException::class)
    override fun port(): Int {
        messageLock.withLock {
            communicator.send(VideoStreamCommands.URL)
            // This reply only wakes the wait; the URL it carries goes to videoStreamURL and does
            // not affect the result.
            urlReceived.await(maxThreadLockWaitTime, TimeUnit.SECONDS)
        }
        // The stream is always served on a fixed port.
        return 3000
    }

    companion object {
        const val maxThreadLockWaitTime: Long = 10
    }
}

/*
 * Runs a background thread that uploads queued log files one at a time, each through its own
 * CloudLogger. Callers hand files to logFile, which ignores incomplete requests and enqueues the
 * rest. The run loop takes items in order and stores each one under logs/<session>, holding the
 * shared cloudLogLock so that uploads never overlap.
 */
package brilato.flow.kotlin.util

import brilato.util.CommonUtils

import java.io.File
import java.util.concurrent.ArrayBlockingQueue

class CloudLoggingThread(name: String) : Thread(name) {
    val logger = CommonUtils.getLogger(this::class.java)
    val cloudLoggingQueue = ArrayBlockingQueue<LogItem>(100)

    /**
     * Starting the thread here works because the logger and queue initializers above run first, in
     * declaration order.
     */
    init {
        this.start()
    }

    override fun run() {
        try {
            while (true) {
                val item = cloudLoggingQueue.take()
                try {
                    synchronized(cloudLogLock) {
                        synchronized(this) {
                            logger.debug("Logging to cloud: " + item.file + " to " + item.session)
                            item.cloudLogger.put(item.file, "logs/" + item.session)
                        }
                    }
                } catch (e: Exception) {
                    // A failed upload is logged and skipped, so the loop keeps serving later
                    // items.
                    logger.warn(this.name + ": Could not save log file to cloud: ${item.file}, error: ${e.message}")
                }
            }
        } catch (e: InterruptedException) {
            logger.info(this.name + " interrupted")
        }
    }

    fun logFile(logFile: File?, sessionName: String?, cloudLogger: CloudLogger?) {
        if (cloudLogger == null || logFile == null || sessionName == null) return
        // Skip the file if it is already waiting at the head of the queue
        val topFilePath = cloudLoggingQueue.peek()?.file?.absolutePath
        if (topFilePath != logFile.absolutePath) {
            try {
                cloudLoggingQueue.add(LogItem(logFile, sessionName, cloudLogger))
            } catch (e: Exception) {
                // The add call throws once all 100 slots are taken, so the file is dropped rather
                // than blocking the caller.
                logger.warn(this.name + ": Logging queue full")
            }
        }
    }
}

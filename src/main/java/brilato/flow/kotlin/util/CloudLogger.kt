package brilato.flow.kotlin.util

import java.io.File

/**
 * Every CloudLoggingThread holds this while uploading, so their uploads run one at a time.
 */
val cloudLogLock = object {}

/**
 * Copies log files to a cloud store.
 */
interface CloudLogger {
    fun put(file: File, folder: String)
}

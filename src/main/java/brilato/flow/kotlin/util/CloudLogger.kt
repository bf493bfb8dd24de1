package brilato.flow.kotlin.util

/**
 * Every CloudLoggingThread holds this while uploading, so their uploads run one at a time.
 */
val cloudLogLock = object {}

/*
 * Holds one queued upload: the file, the session name and the uploader to use.
 */
package brilato.flow.kotlin.util

import java.io.File

data class LogItem(val file: File, val session: String, val cloudLogger: CloudLogger)

/*
 * Writes one line per trigger to a file. Until `start` is called, `log` does nothing. Each line
 * holds the runner chain's state names in reversed iteration order joined by "/", then the trigger
 * name, then the param if it is non-null.
 */
package brilato.flow.kotlin

import java.io.File
import java.io.PrintWriter

class FlowLogger(val flow: Flow) {

    var pw: PrintWriter? = null

    fun start(file: File) {
        // `PrintWriter(File)` creates or truncates the file.
        pw = PrintWriter(file)
    }

    fun log(runner: Runner, definingState: StateInstance, triggerName: String, param: Any?) {
        pw?.let {
            val stateTrace = runner.map { r -> r.currentState }.toList().reversed().joinToString("/") { s -> s.name }
            // When the trigger was defined on a different state than the runner's current one, the
            // defining state's name is prefixed to the trigger name, as in "Outer:tick".
            if (runner.currentState.name == definingState.stateDefinition.name) {
                it.println("$stateTrace $triggerName ${if (param != null) param else ""}")
            } else {
                it.println("$stateTrace ${definingState.stateDefinition.name}:$triggerName ${if (param != null) param else ""}")
            }
            // Each line is flushed at once, so the file stays current even if the flow stops
            // abruptly.
            it.flush()
        }
    }

}

@file:JvmName("FlowKt")
package brilato.flow.kotlin

import brilato.util.CommonUtils

@JvmField
internal val logger = CommonUtils.getLogger(Flow::class.java)

/**
 * In milliseconds; a var, so it can be changed globally for all flows.
 */
var FlowUnresponsiveThreshold: Int = 1000

fun runFlow(async: Boolean = false, behavior: FlowControlRunner.() -> Unit) : Flow {
    val state = state {
        onEntry {
            this.behavior()
            // Ends the wrapping state once the behavior block returns, which lets run return.
            terminate()
        }
    }
    val flow = Flow()
    if (async) {
        flow.runAsync(state)
    } else {
        flow.run(state)
    }
    return flow
}

@file:JvmName("TriggerRunnerKt")

package brilato.flow.kotlin

import brilato.util.CommonUtils

/**
 * File-level logger shared by trigger runners in this package.
 */
internal val logger = CommonUtils.getLogger(TriggerRunner::class.java)

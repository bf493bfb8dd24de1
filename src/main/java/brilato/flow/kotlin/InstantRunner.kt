package brilato.flow.kotlin

import brilato.util.CommonUtils

/**
 * File-private logger; log entries are attributed to InstantRunner's class name.
 */
private val logger = CommonUtils.getLogger(InstantRunner::class.java)

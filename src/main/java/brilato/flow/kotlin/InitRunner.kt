package brilato.flow.kotlin

import brilato.util.CommonUtils

/**
 * Private to the file, so the same logger name in sibling runner files doesn't clash.
 */
private val logger = CommonUtils.getLogger(InitRunner::class.java)

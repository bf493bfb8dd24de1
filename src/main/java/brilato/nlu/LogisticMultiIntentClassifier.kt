package brilato.nlu

import brilato.util.CommonUtils

/**
 * The file-level logger, named after LogisticMultiIntentClassifier.
 */
private val logger = CommonUtils.getLogger(LogisticMultiIntentClassifier::class.java)

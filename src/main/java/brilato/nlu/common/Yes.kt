package brilato.nlu.common

import brilato.nlu.Intent

/**
 * Intent to be used for yes answers, eg. when answering a yes-no question.
 */
class Yes : Intent()

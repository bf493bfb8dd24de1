package brilato.nlu.common

import brilato.nlu.Intent

/**
 * Intent that can be used for asking for something to be repeated.
 */
class RequestRepeat : Intent() {}

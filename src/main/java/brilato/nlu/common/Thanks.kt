package brilato.nlu.common

import brilato.nlu.SimpleIntent

/**
 * Utility intent for thanking the user.
 */
class Thanks : SimpleIntent()

package brilato.nlu.common

import brilato.nlu.Intent

/**
 * Utility intent for a person telling their name.
 */
class TellName(
        var name: PersonName? = null
) : Intent() {

}

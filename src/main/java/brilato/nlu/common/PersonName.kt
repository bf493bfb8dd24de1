package brilato.nlu.common

import brilato.nlu.WildcardEntity

/**
 * The name a person tells, taken from the words at "@name" in the examples of TellName.
 */
class PersonName : WildcardEntity("name", TellName())

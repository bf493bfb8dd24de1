/*
 * Declares the Greeting intent as a bare subclass of Intent, no members.
 */
package brilato.nlu.common

import brilato.nlu.Intent

class Greeting : Intent()

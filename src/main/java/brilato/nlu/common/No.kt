/*
 * Declares the No intent, an empty subclass inheriting everything from Intent.
 */
package brilato.nlu.common

import brilato.nlu.Intent

class No: Intent()

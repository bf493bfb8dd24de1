/*
 * Declares the Goodbye intent; its body is empty, so Intent supplies everything.
 */
package brilato.nlu.common

import brilato.nlu.Intent

class Goodbye : Intent()

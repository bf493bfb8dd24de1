/*
 * Declares the Maybe intent, an Intent subclass with no added members.
 */
package brilato.nlu.common

import brilato.nlu.Intent

class Maybe: Intent()

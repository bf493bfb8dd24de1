/*
 * Declares an intent with an empty body, adding nothing to Intent.
 */
package brilato.nlu.common

import brilato.nlu.Intent

class AskName: Intent()

/*
 * Declares an intent with an empty body, relying wholly on Intent.
 */
package brilato.nlu.common

import brilato.nlu.Intent

class DontKnow: Intent()

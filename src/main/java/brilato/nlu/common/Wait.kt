/*
 * Intent subclass with no fields or behaviour of its own.
 */
package brilato.nlu.common

import brilato.nlu.Intent

class Wait : Intent() {

}

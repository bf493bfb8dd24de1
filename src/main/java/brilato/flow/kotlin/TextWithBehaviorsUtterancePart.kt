/*
 * Pairs text with behavior parts; toString prints the quoted text, a colon, then the list.
 */
package brilato.flow.kotlin

class TextWithBehaviorsUtterancePart(val text : String, val behaviors : List<BehaviorUtterancePart>) : UtterancePart {
    override fun toString() : String {
        return "\"" + this.text + "\" : " + this.behaviors
    }
}

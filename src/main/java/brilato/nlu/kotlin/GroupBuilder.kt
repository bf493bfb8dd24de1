/*
 * A RuleBuilder for group bodies that can also append a KotlinTag as a bare item in the group's
 * own list.
 */
package brilato.nlu.kotlin

import brilato.nlu.grammar.Grammar
import brilato.nlu.grammar.KotlinBinding
import brilato.nlu.grammar.KotlinTag

class GroupBuilder(grammar: Grammar, group: MutableList<Any>) : RuleBuilder(grammar, group) {

    /**
     * Add kotlin code to tag
     */
    fun tag(tag: KotlinBinding.(Any) -> Any?) {
        addItem(KotlinTag({kb: KotlinBinding, value: Any -> tag(kb, value)}))
    }
}

/*
 * Builds a rule that references number_100_900 and then adds two groups from separate builder
 * objects.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

// Hundreds, followed by two further groups
object Hundreds:(RuleBuilder) -> Unit{
    override fun invoke(rule: RuleBuilder): Unit = with(rule){
        ruleref("number_100_900")
        group { HundredsAndTensGroup(this) }
        group { HundredsZeroUnitGroup(this) }
    }
}

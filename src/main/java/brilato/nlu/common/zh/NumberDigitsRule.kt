/*
 * Fills a rule builder with an ASCII digit-run regex tagged by DigitsValue, followed by five
 * number rule references.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

internal object NumberDigitsRule : (RuleBuilder) -> Unit {
  override fun invoke(rule: RuleBuilder) {
    
    with(rule) {
      tag(regexp("[0-9]+"), DigitsValue)
      
      ruleref("number_1_9")
      
      ruleref("number_10_99")
      
      ruleref("number_100_999")
      
      ruleref("number_1000_9999")
      
      ruleref("number_10000_99999")
    }
  }
}

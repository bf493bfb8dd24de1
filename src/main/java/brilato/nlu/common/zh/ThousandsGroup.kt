/*
 * Declares references to number_10000_90000 then number_1000_9999, tagged by ThousandsGroupSum,
 * which adds the two values.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.GroupBuilder

internal object ThousandsGroup : (GroupBuilder) -> Unit {
  override fun invoke(group: GroupBuilder) {
    
    with(group) {
      ruleref("number_10000_90000")
      
      ruleref("number_1000_9999")
      
      tag(ThousandsGroupSum)
    }
  }
}

package brilato.nlu.common.zh

import brilato.nlu.kotlin.GroupBuilder

internal object ZeroGroup : (GroupBuilder) -> Unit {
  override fun invoke(group: GroupBuilder) {
    
    with(group) {
      // This covers values whose thousands digit is zero, such as thirty thousand five hundred.
      ruleref("number_10000_90000")
      
      // An optional zero stands in for the missing thousands
      -"零"
      
      ruleref("number_100_999")
      
      tag(ZeroGroupSum)
    }
  }
}

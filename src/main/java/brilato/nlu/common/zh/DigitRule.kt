/*
 * Builds a rule with one alternative per single numeral character, each tagged by an object that
 * returns that digit's value, so 二 and 两 both give 2.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

object DigitRule:(RuleBuilder) -> Unit{
    override fun invoke(rule: RuleBuilder): Unit = with(rule){
        (+"\u4e00").tag(Digit1Tag) // 一
        (+"\u4e8c").tag(Digit2Tag) // 二
        (+"\u4E24").tag(Digit2AltTag) // 两
        (+"\u4e09").tag(Digit3Tag) // 三
        (+"\u56DB").tag(Digit4Tag) // 四
        (+"\u4E94").tag(Digit5Tag) // 五
        (+"\u516D").tag(Digit6Tag) // 六
        (+"\u4E03").tag(Digit7Tag) // 七
        (+"\u516B").tag(Digit8Tag) // 八
        (+"\u4E5D").tag(Digit9Tag) // 九
    }
}

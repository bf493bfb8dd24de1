/*
 * Maps Mandarin ordinal phrases, and digit ordinals with English suffixes, to Int values. The
 * public rule tries three alternatives, and the two-digit rule adds the tens and unit rule values
 * together.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.grammar
import brilato.util.Language

val OrdinalGrammarZh = grammar(Language.MANDARIN) {

    // 第一 - 第九
    // 第十 - 九十
    // 第十一 - 九十九

    rule(public = true) {
        // Only the digits in group 1 become the value, so "21st" yields 21.
        tag(regexp("([0-9]+)(st|nd|rd|th)")) {
            it.group(1).toInt()
        }

        ruleref("ordinal_1_9")

        ruleref("ordinal_10_99")
    }

    rule("ordinal_10_99") {
        ruleref("ordinal_10_90")

        // Matches a tens ordinal followed by a unit numeral, such as 第十一 or 第三十五.
        group {
            ruleref("ordinal_10_90")
            ruleref("number_1_9")

            tag {
                // Adds the two sub-rule values, so 第三十五 gives 30 + 5 = 35.
                ref.get("ordinal_10_90") as Int + ref.get("number_1_9") as Int
            }
        }
    }

    rule("ordinal_1_9") {
        tag(+"第一") { 1 }
        tag(+"第二") { 2 }
        // 两 is accepted as another form of two.
        tag(+"第两") { 2 }
        tag(+"第三") { 3 }
        tag(+"第四") { 4 }
        tag(+"第五") { 5 }
        tag(+"第六") { 6 }
        tag(+"第七") { 7 }
        tag(+"第八") { 8 }
        tag(+"第九") { 9 }
    }

    rule("number_1_9") {
        tag(+"一") { 1 }
        tag(+"二") { 2 }
        tag(+"两") { 2 }
        tag(+"三") { 3 }
        tag(+"四") { 4 }
        tag(+"五") { 5 }
        tag(+"六") { 6 }
        tag(+"七") { 7 }
        tag(+"八") { 8 }
        tag(+"九") { 9 }
    }

    rule("ordinal_10_90") {
        // 第十 stands alone for 10 and also prefixes 11 to 19.
        tag(+"第十") { 10 }
        tag(+"第二十") { 20 }
        tag(+"第三十") { 30 }
        tag(+"第四十") { 40 }
        tag(+"第五十") { 50 }
        tag(+"第六十") { 60 }
        tag(+"第七十") { 70 }
        tag(+"第八十") { 80 }
        tag(+"第九十") { 90 }
    }

}

package brilato.nlu.common.zh

import brilato.nlu.grammar.Grammar
import brilato.nlu.kotlin.grammar
import brilato.util.Language

val NumberGrammarZh: Grammar = grammar(Language.MANDARIN) {
  // The unnamed rule accepts any of the alternatives listed in NumberDigitsRule.
  rule { NumberDigitsRule(this) }

  // Ten thousands, followed either by thousands or by a zero and hundreds
  rule("number_10000_99999") {
    group { ThousandsGroup(this) }
    group { ZeroGroup(this) }
  }

  // Both groups above use this rule for the leading multiple of ten thousand.
  rule("number_10000_90000") { TenThousandsRule(this) }
}

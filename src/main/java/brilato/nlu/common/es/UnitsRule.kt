/*
 * Fills a caller-supplied rule builder with fixed Spanish number words, each added through the
 * builder's unary plus and given a tag lambda that returns a constant integer whatever was
 * matched.
 */
package brilato.nlu.common.es

import brilato.nlu.kotlin.RuleBuilder

// Spanish number words from one to twenty-nine, each tagged with its value
internal object UnitsRule : Function1<RuleBuilder, Unit> {
  /**
   * Some values have several spellings that all map to one number: uno, un and una each tag 1, and
   * sixteen appears in both a plain and an escaped accented form.
   */
  override fun invoke(rule: RuleBuilder) {
    // The with block makes the builder the receiver, so the unary plus and tag calls below resolve
    // against it.
    with(rule) {
      (+"uno").tag { 1 }
      (+"un").tag { 1 }
      (+"una").tag { 1 }
      (+"dos").tag { 2 }
      (+"tres").tag { 3 }
      (+"cuatro").tag { 4 }
      (+"cinco").tag { 5 }
      (+"seis").tag { 6 }
      (+"siete").tag { 7 }
      (+"ocho").tag { 8 }
      (+"nueve").tag { 9 }
      (+"diez").tag { 10 }
      (+"once").tag { 11 }
      (+"doce").tag { 12 }
      (+"trece").tag { 13 }
      (+"catorce").tag { 14 }
      (+"quince").tag { 15 }
      (+"dieciseis").tag { 16 }
      (+"diecis\u00e9is").tag { 16 }
      (+"diecisiete").tag { 17 }
      (+"dieciocho").tag { 18 }
      (+"diecinueve").tag { 19 }
      (+"veinte").tag { 20 }
      (+"veintiuno").tag { 21 }
      (+"veintid\u00f3s").tag { 22 }
      (+"veintitr\u00e9s").tag { 23 }
      (+"veinticuatro").tag { 24 }
      (+"veinticinco").tag { 25 }
      (+"veintis\u00e9is").tag { 26 }
      (+"veintisiete").tag { 27 }
      (+"veintiocho").tag { 28 }
      (+"veintinueve").tag { 29 }
    }
  }
}

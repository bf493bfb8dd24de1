package brilato.nlu.common.es

import brilato.nlu.grammar.KotlinBinding
import brilato.nlu.kotlin.RuleBuilder

// Spanish number words from one to twenty-nine, each tagged with its value
internal object UnitsRule : Function1<RuleBuilder, Unit> {
  /**
   * Each word carries a constant tag that ignores the matched string, so the value depends only on
   * which word matched.
   */
  override fun invoke(rule: RuleBuilder) {
    with(rule) {
      // "uno", "un" and "una" all yield 1, so every gender and shortened form gives the same
      // value.
      var unoTag: KotlinBinding.(String) -> Int = { 1 }
      (+"uno").tag(unoTag)
      var unTag: KotlinBinding.(String) -> Int = { 1 }
      (+"un").tag(unTag)
      var unaTag: KotlinBinding.(String) -> Int = { 1 }
      (+"una").tag(unaTag)
      var dosTag: KotlinBinding.(String) -> Int = { 2 }
      (+"dos").tag(dosTag)
      var tresTag: KotlinBinding.(String) -> Int = { 3 }
      (+"tres").tag(tresTag)
      var cuatroTag: KotlinBinding.(String) -> Int = { 4 }
      (+"cuatro").tag(cuatroTag)
      var cincoTag: KotlinBinding.(String) -> Int = { 5 }
      (+"cinco").tag(cincoTag)
      var seisTag: KotlinBinding.(String) -> Int = { 6 }
      (+"seis").tag(seisTag)
      var sieteTag: KotlinBinding.(String) -> Int = { 7 }
      (+"siete").tag(sieteTag)
      var ochoTag: KotlinBinding.(String) -> Int = { 8 }
      (+"ocho").tag(ochoTag)
      var nueveTag: KotlinBinding.(String) -> Int = { 9 }
      (+"nueve").tag(nueveTag)
      var diezTag: KotlinBinding.(String) -> Int = { 10 }
      (+"diez").tag(diezTag)
      var onceTag: KotlinBinding.(String) -> Int = { 11 }
      (+"once").tag(onceTag)
      var doceTag: KotlinBinding.(String) -> Int = { 12 }
      (+"doce").tag(doceTag)
      var treceTag: KotlinBinding.(String) -> Int = { 13 }
      (+"trece").tag(treceTag)
      var catorceTag: KotlinBinding.(String) -> Int = { 14 }
      (+"catorce").tag(catorceTag)
      var quinceTag: KotlinBinding.(String) -> Int = { 15 }
      (+"quince").tag(quinceTag)
      // Sixteen is listed both without and with the accent, and both spellings give 16.
      var dieciseisTag: KotlinBinding.(String) -> Int = { 16 }
      (+"dieciseis").tag(dieciseisTag)
      var dieciseisAccentTag: KotlinBinding.(String) -> Int = { 16 }
      (+"diecis\u00e9is").tag(dieciseisAccentTag)
      var diecisieteTag: KotlinBinding.(String) -> Int = { 17 }
      (+"diecisiete").tag(diecisieteTag)
      var dieciochoTag: KotlinBinding.(String) -> Int = { 18 }
      (+"dieciocho").tag(dieciochoTag)
      var diecinueveTag: KotlinBinding.(String) -> Int = { 19 }
      (+"diecinueve").tag(diecinueveTag)
      // Twenty-one to twenty-nine are single written words, so each gets its own entry with a
      // fixed value.
      var veinteTag: KotlinBinding.(String) -> Int = { 20 }
      (+"veinte").tag(veinteTag)
      var veintiunoTag: KotlinBinding.(String) -> Int = { 21 }
      (+"veintiuno").tag(veintiunoTag)
      // For 22, 23 and 26, only the accented spelling is listed, so unaccented input for these
      // does not match here.
      var veintidosTag: KotlinBinding.(String) -> Int = { 22 }
      (+"veintid\u00f3s").tag(veintidosTag)
      var veintitresTag: KotlinBinding.(String) -> Int = { 23 }
      (+"veintitr\u00e9s").tag(veintitresTag)
      var veinticuatroTag: KotlinBinding.(String) -> Int = { 24 }
      (+"veinticuatro").tag(veinticuatroTag)
      var veinticincoTag: KotlinBinding.(String) -> Int = { 25 }
      (+"veinticinco").tag(veinticincoTag)
      var veintiseisTag: KotlinBinding.(String) -> Int = { 26 }
      (+"veintis\u00e9is").tag(veintiseisTag)
      var veintisieteTag: KotlinBinding.(String) -> Int = { 27 }
      (+"veintisiete").tag(veintisieteTag)
      var veintiochoTag: KotlinBinding.(String) -> Int = { 28 }
      (+"veintiocho").tag(veintiochoTag)
      var veintinueveTag: KotlinBinding.(String) -> Int = { 29 }
      (+"veintinueve").tag(veintinueveTag)
    }
  }
}

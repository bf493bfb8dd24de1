/*
 * Keeps old top-level names in the common package working by binding each deprecated val to the
 * grammar now kept in a language subpackage, four for Swedish and four for English. The
 * ReplaceWith targets let an IDE rewrite callers to the new location; the vals add no behaviour of
 * their own.
 */
package brilato.nlu.common

/**
 * Swedish aliases use the Se suffix while their targets use Sv.
 */
@Deprecated("Location has been moved, please use the new location", ReplaceWith("brilato.nlu.common.sv.NumberGrammarSv"))
val NumberGrammarSe = brilato.nlu.common.sv.NumberGrammarSv

@Deprecated("Location has been moved, please use the new location", ReplaceWith("brilato.nlu.common.sv.DateGrammarSv"))
val DataGrammarSe = brilato.nlu.common.sv.DateGrammarSv

@Deprecated("Location has been moved, please use the new location", ReplaceWith("brilato.nlu.common.sv.OrdinalGrammarSv"))
val OrdinalGrammarSe = brilato.nlu.common.sv.OrdinalGrammarSv

@Deprecated("Location has been moved, please use the new location", ReplaceWith("brilato.nlu.common.sv.TimeGrammarSv"))
val TimeGrammarSe = brilato.nlu.common.sv.TimeGrammarSv





/**
 * English aliases share their targets' simple names; only the package differs.
 */
@Deprecated("Location has been moved, please use the new location", ReplaceWith("brilato.nlu.common.en.NumberGrammarEn"))
val NumberGrammarEn = brilato.nlu.common.en.NumberGrammarEn

@Deprecated("Location has been moved, please use the new location", ReplaceWith("brilato.nlu.common.en.DateGrammarEn"))
val DataGrammarEn = brilato.nlu.common.en.DateGrammarEn

@Deprecated("Location has been moved, please use the new location", ReplaceWith("brilato.nlu.common.en.OrdinalGrammarEn"))
val OrdinalGrammarEn = brilato.nlu.common.en.OrdinalGrammarEn

@Deprecated("Location has been moved, please use the new location", ReplaceWith("brilato.nlu.common.en.TimeGrammarEn"))
val TimeGrammarEn = brilato.nlu.common.en.TimeGrammarEn

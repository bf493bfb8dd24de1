package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

/** Tag function yielding the value 1. */
internal object WeekdayValueZh1 : (KotlinBinding, String) -> Int {
    /**
     * Both the binding and the matched text are ignored, so every match yields 1.
     */
    override fun invoke(binding: KotlinBinding, it: String): Int = 1
}

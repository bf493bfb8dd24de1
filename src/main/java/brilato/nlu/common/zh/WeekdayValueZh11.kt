package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

/** Tag function yielding the value 11. */
internal object WeekdayValueZh11 : (KotlinBinding, String) -> Int {
    /**
     * The binding and matched text play no part. Every match yields 11.
     */
    override fun invoke(binding: KotlinBinding, it: String): Int = 11
}

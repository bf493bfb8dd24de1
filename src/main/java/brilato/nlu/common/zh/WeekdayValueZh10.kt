package brilato.nlu.common.zh

import brilato.nlu.grammar.KotlinBinding

/** Tag function yielding the value 10. */
internal object WeekdayValueZh10 : (KotlinBinding, String) -> Int {
    /**
     * The binding and matched text play no part. Every match yields 10.
     */
    override fun invoke(binding: KotlinBinding, it: String): Int = 10
}

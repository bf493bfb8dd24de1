package brilato.nlu.common.es

import brilato.nlu.kotlin.RuleBuilder

internal object OrdinalRule : (RuleBuilder) -> Unit {
    override fun invoke(builder: RuleBuilder) {
        with(builder) {
            // Numeric ordinals such as "1st" or "22nd" take the value of their digits
            regexp("([0-9]+)(st|nd|rd|th)") tag { it.group(1).toInt() }
            not("ordinal_1_29")
            not("ordinal_30_90")
            not("ordinal_100")
            not("ordinal_1000")
            not("ordinal_1000000")
        }
    }
}

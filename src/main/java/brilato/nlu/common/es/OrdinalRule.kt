package brilato.nlu.common.es

import brilato.nlu.kotlin.RuleBuilder

internal object OrdinalRule : (RuleBuilder) -> Unit {
    override fun invoke(builder: RuleBuilder) {
        with(builder) {
            // Numeric ordinals such as "1º" or "22ª" take the value of their digits
            regexp("([0-9]+)(º|ª)") tag { it.group(1).toInt() }
            not("ordinal_1_29")
            not("ordinal_30_90")
            not("ordinal_100")
            not("ordinal_1000")
            not("ordinal_1000000")
        }
    }
}

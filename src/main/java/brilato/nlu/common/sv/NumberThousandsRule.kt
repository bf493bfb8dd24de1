/*
 * Builds the thousands rule from number_1_999 and number_thousand references plus three groups,
 * each tagging an Int computed from the parts it references.
 */
package brilato.nlu.common.sv

import brilato.nlu.kotlin.RuleBuilder

internal val NumberThousandsRule: RuleBuilder.() -> Unit = {
        ruleref("number_1_999")
        ruleref("number_thousand")
        // Example: tusen och fem
        group {
            ruleref("number_thousand")
            -"och"
        ruleref("number_1_999")
        // Adds number_1_999 to number_thousand, using zero when number_1_999 is absent.
        tag { ((ref["number_thousand"] as Int + ((ref["number_1_999"] as Int?) ?: 0) )   )}

    }
        // Example: tjugofem tusen
            group {
            ruleref("number_1_99")
            ruleref("number_thousand")
            // Product only; no remainder is added.
            tag { ((ref["number_1_99"] as Int) * (ref["number_thousand"] as Int)   )}
        }
            // Example: sjuttiosju tusen och sextiofem
            group {
            ruleref("number_1_99")
            ruleref("number_thousand")
            -"och"
            ruleref("number_1_999")
            // Product plus number_1_999, cast with no zero fallback.
            tag { (ref["number_1_99"] as Int) * (ref["number_thousand"] as Int) + (ref["number_1_999"] as Int )   }
        }

}

/*
 * Registers tens patterns on the rule builder: twenty through eighty get constant values from
 * inline lambdas, while the ten, one-ten and ninety patterns use separate tag objects.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

object NumberGrammarZhTens : (RuleBuilder) -> Unit {
    override fun invoke(rule: RuleBuilder)
    {
        with(rule) {
            rule.tag(+"十", Tens10Tag)

            rule.tag(+"一 十", Tens10AltTag)

            // Each lambda yields a fixed number no matter what text was matched.
            rule.tag(+"二 十") {
                20
            }

            rule.tag(+"三 十") {
                30
            }

            rule.tag(+"四 十") {
                40
            }

            rule.tag(+"五 十") {
                50
            }

            rule.tag(+"六 十") {
                60
            }

            rule.tag(+"七 十") {
                70
            }

            rule.tag(+"八 十") {
                80
            }

            rule.tag(+"九十", Tens90Tag)
        }
    }
}

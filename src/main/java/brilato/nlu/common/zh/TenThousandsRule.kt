/*
 * Registers ten fixed phrases, each a numeral followed by 万, and attaches to each the tag object
 * that supplies its integer value; 二 and 两 get separate tags.
 */
package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

internal object TenThousandsRule : (RuleBuilder) -> Unit {
  override fun invoke(rule: RuleBuilder) {
    
    with(rule) {
      tag(+"一 万", TenThousands10000Tag)
      tag(+"二 万", TenThousands20000Tag)
      tag(+"两 万", TenThousands20000AltTag)
      tag(+"三 万", TenThousands30000Tag)
      tag(+"四 万", TenThousands40000Tag)
      tag(+"五 万", TenThousands50000Tag)
      tag(+"六 万", TenThousands60000Tag)
      tag(+"七 万", TenThousands70000Tag)
      tag(+"八 万", TenThousands80000Tag)
      tag(+"九 万", TenThousands90000Tag)
    }
  }
}

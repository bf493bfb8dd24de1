package brilato.nlu.common.zh

import brilato.nlu.kotlin.RuleBuilder

internal object TenThousandsRule : (RuleBuilder) -> Unit {
  override fun invoke(rule: RuleBuilder) {
    
    with(rule) {
      // Words are space-separated, and each tag yields an exact multiple of ten thousand, from
      // 10000 to 90000.
      tag(+"一 万", Wan1)
      tag(+"二 万", Wan2)
      tag(+"两 万", Wan3)
      tag(+"三 万", Wan4)
      tag(+"四 万", Wan5)
      tag(+"五 万", Wan6)
      tag(+"六 万", Wan7)
      tag(+"七 万", Wan8)
      tag(+"八 万", Wan9)
      tag(+"九 万", Wan10)
    }
  }
}

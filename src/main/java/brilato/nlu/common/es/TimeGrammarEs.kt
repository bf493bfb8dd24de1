package brilato.nlu.common.es

import brilato.nlu.kotlin.grammar
import brilato.util.Language

/**
 * Six alternative rules; each group tags its match with a callback that builds a LocalTime.
 */
val TimeGrammarEs = grammar(Language.SPANISH_ES) {
    rules {
        rule {
            group(HourOnTheHourGroup)
        }

        rule {
            group(PmHourGroup)
        }

        rule {
            group(HourMinuteGroup)
        }

        rule {
            group(PmSuffixPGroup)
        }

        rule {
            group(PmDigitsGroup)
        }

        rule {
            group(AmSuffixAGroup)
        }
    }
}

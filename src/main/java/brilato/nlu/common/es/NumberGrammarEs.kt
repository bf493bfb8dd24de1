package brilato.nlu.common.es

import brilato.nlu.kotlin.grammar

val NumberGrammarEs = grammar {
    rule(public = true) {
        ref(numberRootRule)
    }
    rule("number_1_99999") {
        ref(numberRule1_99999)
    }
    rule("number_1_999") {
        ref(numberRule1_999)
    }
    rule("number_1_99") {
        ref(numberRule1_99)
    }
    rule("number_1_29") {
        ref(numberRule1_29)
    }
    // Tens start at 30 because Spanish writes 21–29 as single words, such as "veintiuno", which
    // number_1_29 covers.
    rule("number_30_90") {
        tag(+"treinta") { 30 }
        tag(+"cuarenta") { 40 }
        tag(+"cincuenta") { 50 }
        tag(+"sesenta") { 60 }
        tag(+"setenta") { 70 }
        tag(+"ochenta") { 80 }
        tag(+"noventa") { 90 }
    }
    rule("number_thousand") {
        tag(+"mil") { 1000 }
    }
    rule("number_hundreds") {
        // Both give 100: Spanish says "cien" standing alone and "ciento" before more digits, as in
        // "ciento cinco".
        tag(+"cien") { 100 }
        tag(+"ciento") { 100 }
        tag(+"doscientos") { 200 }
        tag(+"trescientos") { 300 }
        tag(+"cuatrocientos") { 400 }
        tag(+"quinientos") { 500 }
        tag(+"seiscientos") { 600 }
        tag(+"setecientos") { 700 }
        tag(+"ochocientos") { 800 }
        tag(+"novecientos") { 900 }
    }
}

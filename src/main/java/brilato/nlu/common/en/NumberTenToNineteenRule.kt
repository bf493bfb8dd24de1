package brilato.nlu.common.en

import brilato.nlu.kotlin.RuleBuilder

/**
 * The teens, each word tagged with its value.
 */
internal val NumberTenToNineteenRule: RuleBuilder.() -> Unit = {
    +"ten" tag TenTag
    +"eleven" tag { 11 }
    +"twelve" tag { 12 }
    +"thirteen" tag { 13 }
    +"fourteen" tag { 14 }
    +"fifteen" tag { 15 }
    +"sixteen" tag { 16 }
    +"seventeen" tag { 17 }
    +"eighteen" tag { 18 }
    +"nineteen" tag NineteenTag
}

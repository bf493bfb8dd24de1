package brilato.nlu

import brilato.nlu.kotlin.grammar
import brilato.util.Language

/** Numbers: "twenty three", "thirty and two", "three", "42" */
class Num : GrammarEntity() {
    var value: Int? = null
    /**
     * One grammar object serves every instance.
     */
    override fun getGrammar(lang: Language) = numGrammar
}

val numGrammar = grammar(Language.ENGLISH_US) {
    rule("tens") {
        +"twenty" tag { 20 }
        +"thirty" tag { 30 }
    }
    rule("digit") {
        +"two" tag { 2 }
        +"three" tag { 3 }
    }
    rule(public = true) {
        group {
            ruleref("tens")
            -"and"
            ruleref("digit")
            // For "twenty three" this gives 20 + 3 = 23.
            tag { ref["tens"] as Int + ref["digit"] as Int }
        }
        // A lone rule reference passes the value through: "three" gives 3 and "twenty" gives 20.
        !"tens"
        !"digit"
        regexp("n", "(\\d+)") tag { it.group(1).toInt() }
    }
}

/** Afternoon hours: "at three pm" is 15; a number above 12 is no hour */
open class Hour : GrammarEntity() {
    var value: Int? = null
    override fun getGrammar(lang: Language) = hourGrammar
}

val hourGrammar = grammar(Language.ENGLISH_US) {
    rule(public = true) {
        group {
            -"at"
            // check() throws for a value above 12, which drops this path. "at thirty pm" gives no
            // Hour.
            entity<Num>("n") tag { check(it.value!! <= 12) }
            +"pm"
            // For "three", this gives 3 + 12 = 15.
            tag { PmHour().also { h -> h.value = (ref["n"] as Num).value!! + 12 } }
        }
    }
}

/** The hour grammar's tag gives this subclass, whose value the Hour found takes */
class PmHour : Hour()

/** Codes: "b123" is "B-123" */
class Code : GrammarEntity() {
    var value: String? = null
    override fun getGrammar(lang: Language) = codeGrammar
}

val codeGrammar = grammar(Language.ENGLISH_US) {
    rule(public = true) {
        regexp("c", "b(\\d+)") tag { "B-" + it.group(1) }
    }
}

/** Read from en/Fruit.enu */
class Fruit : EnumEntity()

class FruitList : ListEntity<Fruit>()

class Color : GenericEnumEntity() {
    var name: String? = null
    /**
     * Each item's value is a Color whose name is the item text.
     */
    override fun getEnumItems(lang: Language) = listOf("red", "dark blue").map { EnumItem(Color().also { c -> c.name = it }, it, lang) }
}

class Dish : WildcardEntity("dish", Order())

class Order : Intent() {
    var dish: Dish? = null
    override fun getExamples(lang: Language) = listOf("i would like @dish please")
}

/** Examples in en/BuyFruit.exm */
class BuyFruit : Intent() {
    var count: Num? = null
    var fruit: Fruit? = null
}

/** Examples in en/Greeting.exm */
class Greeting : Intent()

/*
 * Each builder appends match nodes to the mutable list it was given, which is the enclosing
 * rule's, choice's or sequence's match list. Nested blocks get a fresh builder bound to the new
 * node's list, so nesting in code mirrors nesting in the grammar. Most adders return a Taggable
 * around the placed node, and tagging later swaps that node in the same list.
 */
package brilato.nlu.kotlin

import brilato.nlu.Entity
import brilato.nlu.getTokenizer
import brilato.nlu.grammar.Grammar
import brilato.nlu.grammar.GrammarException
import brilato.nlu.grammar.KotlinBinding
import brilato.nlu.grammar.KotlinTag
import java.util.regex.Matcher
import kotlin.ranges.ClosedRange
import kotlin.reflect.KClass

open class RuleBuilder(private val grammar: Grammar, private val group: MutableList<Any>) {

    /**
     * Holds the node as placed in the group; T only sets the value type a tag lambda receives.
     */
    inner class Taggable<T>(val item: Any)


    // ===============
    // RegExp
    // ===============

    fun regexp(handle: String, expr: String): Taggable<Matcher> {
        return Grammar.RegExp(handle, expr).also {
            addItem(it)
        }.let { Taggable(it) }
    }

    fun regexp(expr: String): Taggable<Matcher> {
        return Grammar.RegExp("regexp", expr).also {
            addItem(it)
        }.let { Taggable(it) }
    }


    // ===============
    // Words
    // ===============

    private fun addWord(matches: MutableList<Any>, word: String): Any {
        // Several tokens become a Sequence of WordRefs and one token a single WordRef; blank text
        // throws. Returns the node it appended.
        val tokenizer = getTokenizer(grammar.language)
        val words = tokenizer.tokenize(word.trim())
        return if (words.size > 1) {
            Grammar.Sequence().also { seq ->
                words.forEach {
                    seq.matches.add(Grammar.WordRef(it))
                }
                matches.add(seq)
            }
        } else if (words.size == 1) {
            Grammar.WordRef(words[0]).also {
                matches.add(it)
            }
        } else {
            throw GrammarException("Cannot add empty word to grammar")
        }
    }

    /**
     * Wraps the phrase in a 0..1 Sequence and returns nothing, so it cannot be tagged.
     */
    operator fun String.unaryMinus() {
        Grammar.Sequence().also {
            it.setRepeat(0,1)
            addWord(it.matches, this)
            addItem(it)
        }
    }

    operator fun String.unaryPlus() = word(this)

    /**
     * The Taggable points at the optional wrapper Sequence, not at the Choice itself.
     */
    operator fun Grammar.Choice.unaryMinus(): Taggable<Any> {
        return Grammar.Sequence().also {
            it.setRepeat(0,1)
            it.matches.add(this)
            addItem(it)
        }.let{Taggable<Any>(it)}
    }

    operator fun Grammar.Choice.unaryPlus(): Taggable<Any> {
        addItem(this)
        return Taggable<Any>(this)
    }

    operator fun Grammar.Choice.div(word: String) = this.also{addWord(it.matches, word)}

    /**
     * The Choice is not placed in the group here; + or - places it, and / on it adds more
     * alternatives.
     */
    operator fun String.div(word: String): Grammar.Choice {
        return Grammar.Choice().also {
            addWord(it.matches, this)
            addWord(it.matches, word)
        }
    }


    /**
     * Several arguments become one Choice of alternatives; a single one is added directly via
     * addWord.
     */
    fun word(vararg words: String): Taggable<String> {
        return if (words.size > 1) {
            Grammar.Choice().also { choice ->
                words.forEach { word ->
                    addWord(choice.matches, word)
                }
                group.add(choice)
            }.let{Taggable<String>(it)}
        } else {
            addWord(group, words[0]).let{Taggable<String>(it)}
        }
    }

    operator fun String.not(): Taggable<Any> {
        return Grammar.RuleRef(this, this).also { group.add(it) }.let{Taggable<Any>(it)}
    }

    fun ruleref(name: String): Taggable<Any> {
        return Grammar.RuleRef(name, name).also { group.add(it) }.let{Taggable<Any>(it)}
    }

    fun ruleref(handle: String, name: String): Taggable<Any> {
        return Grammar.RuleRef(handle, name).also { group.add(it) }.let{Taggable<Any>(it)}
    }

    fun addItem(item: Any) {
        group.add(item)
    }

    /**
     * Compares by identity, so only that exact instance is swapped; if it is absent, the list is
     * unchanged.
     */
    private fun replace(item: Any, item2: Any) {
        group.replaceAll {
            if (it === item) item2 else it
        }
    }

    fun addRequire(clazz: KClass<out Entity>) {
        grammar.addRequire(clazz.java)
    }

    // ===============
    // Tags
    // ===============

    infix fun <T> Taggable<T>.tag(tag: KotlinBinding.(T) -> Any?) {
        // For example, if "yes" is one token, word("yes") tag {...} turns [WordRef(yes)] into
        // [Sequence[WordRef(yes), KotlinTag]]; the value is cast to T unchecked.
        replace(item, Grammar.Sequence().also { seq ->
            seq.matches.add(item)
            seq.matches.add(KotlinTag({kb: KotlinBinding, value: Any ->  tag( kb, value as T )}))
        })
    }


    /**
     * The distinct JVM names keep these from clashing with the extension operators, which compile
     * to the same signatures.
     */
    @JvmName("tagItem")
    fun <T> tag(item: Taggable<T>, tag: KotlinBinding.(T) -> Any?) = item.tag(tag)

    @JvmName("unaryPlusString")
    fun unaryPlus(word: String) = +word

    @JvmName("unaryPlusChoice")
    fun unaryPlus(choice: Grammar.Choice) = +choice

    @JvmName("unaryMinusString")
    fun unaryMinus(word: String) = -word

    @JvmName("notString")
    fun not(name: String) = !name

    @JvmName("divString")
    fun div(first: String, word: String) = first / word

    @JvmName("divChoice")
    fun div(choice: Grammar.Choice, word: String) = choice / word

    // ===============
    // Entities and rules
    // ===============

    inline fun <reified T:Entity> entity(handle: String? = null): Taggable<T> {
        // The handle defaults to the entity class's simple name, and the class is also registered
        // as a grammar requirement.
        val s = handle ?: T::class.simpleName
        return Grammar.EntityRef(s, T::class.java).also { addItem(it) }.also {
            addRequire(T::class)
        }.let{Taggable<T>(it)}
    }

    /**
     * Items from the block go into the new Choice's list, not this builder's group.
     */
    fun choice(definition: RuleBuilder.() -> Unit): Taggable<Any> {
        return Grammar.Choice().also { group.add(it) }.also {
            RuleBuilder(grammar, it.matches).definition()
        }.let{Taggable<Any>(it)}
    }

    fun group(repeat: ClosedRange<Int>? = 1..1, block: GroupBuilder.() -> Unit): Taggable<Any> {
        // A null range means exactly once; group(0..3) calls setRepeat(0, 3).
        val range = repeat ?: 1..1
        return Grammar.Sequence().also { it.setRepeat(range.start, range.endInclusive) }.also { group.add(it) }.also {
            GroupBuilder(grammar, it.matches).block()
        }.let{Taggable<Any>(it)}
    }

    fun group(block: GroupBuilder.() -> Unit) = group(1..1, block)

    fun optional(definition: RuleBuilder.() -> Unit) {
        // Same 0..1 wrapper as group, but with a plain RuleBuilder and no Taggable returned.
        Grammar.Sequence().also { it.setRepeat(0,1)}.also { group.add(it) }.also {
            RuleBuilder(grammar, it.matches).definition()
        }
    }

}

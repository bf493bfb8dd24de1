package brilato.snippets

import brilato.flow.kotlin.UtteranceBuilder

@SnippetMarker
interface RobotUtteranceAdder {

    /**
     * Each builder below returns the added step, so calls such as alt or cond can be chained onto
     * it.
     */
    fun <T : Step> add(step: T): T

    val snippetsBuilder : SnippetsBuilder

    /** Adds a proceed utterance */
    fun proceed(): RobotUtterance = add(RobotUtterance(UtteranceType.Proceed, snippetsBuilder))

    /** Adds a request with a certain utterance */
    fun request(text: String): RobotUtterance = add(RobotUtterance("Request/" + text, generatorOf(text), UtteranceType.Request, snippetsBuilder))

    /** Adds a request where the given label should be used as an equivalence class */
    fun request(label: RobotLabel): RobotUtterance = add(RobotUtterance(label, UtteranceType.Request, snippetsBuilder))

    /** Adds a request built with the given utterance builder */
    fun request(utterance: UtteranceBuilder.() -> Unit): RobotUtterance = add(RobotUtterance("Request/Utterance", utterance, UtteranceType.Request, snippetsBuilder))

    /** Adds a response with a certain utterance */
    fun respond(text: String): RobotUtterance = add(RobotUtterance("Response/" + text, generatorOf(text), UtteranceType.Response, snippetsBuilder))

    /** Adds a response where the given label should be used as an equivalence class */
    fun respond(label: RobotLabel): RobotUtterance = add(RobotUtterance(label, UtteranceType.Response, snippetsBuilder))

    /** Adds a response built with the given utterance builder */
    fun respond(utterance: UtteranceBuilder.() -> Unit): RobotUtterance = add(RobotUtterance("Response/Utterance", utterance, UtteranceType.Response, snippetsBuilder))

    /** Adds a bridge utterance where the given label should be used as an equivalence class */
    fun bridge(label: RobotLabel): RobotUtterance = add(RobotUtterance(label, UtteranceType.Bridge, snippetsBuilder))

    /** Adds a text bridge */
    fun bridge(text: String): RobotUtterance = add(RobotUtterance("Bridge/" + text, generatorOf(text), UtteranceType.Bridge, snippetsBuilder))

    /** Adds a bridge with a certain utterance */
    fun bridge(utterance: UtteranceBuilder.() -> Unit): RobotUtterance = add(RobotUtterance("Bridge/Utterance", utterance, UtteranceType.Bridge, snippetsBuilder))

    /** Adds a context utterance where the given label should be used as an equivalence class */
    fun context(label: RobotLabel): RobotUtterance = add(RobotUtterance(label, UtteranceType.Context, snippetsBuilder))

    /** Adds a context utterance where any utterance of the given type may belong */
    fun context(type: UtteranceType): RobotUtterance = add(RobotUtterance(type, UtteranceType.Context, snippetsBuilder))

    /** Adds a repetition of a previous utterance */
    fun repeat(prev: Int): RobotUtterance = add(RobotUtterance(prev, snippetsBuilder))

    /** A choice between alternative ways develop the dialogue */
    fun choice(builder: RobotUtteranceAdder.() -> Unit) {
        // Only robot steps from the nested builder are passed on to the choice.
        add(Choice(SnippetBuilder(builder, snippetsBuilder).robotSteps))
    }

    /** A random choice between alternative ways develop the dialogue */
    fun random(builder: RobotUtteranceAdder.() -> Unit) {
        // Same collection as choice; the steps are wrapped in Random instead of Choice.
        add(Random(SnippetBuilder(builder, snippetsBuilder).robotSteps))
    }

    /** Adds a terminating step */
    fun terminate() {
        add(RobotUtterance(UtteranceType.Terminate, snippetsBuilder))
    }

}

fun generatorsOf(alternatives: Array<String>) = alternatives.map { generatorOf(it) }

/**
 * Each text becomes an utterance that says it verbatim.
 */
fun generatorOf(text: String): UtteranceBuilder.() -> Unit = { +text }

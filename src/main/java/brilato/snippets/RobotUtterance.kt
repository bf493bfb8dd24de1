package brilato.snippets

import brilato.flow.kotlin.UtteranceBuilder
import brilato.util.random

/**
 * The robot utterance holds all alternative utterances for a certain robot utterance type.
 * It makes use of the rest of the snippet structure to evaluate whether this utterance is right
 * in the existing context.
 */
class RobotUtterance(val descr: String, val type: UtteranceType, var snippetsBuilder: SnippetsBuilder) : Utterance(), RobotStep {

    /** The alternative ways of building this utterance */
    val alternatives: MutableList<UtteranceBuilder.() -> Unit> = mutableListOf()

    private var _label: RobotLabel? = null

    /** The label states that this utterance is equivalent or very similar to some other utterances in the snippets. */
    val label: RobotLabel
        get() {
            // The label is created lazily and registers this utterance, so every utterance
            // reachable through label is in its own label's list.
            if (_label == null) {
                _label = RobotLabel()
                _label!!.utterances.add(this)
            }
            return _label!!
        }

    /** An implied label, meaning that this utterance is an example of some more general class */
    private var implies: RobotLabel? = null

    /**
     * Falls back to the utterance's own label when no more general label was set through implies.
     */
    val impliedLabel : RobotLabel
        get() = implies ?: label

    val topic: Topic?
        get() = snippetsBuilder.topic

    private var cond: SnippetRunner.(RobotUtterance) -> Boolean = { true }

    /** Indicates which type of utterance that is being referred to, if any */
    var repeatCount = 0
    var contextType : UtteranceType? = null

    /** Steps nested under this utterance, see branch() */
    var branch : List<Step> = listOf()

    init {
        initRepeatLimit()
    }

    private fun initRepeatLimit() {
        // Requests are by default limited to one use per session; cond() adds to this limit, while
        // newCond() replaces it.
        if (type == UtteranceType.Request) {
            cond = sessionLimit(1)
        }
    }

    fun cond(cond: SnippetRunner.(RobotUtterance) -> Boolean) : RobotUtterance {
        // Conditions accumulate, so each call narrows when the utterance may be used.
        this.cond = this.cond and cond
        return this
    }

    fun newCond(cond: SnippetRunner.(RobotUtterance) -> Boolean) : RobotUtterance {
        this.cond = cond
        return this
    }

    /** Adds an alternative function */
    fun alt(utterance: UtteranceBuilder.() -> Unit) : RobotUtterance {
        alternatives.add(utterance)
        return this
    }

    /** Adds an alternative string */
    fun alt(utterance: String) : RobotUtterance {
        alternatives.add(generatorOf(utterance))
        return this
    }

    /** Sets the steps that follow this utterance as a branch */
    fun branch(builder: SnippetBuilder.() -> Unit) : RobotUtterance {
        branch = SnippetBuilder(builder, snippetsBuilder).steps
        return this
    }

    /** Say the same thing as the given other label */
    fun label(label: RobotLabel) : RobotUtterance {
        // The previous label, if any, keeps this utterance in its list.
        _label = label
        _label!!.utterances.add(this)
        return this
    }

    /** Marks this utterance as an example of the given, more general label */
    fun implies(label: RobotLabel) : RobotUtterance {
        implies = label
        return this
    }

    /** Guards against infinite loops from recursive calls of condition checking */
    private var checkingConditions = object {
        var checking = false
    }

    override fun checkConditions(runner: SnippetRunner): Boolean {
        // A re-entrant call while this utterance's own conditions are being evaluated answers
        // false, so a condition that consults this utterance again cannot recurse forever.
        if (checkingConditions.checking) {
            return false
        }
        checkingConditions.checking = true
        val result = cond.invoke(runner, this) && label.cond.invoke(runner, this)
        // The flag is reset only on normal return; if a condition throws, it stays set and later
        // checks return false.
        checkingConditions.checking = false
        return result
    }

    fun getAllAlternatives() : List<UtteranceBuilder.() -> Unit> {
        val result = mutableListOf<UtteranceBuilder.() -> Unit>()
        result.addAll(alternatives)
        // Utterances sharing the label contribute their alternatives, so an utterance with none of
        // its own can still be spoken if a labelled sibling has some.
        _label?.utterances?.forEach { if (it != this) result.addAll(it.alternatives) }
        // An empty pool throws; isEmpty relies on this exception to report emptiness.
        if (result.isEmpty()) {
            throw Exception("Could not find any examples for " + this)
        }
        return result
    }
    /**
     *  Returns the list of all utterances that this snippet correspond to
     */
    override fun getUtterances(runner: SnippetRunner) : Pair<List<RobotUtterance>, List<Step>> {
        var rest : MutableList<Step> = branch.toMutableList()
        val branchUtts = mutableListOf<RobotUtterance>()
        do {
            // Leading robot steps of the branch are flattened into this utterance's list; the
            // first non-robot step ends the scan and it and everything after it are returned as
            // the rest.
            if (rest.isNotEmpty() && rest[0] is RobotStep) {
                val (utts, rest2) = (rest.removeAt(0) as RobotStep).getUtterances(runner)
                if (utts.isNotEmpty()) {
                    branchUtts.addAll(utts)
                }
                // An exhausted nested step adds nothing to the rest, so the loop continues with
                // the remaining branch steps.
                if (rest2.isEmpty()) {
                    continue
                }
                rest = (rest2 + rest).toMutableList()
            }
            // The copy drops the branch because its steps are now returned alongside it instead of
            // being nested.
            return Pair(listOf(copyNoBranch()) + branchUtts, rest)
        } while (true)
    }

    fun copyNoBranch(): RobotUtterance {
        val copy = RobotUtterance(descr, type, snippetsBuilder)
        copy.alternatives.addAll(alternatives)
        copy.repeatCount = repeatCount
        copy.contextType = contextType
        // Reading label here creates one on the original if none exists, so the copy and the
        // original always share the same label instance.
        copy._label = label
        copy.implies = implies
        copy.cond = cond
        // The guard object is shared rather than new, so a copy and its original block each
        // other's re-entrant checks.
        copy.checkingConditions = checkingConditions
        return copy
    }

    fun getActualRobotUtterance(runner: SnippetRunner): RobotUtterance? {
        return if (this.type == UtteranceType.Repetition) {
            // A Repetition built with repeatCount 1 asks history for index 0; the result may be
            // null.
            runner.history.getRepetition(repeatCount-1)
        } else {
            this
        }
    }

    fun getSpeechUtterance(runner: SnippetRunner): brilato.flow.kotlin.Utterance {
        val builder = UtteranceBuilder()
        val c = getAllAlternatives().random()!!
        c.invoke(builder)
        val utterance = builder.utterance

        if (utterance.parts.isEmpty()) {
            println("Warning: empty utterance")
        }
        return utterance
    }

    fun isEmpty(): Boolean {
        try {
            getAllAlternatives()
            return false
        } catch (e: Exception) {
            return true
        }
    }

    override fun toString(): String {
        return descr
    }

    constructor(type: UtteranceType, snippetsBuilder: SnippetsBuilder) : this(type.name, type, snippetsBuilder)
    /**
     * The count given here decides which earlier utterance is repeated, see
     * getActualRobotUtterance.
     */
    constructor(repeatCount: Int, snippetsBuilder: SnippetsBuilder) : this("Repeat/" + repeatCount, UtteranceType.Repetition, snippetsBuilder) {
        this.repeatCount = repeatCount
    }

    constructor(label: RobotLabel, type: UtteranceType, snippetsBuilder: SnippetsBuilder) : this(type.name + "/" + label.name, type, snippetsBuilder) {
        _label = label
        _label!!.utterances.add(this)
    }

    constructor(contextType: UtteranceType, type: UtteranceType, snippetsBuilder: SnippetsBuilder) : this("Context/" + contextType.name, type, snippetsBuilder) {
        this.contextType = contextType
    }

    constructor(descr: String, utterance: UtteranceBuilder.() -> Unit, type: UtteranceType, snippetsBuilder: SnippetsBuilder) : this(descr, type, snippetsBuilder) {
        alternatives.add(utterance)
    }

}

/*
 * Runs a scripted dialogue by moving through snippets, keeping a current Plan of steps and a
 * DialogHistory, and turning each step into a Turn of robot speech. takeInitiative picks a snippet
 * whose opening robot step can speak, trying snippets on the current plan's topic first. respond
 * records the user input, then matches it against the plan's next expected user step, or else
 * searches every snippet for a plan that accepts it. makeTurnFromCurrentPlan advances the plan,
 * chains into new initiative on Proceed, and follows implied labels once a plan is exhausted.
 * runInConsole drives this loop over standard input with a classifier built from the intents
 * currently expected.
 */
package brilato.snippets

import brilato.nlu.IntentCandidate
import brilato.nlu.IntentInstance
import brilato.nlu.MultiIntentCandidate
import brilato.nlu.MultiIntentClassifier
import brilato.nlu.MultiIntentClassifierFactory
import brilato.nlu.MultiIntentHyp
import brilato.nlu.NullIntent
import brilato.records.User
import brilato.skills.UserManager
import brilato.util.Language
import java.util.LinkedList

/**
 * userProvider is called on every read of user, so the user can change between turns.
 */
class SnippetRunner(val snippets: SnippetsCollection, val userProvider: ()-> User = { UserManager.current }) {

    var currentPlan = Plan(LinkedList<Step>(), null)
    val user get() = this.userProvider()
    val history = DialogHistory()

    fun takeInitiative(robotLabel: RobotLabel? = null) : Turn? {
        return takeInitiative(robotLabel, listOf())
    }

    // Each candidate snippet becomes a plan of the carried-over utterances followed by its own
    // steps. If building its turn throws NoRobotUtteranceFound, the next snippet is tried, and
    // null means none could speak.
    private fun takeInitiative(robotLabel: RobotLabel? = null, prevUtterances: List<RobotUtterance>) : Turn? {
        for (snippet in getInitiativeSnippets(robotLabel)) {
            try {
                val steps = prevUtterances + snippet.steps
                currentPlan = Plan(steps, snippet.topic)
                return makeTurnFromCurrentPlan(null)
            } catch (e: NoRobotUtteranceFound) {
            }
        }
        return null
    }

    // Without a topic, this is true as soon as any initiative snippet exists.
    fun hasInitiative(topic: Topic? = null): Boolean {
        for (snippet in getInitiativeSnippets()) {
            if (topic == null || snippet.topic == topic) {
                return true
            }
        }
        return false
    }

    // The sequence is lazy, with current-topic snippets first and the rest in collection order. A
    // snippet qualifies only if its first step is a RobotStep whose first utterance exists, is not
    // Context, matches robotLabel when one is given, and passes its conditions.
    fun getInitiativeSnippets(robotLabel: RobotLabel? = null): Sequence<Snippet> = sequence {
        val (sameSnippets, otherSnippets) = snippets.partition { it.snippetsBuilder.topic == currentPlan.topic }
        for (snippet in sameSnippets + otherSnippets) {
            val initialStep = snippet.steps[0]
            val initialUtt = if (initialStep is RobotStep) initialStep.getUtterances(this@SnippetRunner).first.getOrNull(0) else null
            if (initialUtt != null) {
                if (initialUtt.type != UtteranceType.Context && (robotLabel == null || initialUtt.label == robotLabel)) {
                    if (initialUtt.checkConditions(this@SnippetRunner)) {
                        yield(snippet)
                    }
                }
            }
        }
    }

    // Only UserLabel and IntentInstance are accepted, and any other type throws.
    fun respond(text: String, intentHypOrLabel: Any) : Turn? {
        return if (intentHypOrLabel is UserLabel) {
            makeResponse(text, null, intentHypOrLabel)
        } else if (intentHypOrLabel is IntentInstance) {
            makeResponse(text, intentHypOrLabel, null)
        } else {
            throw Exception("respond must take a UserLabel or IntentInstance")
        }
    }

    private fun makeResponse(text: String, intentHyp: IntentInstance?, userLabel: UserLabel?): Turn? {
        // The input is logged before matching, and respond guarantees that one of the two
        // arguments is non-null.
        history.addUser(text, intentHyp ?: userLabel!!)
        val intent = intentHyp?.intentCandidate
        val entities = intentHyp?.entities
        // The plan's own next user step takes priority. Entities are attached and the effect runs
        // before the robot reply is built, so the reply sees any state the effect sets.
        val nextUserUtterance = currentPlan.popNextUserUtterance(intent, userLabel)
        if (nextUserUtterance != null) {
            nextUserUtterance.entities = entities
            nextUserUtterance.effect?.invoke(this)
            return makeTurnFromCurrentPlan(nextUserUtterance)
        } else {
            // Otherwise the first snippet able to make a plan for this intent or label wins.
            val foundPlan: Pair<UserUtterance, Plan>? = findPlan(intent, userLabel)
            if (foundPlan != null) {
                val (userUtt, plan) = foundPlan
                userUtt.entities = entities
                userUtt.effect?.invoke(this)
                try {
                    // A sub plan is spoken as a sub turn without replacing currentPlan, so the
                    // current plan stays in place.
                    return if (plan.isSub(this)) {
                        makeTurn(plan.nextTurn(this), true)
                    } else {
                        currentPlan = plan
                        makeTurnFromCurrentPlan(userUtt)
                    }
                } catch (e: NoRobotUtteranceFound) {
                    // ignore
                }
            }
        }
        return null
    }

    // robotUtts must be non-empty, or last() throws. Terminate utterances and those with no actual
    // utterance produce no speech, but lastType still comes from the raw last utterance, so a
    // closing Terminate reaches the caller.
    private fun makeTurn(robotUtts: List<RobotUtterance>, subTurn: Boolean) : Turn {
        history.newRobotTurn(subTurn)
        val utterances = robotUtts.mapNotNull {
            if (it.type != UtteranceType.Terminate) {
                val actualRobotUtterance = it.getActualRobotUtterance(this);
                if (actualRobotUtterance != null) {
                    val speechUtterance = actualRobotUtterance.getSpeechUtterance(this);
                    history.addRobot(it.impliedLabel, actualRobotUtterance, speechUtterance);
                    speechUtterance;
                } else null
            } else {
                null
            }
        }
        return Turn(utterances, robotUtts.last().type)
    }

    // Matching is by intentName, so the first candidate seen for a name is kept and later ones are
    // dropped.
    private fun addNonExisting(thisList: MutableList<IntentCandidate>, list: List<IntentCandidate>) {
        list.forEach {
            if (!thisList.any { uc -> uc.intentName == it.intentName }) {
                thisList.add(it)
            }
        }
    }

    private fun makeTurnFromCurrentPlan(userUtterance: UserUtterance?) : Turn? {
        if (currentPlan.isActive) {
            val robotUtts  = currentPlan.nextTurn(this)
            // With Proceed, the utterances before it are carried into the next initiative and
            // spoken ahead of that snippet's opening.
            if (robotUtts.last().type == UtteranceType.Proceed) {
                return takeInitiative(null, robotUtts.dropLast(1))
            } else {
                return makeTurn(robotUtts, false)
            }
        } else {
            // With the plan exhausted, the user utterance's implies, or else its label, may start
            // another plan, which is handled by recursing. Failing that, the robot takes
            // initiative.
            if (userUtterance != null) {
                val implies = (userUtterance.implies ?: userUtterance.label)
                val foundPlan = findPlan(null, implies)
                if (foundPlan != null) {
                    currentPlan = foundPlan.second
                    foundPlan.first.effect?.invoke(this)
                    return makeTurnFromCurrentPlan(foundPlan.first)
                }
            }
            return takeInitiative()
        }
    }

    // Duplicates across snippets are kept here and removed later by userIntents.
    private fun getGlobalIntents() : List<IntentCandidate> {
        return ArrayList<IntentCandidate>().apply {
            snippets.forEach {
                addAll(it.initialUserIntents(history))
            }
        }
    }

    fun runInConsole() {
        var turn: Turn? = this.takeInitiative()
        var classificationResult: List<MultiIntentHyp> = listOf()
        while (turn != null) {
            turn.robotUtterances.forEach {
                println("R: ${it.toText()}")
            }
            if (turn.lastType == UtteranceType.Terminate) {
                break
            }
            // The classifier is rebuilt each turn from userIntents, so it can only recognise
            // intents that are globally available or next in the current plan.
            val userIntents: List<MultiIntentCandidate> = this.userIntents.map { MultiIntentCandidate(listOf(it), false) }
            val classifier: MultiIntentClassifier = MultiIntentClassifierFactory.default.getClassifier(userIntents, Language.ENGLISH_US)
            var input = ""
            // Colon commands print debug state and read again. Any other line, including an empty
            // one, ends the inner loop, and end of input returns.
            while (true) {
                input = readLine() ?: return
                if (input == ":intents") {
                    userIntents.forEach {
                        try {
                            println("  ${it.getIntentString()}")
                        } catch (e: Exception) {
                        }
                    }
                } else if (input == ":user") {
                    println(this.user.data.toStringIndent())
                } else if (input == ":history") {
                    this.history.prettyPrint()
                } else if (input == ":plan") {
                    currentPlan.steps.forEach {
                        println("  ${if (it is UserUtterance) "U: " else "R: "}$it")
                    }
                } else if (input == ":class") {
                    classificationResult.forEach {
                        println("  ${it.intents[0]} (${it.conf})")
                    }
                } else {
                    break
                }
            }

            // A blank line becomes NoInput, no hypotheses become NullIntent, and otherwise the
            // first intent of the first hypothesis is used.
            turn = if (input.isBlank()) {
                this.respond(input, NoInput)
            } else {
                classificationResult = classifier.classify(input)
                if (classificationResult.isEmpty()) {
                    this.respond(input, NullIntent)
                } else {
                    val intent = classificationResult[0]
                    this.respond(input, intent.intents[0])
                }
            }
            // When the response yields nothing, the robot takes initiative, and the loop ends only
            // if that is null too.
            if (turn == null) {
                turn = this.takeInitiative()
            }
        }
    }

    private fun findPlan(userIntent: IntentCandidate? = null, userLabel: UserLabel? = null) : Pair<UserUtterance, Plan>? {
        for (snippet in snippets) {
            val foundPlan = snippet.makePlan(history, userIntent, userLabel)
            if (foundPlan != null) {
                val (userUtt, plan) = foundPlan
                // A plan with no steps whose utterance implies another label is replaced by a
                // search on that label.
                return if (plan.steps.isEmpty() && userUtt.implies != null) {
                    findPlan(null, userUtt.implies)
                } else {
                    foundPlan
                }
            }
        }
        return null
    }

    fun findSnippet(robotLabel: RobotLabel) : Snippet? {
        return snippets.find {
            val initialStep = it.steps[0]
            // This looks up a snippet by the label of its first step, checking for a
            // RobotUtterance rather than a RobotStep.
            initialStep is RobotUtterance && initialStep.label == robotLabel
        }
    }

    val userIntents : List<IntentCandidate>
        get() = ArrayList<IntentCandidate>().apply {
            addNonExisting(this, getGlobalIntents())
            addNonExisting(this, currentPlan.nextUserIntents())
        }
}

internal fun IntentCandidate.getExamplesString(): String {
    try {
        val examples = getExamples(Language.ENGLISH_US)
        // At most three quoted examples are shown, then ", ..." if a fourth exists; five examples
        // a to e give "a", "b", "c", .... An empty list gives an empty string, and a failing
        // getExamples gives "...".
        return examples.foldIndexed("") { i, acc, example ->
            acc + when {
                i == 0 -> "\"$example\""
                i < 3 -> ", \"$example\""
                i == 3 -> ", ..."
                else -> ""
            }
        }
    } catch (e: Exception) {
        return "..."
    }
}

internal fun IntentCandidate.getIntentString() = "${simpleName}(${getExamplesString()})"

/**
 * For example, two candidates print as [A(...),B(...)], each in the form produced above.
 */
internal fun MultiIntentCandidate.getIntentString() = "[${candidates.joinToString(",") { it.getIntentString() }}]"

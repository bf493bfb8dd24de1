/*
 * Builds snippet collections with the Kotlin DSL and runs them in three ways: by hand through
 * SnippetRunner.takeInitiative and respond, from typed text in runInConsole, and inside a flow
 * through SnippetState against the robot. pizza() is the shared collection: a question whose
 * branches follow the user's intent or label, plus a snippet that only answers a greeting. text()
 * joins a turn's robot utterances with spaces, or gives null when there is no turn.
 */
package brilato.snippets

import brilato.TestRobot
import brilato.flow.kotlin.Flow
import brilato.flow.kotlin.state
import brilato.nlu.NullIntent
import brilato.nlu.SimpleIntent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Topics group imported collections; robot labels let takeInitiative ask for a snippet by label.
 */
object Food : Topic()
object Sports : Topic()
object Football : RobotLabel()
object Goal : RobotLabel()

val Yes = SimpleIntent("Yes", listOf("yes", "sure", "of course", "yes please"))
val No = SimpleIntent("No", listOf("no", "never", "no thanks", "not really"))
val Greeting = SimpleIntent("Greeting", listOf("hello", "hi there", "good morning"))
/**
 * A user label given as phrases rather than an intent; respond is handed it directly below.
 */
val Maybe = UserLabel(listOf("maybe", "perhaps"))

/**
 * Each answer goes down one branch of switch_, and every branch then reaches "Enjoy." and
 * terminate. The second snippet is the one chosen when the user greets.
 */
fun pizza() = snippets {
    snippet {
        request("Do you like pizza?")
        switch_ {
            user(Yes).branch {
                request("With cheese?")
                // Anything takes whatever comes after "With cheese?", a NoMatch included.
                user(Anything).branch { respond("Cheese it is.") }
            }
            user(No).branch { respond("Pity.") }
            user(Maybe).branch { respond("Think about it.") }
            user(NoMatch).branch { respond("Sorry?") }
            user(NoInput).branch { respond("Hello?") }
        }
        respond("Enjoy.")
        terminate()
    }
    snippet {
        user(Greeting)
        respond("Hi there!")
    }
}

fun text(turn: Turn?) = turn?.robotUtterances?.joinToString(" ") { it.toText() }

class SnippetsTest {

    @Test
    fun takeInitiativeAndRespondFollowTheUsersIntentOrLabelAlongTheBranches() {
        // Builds a fresh runner for each call. The first turn is the runner's own initiative, then
        // one turn follows per (text, intent) pair.
        fun answer(vararg inputs: Pair<String, Any>): List<String?> {
            val runner = SnippetRunner(pizza())
            return listOf(text(runner.takeInitiative())) + inputs.map { (t, i) -> text(runner.respond(t, i)) }
        }
        // The greeting given while the question waits is answered by the greeting snippet, and
        // "yes" afterwards still enters the Yes branch.
        assertEquals(listOf("Do you like pizza?", "Hi there!", "With cheese?", "Cheese it is. Enjoy."),
                answer("hello" to Greeting, "yes" to Yes, "whatever" to NoMatch))
        assertEquals(listOf("Do you like pizza?", "Pity. Enjoy."), answer("no" to No))
        assertEquals(listOf("Do you like pizza?", "Think about it. Enjoy."), answer("maybe" to Maybe))
        // NullIntent must take the NoMatch branch, and an empty text with NoInput the NoInput
        // branch.
        assertEquals(listOf("Do you like pizza?", "Sorry? Enjoy."), answer("what" to NullIntent))
        assertEquals(listOf("Do you like pizza?", "Hello? Enjoy."), answer("" to NoInput))
    }

    @Test
    fun conditionsTopicsLabelsChoiceAndRandomDecideTheInitiative() {
        val hungry = SnippetRunner(snippets {
            // Traced over five turns, the expected output shows the first snippet on turns 1 and
            // 3. After it runs, noRepeat gives the next turn to "Let us talk.", and after two uses
            // sessionLimit(2) bars it for good.
            snippet { respond("I am hungry.").cond(noRepeat() and sessionLimit(2)) }
            snippet { respond("Let us talk.") }
        })
        assertEquals(listOf("I am hungry.", "Let us talk.", "I am hungry.", "Let us talk.", "Let us talk."),
                (1..5).map { text(hungry.takeInitiative()).also { hungry.respond("", NoInput) } })

        val topics = SnippetRunner(snippets {
            import(snippets(Food) { snippet { request("Do you like pizza?") } })
            import(snippets(Sports) {
                snippet { respond("Now food.").cond(hasTopicInitiative(Food) and noRepeat()) }
                snippet { request("Do you play football?").label(Football) }
            })
        })
        // Asking for the Football label plays that question first. "Now food." then passes the
        // initiative to the Food topic, whose question follows. The fourth call is expected to
        // return no turn.
        assertEquals(listOf("Do you play football?", "Now food.", "Do you like pizza?", null),
                listOf(topics.takeInitiative(Football), topics.takeInitiative(), topics.takeInitiative(), topics.takeInitiative()).map { text(it) })

        val choices = snippets {
            snippet {
                choice {
                    // The expected output shows sessionLimit(0) never holding, so each choice
                    // rests on its other condition. Morning needs a Sports topic initiative, which
                    // these runs lack; Hello accepts an initiative with no topic; so Bye is never
                    // reached. random then picks either line, and the chance that 30 runs miss one
                    // of them is 2 in 2^30.
                    respond("Morning.").cond(hasTopicInitiative(Sports) or sessionLimit(0))
                    respond("Hello.").cond(sessionLimit(0) or hasTopicInitiative())
                    respond("Bye.")
                }
                random {
                    respond("Heads.")
                    respond("Tails.")
                }
            }
        }
        val said = (1..30).map { text(SnippetRunner(choices).takeInitiative()) }.toSet()
        assertEquals(setOf("Hello. Heads.", "Hello. Tails."), said)
    }

    @Test
    fun runInConsoleRunsACollectionFromTypedText() {
        val (stdin, stdout) = System.`in` to System.out
        val printed = ByteArrayOutputStream()
        try {
            // The typed lines are read in order. Only lines starting with "R: " are compared, so
            // any other console output, such as that of :plan, is ignored.
            System.setIn(ByteArrayInputStream(":plan\nyes please\nsure\n".toByteArray()))
            System.setOut(PrintStream(printed, true))
            SnippetRunner(pizza()).runInConsole()
        } finally {
            // The real console streams are restored even when the run throws.
            System.setIn(stdin)
            System.setOut(stdout)
        }
        assertEquals(listOf("R: Do you like pizza?", "R: With cheese?", "R: Cheese it is.", "R: Enjoy."),
                printed.toString().lines().filter { it.startsWith("R: ") })
    }

    @Test
    fun snippetStateRunsACollectionInAFlowAgainstTheRobot() {
        TestRobot.start()
        for ((typed, answer) in listOf("no\n" to "Pity.", "\n" to "Hello?")) {
            // Each round builds a new start state whose entry raises TakeInitiative to the
            // SnippetState parent. In the "\n" round the empty line is silence, which takes the
            // NoInput branch.
            val start = state(parent = SnippetState(pizza())) { onEntry { raise(TakeInitiative()) } }
            // Reads the output once to clear whatever was printed before this round.
            TestRobot.output()
            TestRobot.type(typed)
            Flow("snippets").run(start)
            assertEquals(listOf("Robot says: Do you like pizza?", "Robot says: $answer", "Robot says: Enjoy."),
                    TestRobot.output().lines().filter { it.startsWith("Robot says") })
        }
    }

    @Test
    fun snippetStateTakesTheInitiativeOfTheRaisedLabel() {
        TestRobot.start()
        val start = state(parent = SnippetState(snippets {
            snippet { respond("Hello."); terminate() }
            snippet { respond("Goal!").label(Goal); terminate() }
        })) { onEntry { raise(TakeInitiative(Goal)) } }
        TestRobot.output()
        Flow("snippets").run(start)
        assertEquals(listOf("Robot says: Goal!"), TestRobot.output().lines().filter { it.startsWith("Robot says") })
    }
}

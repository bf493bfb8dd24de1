/*
 * Tests the Kotlin flow engine against the robot. It covers state entry, exit, reentry, goto,
 * call, terminate and propagate, long goto chains, failing threaded calls and interrupted flows.
 * It also covers events, timers, raise and send, and speech, gestures and attention as they appear
 * in the robot's output. Listening is tested too: typed text is classified against intents such as
 * Order, whose examples mark where a Fruit fills its fruit field. TestRobot.output() is called
 * once before a run with its result dropped, so the later call is compared on that run's lines.
 */
package brilato.flow.kotlin

import brilato.TestRobot
import brilato.asr.RecognitionType
import brilato.event.EventListener
import brilato.event.EventSystem
import brilato.event.actions.ActionListen
import brilato.event.senses.SenseSpeech
import brilato.gestures.Gesture
import brilato.locale.Locale
import brilato.nlu.EnumEntity
import brilato.nlu.Intent
import brilato.nlu.SimpleIntent
import brilato.records.Location
import brilato.util.Language
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class Fruit : EnumEntity() {
    override fun getEnum(lang: Language) = listOf("apple", "banana", "orange")
}

class Order : Intent() {
    var fruit: Fruit? = null
    override fun getExamples(lang: Language) = listOf("I want an @fruit", "give me @fruit please", "I would like @fruit", "@fruit")
}

class FlowTest {

    companion object {
        @BeforeAll
        @JvmStatic
        fun start() {
            TestRobot.start()
        }
    }

    @Test
    fun statesRunEntryExitReentryGotoCallTerminateAndPropagate() {
        val trace = mutableListOf<String>()
        val sub = state(null, "Sub") {
            // Sub terminates with 42 on entry, and its exit handler runs before call(sub) returns
            // 42 to First.
            onEntry { trace += "sub entry"; terminate(42) }
            onExit { trace += "sub exit" }
        }
        lateinit var second: State
        val first = state(null, "First") {
            onEntry {
                trace += "result ${call(sub)}"
                // First pass: reentryCount is 0, so onReentry runs and propagates, which runs this
                // onEntry again; on that pass the count is 1, so it goes to Second.
                if (reentryCount == 0) reentry() else goto(second)
            }
            onReentry { trace += "reentry"; propagate() }
            // Runs when goto leaves First for Second, so "first exit" is last in the trace; Second
            // then ends the flow with "done".
            onExit { trace += "first exit" }
        }
        second = state(null, "Second") { onEntry { terminate("done") } }

        assertEquals("done", Flow("states").run(first))
        assertEquals(listOf("sub entry", "sub exit", "result 42", "reentry", "sub entry", "sub exit", "result 42", "first exit"), trace)
    }

    @Test
    fun manyGotosWithinOneCallDoNotGrowTheStack() {
        var count = 0
        lateinit var loop: State
        // Loop re-enters itself by goto 9999 times before count reaches 10000, all inside one
        // call, and the run must still return that count.
        loop = state(null, "Loop") { onEntry { if (++count < 10000) goto(loop) else terminate(count) } }
        assertEquals(10000, Flow("gotos").run(state(null) { onEntry { terminate(call(loop)) } }))
    }

    @Test
    fun aThreadedCallWhoseActionFailsEnds() {
        assertEquals("ended", Flow("failing").run(state(null) {
            // The lambda's exception makes call return null, so ?: gives "ended" before the
            // 3-second timer fires.
            onEntry { terminate(call { throw RuntimeException("failed") } ?: "ended") }
            onTime(delay = 3000) { terminate("still waiting") }
        }))
    }

    @Test
    fun interruptingTheFlowsThreadEndsTheFlow() {
        var result: Any? = "running"
        // The catch stores the InterruptedException, so a null result means run returned normally,
        // with no value, after the interrupt.
        val thread = Thread { result = try { Flow("interrupted").run(state(null) { onTime(delay = 60000) {} }) } catch (e: InterruptedException) { e } }
        thread.start()
        // Gives the flow time to start waiting on its 60-second timer before the interrupt.
        Thread.sleep(500)
        thread.interrupt()
        thread.join(5000)
        assertEquals(null, result)
    }

    @Test
    fun eventsTimersRaiseAndSendReachTheirHandlers() {
        val trace = mutableListOf<String>()
        val s = state(null) {
            // raise is handled inside this flow; send goes out as an event and comes back as a
            // CustomEvent named test.sent; both arrive before the 300 ms timer.
            onEntry { raise("test.raised"); send("test.sent") }
            onEvent("test.raised") { trace += "raised" }
            onEvent<brilato.event.CustomEvent>(cond = { it.event_name == "test.sent" }) { trace += "sent" }
            // test.other is never sent, so "other" must not appear in the trace.
            onEvent("test.other") { trace += "other" }
            onTime(delay = 300) { trace += "timer"; terminate() }
        }
        Flow("events").run(s)
        assertEquals(listOf("raised", "sent", "timer"), trace)
    }

    @Test
    fun sayReachesTheRobotWithRandomTextGestureOnItsMarkAndDelay() {
        TestRobot.output()
        runFlow {
            // With one option random always gives "there"; the text before the delay is said as
            // one line, the gesture is reported after it, and "bye" is said separately after the
            // delay.
            furhat.say {
                +"Hello"
                random { +"there" }
                +Gesture("Nod")
                +"friend"
                +delay(50)
                +"bye"
            }
        }
        assertEquals(listOf("Robot says: Hello there friend", "Robot makes gesture: Nod", "Robot says: bye"),
                TestRobot.output().lines().filter { it.startsWith("Robot says") || it.startsWith("Robot makes") })
    }

    @Test
    fun listenClassifiesTheAnswerAndHandlesSilenceAndNoMatch() {
        val trace = mutableListOf<String>()
        val asking = state {
            onEntry {
                furhat.say("What do you want?")
                furhat.listen()
            }
            onResponse(Order()) { trace += "order ${(it.intent as Order).fruit?.value}"; terminate() }
            onResponse(SimpleIntent("Greeting", listOf("hello", "hi there", "good morning"))) { trace += "greeting" }
            onNoResponse { trace += "silence"; reentry() }
        }
        TestRobot.output()
        // Three answers: an empty line is silence, the weather line matches neither intent and
        // gets the not-understood reply, and the banana line is an order.
        TestRobot.type("\nthe weather is nice today\nI want a banana\n")
        Flow("listen").run(asking)

        assertEquals(listOf("silence", "order banana"), trace)
        val said = TestRobot.output().lines().filter { it.startsWith("Robot says") }
        // The question is expected three times: on entry, after the silence, and after the
        // not-understood reply.
        assertEquals(3, said.count { it == "Robot says: What do you want?" })
        assertTrue(said.contains("Robot says: " + Locale.output.DID_NOT_UNDERSTAND), said.toString())
    }

    @Test
    fun interimResponsesRunWhileListeningGoesOnAndThenTheResponse() {
        // The stand-in gives no interim results: one is sent for each listen
        val interim = EventListener { e -> if (e is ActionListen) EventSystem.sendInternal(SenseSpeech.Builder().action(e.event_id).type(RecognitionType.INTERIM).text("I want").buildEvent()) }
        val trace = mutableListOf<String>()
        EventSystem.addEventListener(interim)
        try {
            Flow("interim").run(state {
                onEntry { furhat.listen() }
                // The typed answer is queued only on the first interim, so the response comes
                // after at least one interim; distinct() in the check allows repeated interims.
                onInterimResponse { if (trace.isEmpty()) TestRobot.type("I want a banana\n"); trace += "interim ${it.speech.text}" }
                onResponse { trace += "response ${it.text}"; terminate() }
                onTime(delay = 5000) { terminate() }
            })
        } finally {
            EventSystem.removeEventListener(interim)
        }
        assertEquals(listOf("interim I want", "response I want a banana"), trace.distinct())
    }

    @Test
    fun askDuplexListensAndTheAnswerReachesTheAsker() {
        TestRobot.type("hello there\n")
        val answer = Flow("duplex").run(state(null) {
            // The answer to the duplex ask reaches this calling state's onResponse, which ends the
            // flow with its text.
            onEntry { call(AskDuplex(utterance { +"Anything else?" }, 3000, 1000, 10000)) }
            onResponse { terminate(it.text) }
            onTime(delay = 5000) { terminate("no answer") }
        })
        assertEquals("hello there", answer)
    }

    @Test
    fun gestureAndAttendWaitForTheirEnds() {
        TestRobot.output()
        runFlow {
            // async = false makes each call wait for its end before the next, so both lines are in
            // the output when runFlow returns.
            furhat.gesture(Gesture("Smile"), async = false)
            furhat.attend(Location(1.0, 0.0, 2.0), async = false)
        }
        val lines = TestRobot.output().lines()
        assertTrue(lines.contains("Robot makes gesture: Smile"), lines.toString())
        assertTrue(lines.any { it.startsWith("Robot attends:") }, lines.toString())
    }
}

/*
 * The flow starts in Idle and moves to Greeting, which attends the current user, speaks and goes
 * straight on to AskPets. AskPets waits for a Pets answer and then moves to Ending, or asks again
 * on silence. Ending waits only for Goodbye, and then ends the flow.
 */
package example

import brilato.event.senses.SenseUserEnter
import brilato.flow.kotlin.Flow
import brilato.flow.kotlin.State
import brilato.flow.kotlin.furhat
import brilato.flow.kotlin.onNoResponse
import brilato.flow.kotlin.onResponse
import brilato.flow.kotlin.state
import brilato.gestures.Gestures
import brilato.nlu.Intent
import brilato.nlu.common.Goodbye
import brilato.nlu.common.Number
import brilato.skills.Skill
import brilato.skills.UserManager
import brilato.util.Language

/**
 * An example skill: it greets the user who comes, asks how many pets they have and answers from the
 * number, and says goodbye.
 */
class ExampleSkill : Skill() {
    override fun start() {
        // The flow runs from Idle.
        Flow("Example").run(Idle)
    }
}

class Pets : Intent() {
    var count: Number? = null

    override fun getExamples(lang: Language) = listOf("@count", "I have @count", "I have @count pets", "we have @count of them")
}

val Idle: State = state {
    onEntry {
        // Without this check, a user who is already current when Idle is entered would not be
        // greeted until another SenseUserEnter arrives.
        if (UserManager.hasCurrent()) goto(Greeting)
    }
    onEvent<SenseUserEnter> {
        goto(Greeting)
    }
}

val Greeting: State = state {
    onEntry {
        furhat.attend(UserManager.current)
        furhat.say("Hello there!")
        goto(AskPets)
    }
}

val AskPets: State = state {
    onEntry {
        furhat.say("How many pets do you have?")
        furhat.listen()
    }
    onResponse(Pets()) {
        val count = (it.intent as Pets).count?.value ?: 0
        furhat.say(if (count > 2) "$count pets, that is a lot!" else "$count, how nice!")
        furhat.gesture(Gestures.smile)
        goto(Ending)
    }
    onNoResponse {
        furhat.say("I did not hear you.")
        // Re-entering runs onEntry again, so the question is repeated and listening starts over.
        reentry()
    }
}

val Ending: State = state {
    onEntry {
        furhat.say("Say goodbye when you want to go.")
        furhat.listen()
    }
    onResponse(Goodbye()) {
        furhat.say("Goodbye!")
        // Ends the flow, so nothing after Ending runs.
        terminate()
    }
}

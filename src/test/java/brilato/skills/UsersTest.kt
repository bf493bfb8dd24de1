/*
 * Drives UserManager and the attention behavior with users typed on the robot console or sent
 * straight in as SenseUsers events. It then checks the enter, leave, attend and gesture events
 * that follow. A listener added in init turns each such event into a short string in one queue.
 * Other tests cover the persistence policies that keep data per user, and how persistent data
 * changes when another face appears under the same user id.
 */
package brilato.skills

import brilato.TestRobot
import brilato.autobehavior.startAttention
import brilato.event.Event
import brilato.event.EventSystem
import brilato.event.actions.ActionAttend
import brilato.event.senses.SenseUserEnter
import brilato.event.senses.SenseUserGesture
import brilato.event.senses.SenseUserLeave
import brilato.event.senses.SenseUsers
import brilato.records.Faceprint
import brilato.records.GenericRecord
import brilato.records.Location
import brilato.records.User
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class UsersTest {

    companion object {
        @BeforeAll
        @JvmStatic
        fun start() {
            TestRobot.start()
        }
    }

    /**
     * Filled by the listener below. next() returns null after 5 s with no event, which then fails
     * the equality check.
     */
    private val events = LinkedBlockingQueue<String>()

    init {
        EventSystem.addEventListener { e: Event ->
            when (e) {
                is SenseUserEnter -> events.add("enter ${e.userId}")
                is SenseUserLeave -> events.add("leave ${e.userId}")
                is ActionAttend -> events.add("attend ${e.target}")
                is SenseUserGesture -> events.add("${e.gesture} ${e.userID}")
            }
        }
    }

    private fun next() = events.poll(5, TimeUnit.SECONDS)

    @Test
    fun usersAreEngagedAttendedPickedAndLeave() {
        // Under this policy, anna at 0.2, 0.8 is engaged at once. bob, typed at 3.0, 0.5, raises
        // no enter event until he is moved to 0.1, 0.5.
        UserManager.setSimpleEngagementPolicy(1.0, 2)
        startAttention()
        TestRobot.type("/enter anna 0.2 0.8\n/enter bob 3.0 0.5\n")
        assertEquals("enter anna", next())
        assertEquals("attend anna", next())
        TestRobot.type("/move bob 0.1 0.5\n")
        assertEquals("enter bob", next())
        assertEquals("anna", UserManager.current.id)
        // With both in, bob at (0.1, 0.5) is nearer than anna at (0.2, 0.8): 0.51 against 0.82 in
        // straight-line distance.
        assertEquals("bob", UserManager.getUser(UserPickingStrategy.CLOSEST)?.id)
        assertEquals("anna", UserManager.getUser(UserPickingStrategy.FURTHEST)?.id)
        TestRobot.type("/leave anna\n")
        assertEquals("leave anna", next())
        assertEquals("attend bob", next())
        assertEquals("bob", UserManager.current.id)
        TestRobot.type("/leave bob\n")
        assertEquals("leave bob", next())
        // With nobody left, attention goes to no target, which prints as null.
        assertEquals("attend null", next())
    }

    @Test
    fun aSmileOverTheThresholdRaisesAUserGesture() {
        UserManager.setSimpleEngagementPolicy(1.0, 2)
        val user = User("carl").apply { head.location = Location(0.0, 0.0, 0.5); happy = 0.95 }
        val users = GenericRecord<User>().apply { put("carl", user) }
        // The same frame, with happy at 0.95, is sent six times before a Smile gesture is
        // expected.
        repeat(6) { EventSystem.sendInternal(SenseUsers.Builder().users(users).buildEvent()) }
        // the attention of another test may attend carl too
        fun nextAboutCarl() = generateSequence { next() }.first { !it.startsWith("attend") }
        assertEquals("enter carl", nextAboutCarl())
        assertEquals("Smile carl", nextAboutCarl())
        // An empty user record means carl is no longer seen, which must yield his leave event.
        EventSystem.sendInternal(SenseUsers.Builder().users(GenericRecord()).buildEvent())
        assertEquals("leave carl", nextAboutCarl())
    }

    @Test
    fun persistencePoliciesKeepAUsersData() {
        val faceprint = Faceprint(List(256) { it.toDouble() })
        val user = User("dana").apply { this.faceprint = faceprint }
        val runtime = RuntimePersistencePolicy()
        // The runtime policy must give the same persistent id on each lookup of the same user.
        assertEquals(runtime.retrieveData(user).persistentUserId, runtime.retrieveData(user).persistentUserId)

        // Each run uses a fresh random skill name. A second LocalPersistencePolicy with that name
        // must then see the id and the "likes" value written through the first.
        val skill = UUID.randomUUID().toString()
        UserManager.persistencePolicy = LocalPersistencePolicy(skill)
        val data = UserManager.persistencePolicy.retrieveData(user)
        data["likes"] = "pizza"
        val again = LocalPersistencePolicy(skill).retrieveData(user)
        assertEquals(data.persistentUserId, again.persistentUserId)
        assertEquals("pizza", again["likes"])
        // Another user, with no faceprint, gets a different persistent id from the same store.
        assertNotEquals(data.persistentUserId, LocalPersistencePolicy(skill).retrieveData(User("eve")).persistentUserId)
        // The runtime policy is put back so later tests don't go on using the local one.
        UserManager.persistencePolicy = RuntimePersistencePolicy()
    }

    @Test
    fun anotherFaceInAKnownUsersSlotGetsOtherData() {
        UserManager.initialize()
        fun see(one: Int): Faceprint {
            // One-hot faceprints: index 0 against index 1 gives cosine similarity 0, so the two
            // faces differ as much as they can.
            val faceprint = Faceprint(List(256) { if (it == one) 1.0 else 0.0 })
            val user = User("finn").apply { head.location = Location(3.0, 0.0, 3.0); this.faceprint = faceprint }
            EventSystem.sendInternal(SenseUsers.Builder().users(GenericRecord<User>().apply { put("finn", user) }).buildEvent())
            return faceprint
        }
        // Polls every 10 ms, at most 500 times (about 5 s), until finn's persistent data holds
        // this very faceprint object, then returns its persistent id. first throws if that never
        // happens.
        fun idOnceSeen(faceprint: Faceprint) = generateSequence { Thread.sleep(10); UserManager.getUser("finn") }.take(500)
                .first { it.id == "finn" && it.persistentData.faceprint === faceprint }.persistentData.persistentUserId
        // The same user id seen with a second, different face must get other persistent data.
        assertNotEquals(idOnceSeen(see(0)), idOnceSeen(see(1)))
    }
}

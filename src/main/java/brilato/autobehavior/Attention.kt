package brilato.autobehavior

import brilato.event.Event
import brilato.event.senses.SenseUserEnter
import brilato.event.senses.SenseUserLeave
import brilato.flow.kotlin.Flow
import brilato.flow.kotlin.state
import brilato.records.User
import brilato.skills.FurhatAPI
import brilato.skills.UserManager

/**
 * File-private event with no fields; only code in this file can create or match it.
 */
private class ActionAttendUser : Event()

/**
 * File-private, field-less event; it cannot be referenced from outside this file.
 */
private class ActionRestoreAttention : Event()

/**
 * Attends a user who enters when nobody is attended, and when the attended user leaves, the next
 * user, or nobody. The attended user is UserManager.current.
 */
fun startAttention() {
    Flow("Attention").runAsync(state(null, "Attention") {
        onEvent<SenseUserEnter> {
            // Only the first user to enter is attended; later users leave the current one in
            // place.
            if (!UserManager.hasCurrent()) {
                val user = UserManager.getUser(it.userId)
                UserManager.current = user
                FurhatAPI.INSTANCE.attendAsync(user)
            }
        }
        // Only the attended user leaving matters; other users leaving change nothing.
        onEvent<SenseUserLeave>(cond = { it.userId == UserManager.current.id }) {
            val next = UserManager.other
            // The next user must be neither the one leaving nor NOBODY; otherwise the robot
            // attends nobody.
            if (next.id != it.userId && next.id != User.NOBODY_ID) {
                UserManager.current = next
                FurhatAPI.INSTANCE.attendAsync(next)
            } else {
                UserManager.current = User.NOBODY
                FurhatAPI.INSTANCE.attendNobody()
            }
        }
    })
}

package brilato.skills

import brilato.event.EventSystem
import brilato.event.senses.SenseUserEnter
import brilato.event.senses.SenseUserLeave
import brilato.records.User
import kotlin.math.abs

/**
 * Engages visible users inside the inner box in front of the robot, closest first, up to maxUsers, and
 * disengages users that are no longer visible or are outside the outer box.
 */
class SimpleEngagementPolicy(val userManager: UserManager,
                             val innerDistanceX: Double,
                             val innerDistanceZ: Double,
                             val outerDistanceX: Double,
                             val outerDistanceZ: Double,
                             val maxUsers: Int) : EngagementPolicy {

    override fun checkEngagement() {
        var changed = false
        for (u in userManager.all) {
            val loc = u.head.location
            // Only x is compared by absolute value; a negative z never disengages a user by
            // itself.
            if (u.isEngaged && (!u.isVisible || abs(loc.x) > outerDistanceX || loc.z > outerDistanceZ)) {
                u.isEngaged = false
                EventSystem.send(SenseUserLeave.Builder().userId(u.id).buildEvent())
                changed = true
            }
        }
        val candidates = userManager.all
                .filter { !it.isEngaged && it.isVisible && abs(it.head.location.x) <= innerDistanceX && it.head.location.z <= innerDistanceZ }
                .sortedBy { it.head.location.distance(userManager.robotLocation) }
        // Counting starts at the size of userManager.list, so maxUsers caps that list plus the
        // users engaged here.
        var count = userManager.list.size
        for (u in candidates) {
            if (count >= maxUsers) break
            u.isEngaged = true
            count++
            EventSystem.send(SenseUserEnter.Builder().userId(u.id).buildEvent())
            changed = true
        }
        // One status update per check, sent only when someone was engaged or disengaged.
        if (changed) userManager.sendUserStatus()
    }

    override fun requestInteractionSpaces() {
        // Do nothing - this implementation does not support interaction spaces
    }
}

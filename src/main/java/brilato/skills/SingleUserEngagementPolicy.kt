/*
 * Picks at most one user to engage on each call to checkEngagement. It prefers the nearest visible
 * user who stands close to the robot and roughly in front of it. It reads users from UserManager,
 * updates each user's isEngaged flag, and posts leave and enter senses through EventSystem.
 * UserManager is asked to publish status only when the engaged user changed.
 */
package brilato.skills

import brilato.event.EventSystem
import brilato.event.senses.SenseUserEnter
import brilato.event.senses.SenseUserLeave
import brilato.records.User

class SingleUserEngagementPolicy(private val maxDistance: Double = 1.5,
                                 private val maxCenterAngle: Double = 15.0) :
        EngagementPolicy {

    override fun checkEngagement() {
        // The current engagement is the first visible user in UserManager.list, or null if there
        // is none.
        val engagedUser = UserManager.list.filter { it.isVisible }.getOrNull(0)

        val potentialUser = UserManager.all
                .filter {
                    it.isVisible &&
                            it.head.location.distance(UserManager.robotLocation) <= maxDistance &&
                            userAngle(it) <= maxCenterAngle
                }
                .minByOrNull { it.head.location.distance(UserManager.robotLocation) }

        var newEngagedUser: User? = null
        // A differing candidate replaces the current user. With no current user the result is the
        // candidate, which may be null. With no candidate the current user is kept.
        if (engagedUser == null || (potentialUser != null && potentialUser != engagedUser)) newEngagedUser = potentialUser
        else newEngagedUser = engagedUser

        // Every other user still flagged as engaged is cleared first, so after this loop only
        // newEngagedUser can carry the flag.
        for (u in UserManager.all) {
            if (u.isEngaged && newEngagedUser != u) {
                u.isEngaged = false

                sendSenseLeave(u.id)
            }
        }

        if (newEngagedUser != null && !newEngagedUser.isEngaged) {
            newEngagedUser.isEngaged = true

            sendSenseEnter(newEngagedUser.id)
        }

        if (engagedUser != newEngagedUser) UserManager.sendUserStatus()
    }

    private fun userAngle(user: User) : Double {
        val rotation = user.head.location.toRotation()
        val yRot = rotation.y
        // Folds a yaw above 180 into 360 minus it, so turning left or right counts alike: 350
        // becomes 10, and 30 stays 30.
        return if (yRot < 180) yRot else 360.0 - yRot
    }

    override fun requestInteractionSpaces() {
        // Do nothing - this implementation does not support interaction spaces
    }

    private fun sendSenseLeave(userId: String) {
        val senseUserLeave = SenseUserLeave.Builder().userId(userId)
        EventSystem.send(senseUserLeave.buildEvent())
    }

    private fun sendSenseEnter(userId: String) {
        val senseUserEnter = SenseUserEnter.Builder().userId(userId)
        EventSystem.send(senseUserEnter.buildEvent())
    }
}

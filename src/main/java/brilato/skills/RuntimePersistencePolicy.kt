/*
 * Matches users by faceprint against an in-memory map that is lost when the process ends; saveData
 * does nothing, so only retrieveData adds entries.
 */
package brilato.skills

import brilato.records.PersistentUserData
import brilato.records.User

import java.util.UUID

class RuntimePersistencePolicy : PersistencePolicy {
    val users = mutableMapOf<String, PersistentUserData>()

    override fun saveData(data: PersistentUserData) {
    }

    override fun retrieveData(user: User): PersistentUserData {
        if (user.hasFaceprint) {
            val fp = user.faceprint
            if (fp != null) {
                // Stored entries without a faceprint score 0.0 and can be chosen as best, but
                // similarTo then fails, so a new user is created.
                val best = users.values.minByOrNull { it.faceprint?.compare(fp) ?: 0.0 }
                if (best != null && best.faceprint?.similarTo(fp) == true) {
                    return best
                }
            }
        }

        val data = PersistentUserData(UUID.randomUUID().toString(), user.faceprint)
        if (data.faceprint?.fpvalues != null && data.persistentUserId != null) {
            users[data.persistentUserId!!] = data
        }
        return data
    }
}

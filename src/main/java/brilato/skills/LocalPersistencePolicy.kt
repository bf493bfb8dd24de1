/*
 * Keeps each skill's user data as JSON files in an app data folder and loads every file into
 * memory when constructed. retrieveData picks the stored user whose faceprint compares lowest
 * against the given one and returns it if similar enough. Otherwise it creates, saves and returns
 * a new user with a random id.
 */
package brilato.skills

import brilato.records.PersistentUserData
import brilato.records.Record
import brilato.records.User
import brilato.util.CommonUtils

import java.io.File
import java.util.UUID

class LocalPersistencePolicy(val skillId: String) : PersistencePolicy {
    val folder = CommonUtils.getAppDataDir("users/" + skillId)

    init {
        folder.mkdirs()
    }

    val users = folder.listFiles().filter { it.name.endsWith(".json") }.map { Record.fromJSON(it.readText()) as PersistentUserData }.map { it.persistentUserId!! to it }.toMap().toMutableMap()

    override fun saveData(data: PersistentUserData) {
        val fpvalues = data.faceprint?.fpvalues
        if (fpvalues != null) {
            // Data without faceprint values is neither cached nor written to disk.
            users[data.persistentUserId!!] = data
            val userFile = File(folder, data.persistentUserId + ".json")
            userFile.writeText(data.toJSON().toString())
        }
    }

    override fun retrieveData(user: User): PersistentUserData {
        if (user.hasFaceprint) {
            val best = users.values.minByOrNull { it.faceprint!!.compare(user.faceprint!!) }
            if (best != null && best.faceprint!!.similarTo(user.faceprint!!)) {
                return best
            }
        }
        val data = PersistentUserData(UUID.randomUUID().toString(), user.faceprint)
        saveData(data)
        return data
    }
}

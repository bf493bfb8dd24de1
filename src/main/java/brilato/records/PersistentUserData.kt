package brilato.records

import brilato.skills.UserManager

class PersistentUserData(val persistentUserId: String? =null, var faceprint: Faceprint? = null): Record() {

    /**
     * overriding the default put() method of Record
     * every call of put() triggers the persistence of the record through the UserManager
     */
    override fun put(field: String?, value: Any?) {
        super.put(field, value)
        // Runs after super.put so the stored record holds the new value. Each put persists
        // separately.
        UserManager.persist(this)
    }

}

package brilato.skills

import brilato.records.PersistentUserData
import brilato.records.User

/**
 * Implemented in memory by RuntimePersistencePolicy and as JSON files by LocalPersistencePolicy.
 */
interface PersistencePolicy {

    /**
     * Save the user data
     */
    fun saveData(data : PersistentUserData)

    /**
     * Retrieve the persisted user or create a new one
     * This method should also store a newly created user
     */
    fun retrieveData(user : User) : PersistentUserData
}

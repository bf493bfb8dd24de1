/*
 * Declares two parameterless operations that an engagement strategy must implement.
 */
package brilato.skills

interface EngagementPolicy {

    fun checkEngagement()

    fun requestInteractionSpaces()
}

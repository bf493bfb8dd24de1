/*
 * Implements both engagement operations as no-ops, so nothing is checked or requested.
 */
package brilato.skills

class NoEngagementPolicy : EngagementPolicy {
    override fun checkEngagement() {
    }

    override fun requestInteractionSpaces() {
    }
}

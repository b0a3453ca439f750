package billing

import app.membership.CampaignManager

/**
 * Answers whether a locked action sends the user to the paywall. Membership comes only from the
 * backend's answer held by [CampaignManager]: anyone who is not an active member is shown the
 * paywall, whatever the feature.
 */
class PaywallGate(private val membership: CampaignManager) {
    suspend fun shouldShowPaywall(feature: String): Boolean = !membership.isActive()
}

/*
 * Holds a ringtone-set request back behind the paywall. When the ringtone_set campaign is enabled,
 * applyRingtoneSet stores the params as JSON in shared Compose state and opens the subscription
 * paywall. A later call to consumePendingRingtone clears that state and returns the decoded params
 * only if membership shows the user as entitled. applyRingtoneSet must therefore run first, or
 * consumePendingRingtone returns null.
 */
package app.membership

import androidx.compose.runtime.MutableState
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Route
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import util.buildRouteUri
import app.membership.CampaignManager as MembershipRepository

class RingtoneSetHandler(
    private val membershipRepository: MembershipRepository,
    private val deeplinkHandler: DeeplinkHandler,
    private val pendingJson: MutableState<String?>
) {
    companion object {
        private val json: Json = Json { ignoreUnknownKeys = true }
    }

    suspend fun applyRingtoneSet(entrySource: String, params: Map<String, String>): Boolean {
        // When the campaign is disabled, nothing is stored and no navigation happens.
        if (!membershipRepository.isCampaignEnabled("ringtone_set"))
            return false
        pendingJson.value = json.encodeToString(MapSerializer(String.serializer(), String.serializer()), params)
        deeplinkHandler.handleChain(uri = buildRouteUri(route = Route.PAYWALL,
                params = *arrayOf(Pair<String, String?>("service", "all"), Pair<String, String?>("paywall_type", "subscription"),
                Pair<String, String?>("entry_source", entrySource))), exactOnly = false)
        return true
    }

    // Hands back the saved params only once the user is entitled, refreshing membership first if needed.
    suspend fun consumePendingRingtone(): Map<String, String>? {
        val pending = pendingJson.value
        if (pending == null)
            return null
        val state = membershipRepository.observableState.value
        if (state == null || !state.entitled) {
            membershipRepository.fetchMembership(refresh = true)
        }
        // The entry is cleared before the entitlement check, so a user who is still not entitled
        // after the refresh loses the saved params.
        pendingJson.value = null
        val refreshedState = membershipRepository.observableState.value
        return if (refreshedState != null && refreshedState.entitled)
            // Stored JSON that fails to decode gives null rather than throwing.
            runCatching {
                json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), pending)
            }.getOrNull()
        else {
            null
        }
    }
}

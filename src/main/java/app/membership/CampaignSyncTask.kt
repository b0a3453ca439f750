/*
 * Runs one membership sync picked by kind: 0 fetches in the caller's coroutine, 1 fetches in the
 * manager's scope and waits, and any other kind refreshes only if stale.
 */
package app.membership

import kotlinx.coroutines.launch

class CampaignSyncTask(
    kind: Int,
    manager: CampaignManager,
) {
    private val kind: Int = kind
    private val manager: CampaignManager = manager

    suspend fun run(): Any? =
        when (kind) {
            0 -> manager.fetchMembership(refresh = true)
            1 -> manager.scope.launch { manager.fetchMembership(refresh = true) }.join()
            else -> manager.refreshIfStale()
        }
}

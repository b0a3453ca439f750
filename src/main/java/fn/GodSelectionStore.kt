package fn

/**
 * Session state shared by the v2 network layer. [refreshing] is true while an access-token
 * refresh is in flight; NetworkBoundResource clears it when the refresh call is refused (401).
 */
class GodSelectionStore {
    @Volatile
    var refreshing: Boolean = false
        private set

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }
}

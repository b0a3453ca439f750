package fn

import com.fennevia.helper.GlobalObservers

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

    /**
     * The user's signed-in and profile-complete state, as another version's profile screen sets it
     * once the user's profile has loaded (ProfileLandingFragment); Utils.isUserLogged reads it.
     */
    fun updateUserState(isLoggedIn: Boolean, isProfileCompleted: Boolean) {
        GlobalObservers.isLoggedIn.set(isLoggedIn)
        GlobalObservers.isProfileCompleted.set(isProfileCompleted)
    }
}

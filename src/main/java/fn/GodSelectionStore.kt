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

    /**
     * Ends the session on sign-out, before the flags are set back (the older logout and
     * delete-account screens: LogoutBottomSheetFragment, ProfileThirdPartyBottomSheetFragment,
     * SettingsFragment). This version keeps no remote-DB session (no Firebase Auth or remote DB on
     * the classpath); of the session this store holds only the token-refresh flag, which it clears.
     */
    fun reset() {
        refreshing = false
    }
}

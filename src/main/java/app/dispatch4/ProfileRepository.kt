package app.dispatch4

import app.api.ReferralClientWrapper
import app.dispatch2.Flow2
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.ui.SuspendTask2
import payment.emit.UserProfileStore

class ProfileRepository(
    val profileApiService: ReferralClientWrapper,
    val profileLocalDataSource: UserProfileStore,
    val tokenManager: TokenManager,
    val userPreferencesManager: AppPreferences,
) {

    /**
     * Each call builds a new Flow2 around a new task bound to this repository, so callers do not
     * share one flow instance.
     */
    fun observeProfile() = Flow2(SuspendTask2(this, null, 29))

}

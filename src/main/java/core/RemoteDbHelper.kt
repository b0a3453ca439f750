package core

import app.preferences.AppPreferences
import com.fennevia.rewards.model.UserDetails

/**
 * The remote-DB helper of the older view-based social sign-in, written from its one caller
 * (SocialLoginBottomSheetFragment): once the signed-in user's profile has loaded it keeps the
 * user's name, email and mobile number in the app's preferences, where the sheet's success event
 * reads them back. A name or email the profile lacks is the one the sign-in provider gave.
 */
class RemoteDbHelper(private val prefs: AppPreferences) {

    fun handleLoggedInUser(
        loginSripadYatra: Boolean,
        data: UserDetails,
        registrationType: String,
        name: String?,
        email: String?
    ) {
        val user = data.user
        prefs.putString("name", user?.name?.ifEmpty { null } ?: name ?: "")
        prefs.putString("email", user?.email?.ifEmpty { null } ?: email ?: "")
        prefs.putString("mobileNumber", user?.contact_number ?: "")
    }
}

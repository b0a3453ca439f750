package auth

import app.preferences.AppPreferences
import app.preferences.TokenManager

/** The id of the user placing an order: the signed-in session's, else the one kept in preferences. */
suspend fun fetchUserInfo(tokenManager: TokenManager, preferences: AppPreferences): String? =
    tokenManager.getUserId() ?: preferences.getStoredUserId()

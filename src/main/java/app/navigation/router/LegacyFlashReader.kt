package app.navigation.router

import android.content.Context
import android.content.SharedPreferences
import app.preferences.LegacyFlashAuth
import app.preferences.LegacyFlashContact
import app.preferences.Session
import org.koin.core.context.GlobalContext

/**
 * Reads the session that the older app versions kept in the "mandir_db" preferences. A session is
 * built only when the access token, refresh token and user id are all non-empty; the guest id is
 * returned either way, an empty one as null. Any failure (no Koin or no Context yet) gives neither.
 */
fun readLegacyFlashAuth(): LegacyFlashAuth = runCatching {
    val preferences = legacyPreferences()
    val guestUserId = preferences.getString("guestUserId", null)?.takeIf { it.isNotEmpty() }
    val accessToken = preferences.getString("access_token", null) ?: ""
    val refreshToken = preferences.getString("refresh_token", null) ?: ""
    val userId = preferences.getString("userId", null) ?: ""
    if (accessToken.isNotEmpty() && refreshToken.isNotEmpty() && userId.isNotEmpty()) {
        val session = Session(
            accessToken = accessToken,
            refreshToken = refreshToken,
            accessTokenExpiry = legacyAccessTokenExpiry(preferences),
            userId = userId,
            phoneNumber = preferences.getString("mobileNumber", null) ?: "",
        )
        LegacyFlashAuth(session, guestUserId)
    } else {
        LegacyFlashAuth(null, guestUserId)
    }
}.getOrDefault(LegacyFlashAuth(null, null))

/**
 * The contact details of the older versions' user, trimmed; null when there is no user id or on
 * any failure. A missing phone number or email becomes "".
 */
fun readLegacyFlashContact(): LegacyFlashContact? = runCatching {
    val preferences = legacyPreferences()
    val userId = preferences.getString("userId", null)?.trim().orEmpty()
    if (userId.isEmpty()) {
        null
    } else {
        LegacyFlashContact(
            userId,
            preferences.getString("mobileNumber", null)?.trim().orEmpty(),
            preferences.getString("email_unmasked", null)?.trim().orEmpty(),
        )
    }
}.getOrNull()

private fun legacyPreferences(): SharedPreferences =
    GlobalContext.get().get<Context>().getSharedPreferences("mandir_db", Context.MODE_PRIVATE)

/** Older builds stored the expiry as a string, newer ones as a long. */
private fun legacyAccessTokenExpiry(preferences: SharedPreferences): Long =
    runCatching { preferences.getLong("access_token_expiry", 0L) }
        .recoverCatching { preferences.getString("access_token_expiry", null)?.toLongOrNull() ?: 0L }
        .getOrDefault(0L)

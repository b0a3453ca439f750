/*
 * Keeps the FCM push token in DataStore and passes it on to MoEngage. ensureToken fetches the
 * token from FirebaseMessaging, while onNewToken takes one from its caller. Both save the token
 * first and then distribute it. A failure to fetch or distribute is logged and recorded in
 * Crashlytics under a "context" custom key. The logs show only the first ten characters of the
 * token.
 */
package payment.flow

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.firebase.MoEFireBaseHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.tasks.await
import logging.AppLogger as AppLog
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class FcmTokenHandler(
    private val context: Context,
    private val dataStore: DataStore<Preferences>
) {
    private val tokenKey = stringPreferencesKey("fcm_token")

    suspend fun ensureToken() {
        // Only fetching the token reports failures; storing and distributing it does not.
        val token = try {
            // await suspends until the Task finishes and throws if the Task fails, which sends
            // control to the catch block.
            FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            AppLog.e("SMNotif", "[FCM] Failed to fetch token")
            // Sets the context key before recordException so that the recorded report carries it.
            mapOf("context" to "fcm_token_fetch_failure").forEach { (key, value) ->
                FirebaseCrashlytics.getInstance().setCustomKey(key, value)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            // Returns early, so nothing is saved or distributed and any token saved earlier stays
            // in place.
            return
        }
        AppLog.d("SMNotif", "[FCM] ensureToken: ${token.take(10)}...")
        // Saves the token before distributing it, so a MoEngage failure still leaves the token
        // stored.
        dataStore.edit { it[tokenKey] = token }
        distributeToken(token)
    }

    suspend fun onNewToken(token: String) {
        AppLog.d("SMNotif", "[FCM] onNewToken: ${token.take(10)}...")
        dataStore.edit { it[tokenKey] = token }
        distributeToken(token)
    }

    /**
     * Catches any exception from MoEngage and does not rethrow it, so both callers finish
     * normally.
     */
    private fun distributeToken(token: String) {
        AppLog.d("SMNotif", "[FCM] Distributing token to MoEngage: ${token.take(10)}...")
        try {
            MoEFireBaseHelper.getInstance().passPushToken(context, token)
            AppLog.d("SMNotif", "[FCM] Token distributed to MoEngage successfully")
        } catch (e: Exception) {
            AppLog.e("SMNotif", "[FCM] MoEngage passPushToken FAILED")
            // Uses the same "context" key with a different value, so it replaces whatever was set
            // earlier.
            mapOf("context" to "moengage_token_distribution_failure").forEach { (key, value) ->
                FirebaseCrashlytics.getInstance().setCustomKey(key, value)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}

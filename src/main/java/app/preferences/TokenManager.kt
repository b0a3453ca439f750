/*
 * Keeps the current session as JSON in a Preferences DataStore and publishes whether a signed-in,
 * non-guest session exists. On construction, a background coroutine first imports legacy auth and
 * contact data, then completes migrationDone, and only then sets the first auth state.
 * loadSession, and every getter built on it, suspends until that gate opens, so no read sees
 * pre-migration data. saveSession writes a session and signals listeners. logout wipes the store
 * but keeps install attribution and the has-logged-in-before flag.
 */
package app.preferences

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import app.ui6.SessionCache
import app.navigation.router.readLegacyAuth as readLegacyFlashAuth
import app.navigation.router.readLegacyContact as readLegacyFlashContact

class TokenManager(
    private val dataStore: DataStore<Preferences>,
    private val analyticsTracker: AnalyticsTracker,
    private val onLogout: suspend () -> Any?,
) {
    // Null until the stored session has been read; then whether a signed-in (non-guest) session
    // is stored.
    private val _authState = MutableStateFlow<Boolean?>(null)
    /**
     * All three properties expose the same flow, and authStateFlow exposes it as mutable, so code
     * outside the class can also set it.
     */
    val authStateFlow = _authState
    val authState: StateFlow<Boolean?> get() = _authState
    val isLoggedIn: StateFlow<Boolean?> get() = _authState
    private val _logoutState = MutableStateFlow<LogoutDestination?>(null)
    val logoutStateFlow = _logoutState
    /**
     * With one spare buffer slot, tryEmit can hand over an emission without suspending while a
     * collector is busy. Emissions beyond that slot are dropped, and with no collectors they are
     * lost.
     */
    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val eventsFlow = _events.asSharedFlow()
    private val _commands = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val commandsFlow = _commands.asSharedFlow()

    // Completed once the legacy migration has run; session reads wait for it.
    private val migrationDone = CompletableDeferred<Unit>()

    init {
        // This scope is not tied to the instance's lifetime, so the work runs to completion
        // regardless of who holds the manager.
        CoroutineScope(Dispatchers.IO).launch {
            migrateLegacyAuth(this@TokenManager)
            backfillLegacyContacts(this@TokenManager)
            migrationDone.complete(Unit)
            // A missing session, a guest session or an undecodable one all give false. For
            // example, stored JSON with isGuest true yields false, not null.
            _authState.value = runCatching { loadSession() }.getOrNull().let { it != null && !it.isGuest }
        }
    }

    /**
     * A stored but empty userId is reported as null, like a missing session; getAccessToken treats
     * an empty token the same way.
     */
    suspend fun getUserId(): String? = loadSession()?.userId?.takeIf { it.isNotEmpty() }

    /** The contact e-mail kept at sign-in (or backfilled from the legacy store), else the session's. */
    suspend fun getEmail(): String? =
        (dataStore.data.first()[userEmailKey] ?: loadSession()?.email)?.takeIf { it.isNotEmpty() }

    /** The display name saved under the same "user_name" key that AppPreferences uses. */
    suspend fun getName(): String? = dataStore.data.first()[userNameKey]?.takeIf { it.isNotEmpty() }

    suspend fun getAccessToken(): String? {
        val session = loadSession()
        val accessToken = session?.accessToken
        return if (!accessToken.isNullOrEmpty()) {
            accessToken
        } else {
            null
        }
    }

    suspend fun loadSession(): Session? {
        // The migration helpers read dataStore directly rather than calling this method, because
        // waiting here from inside the migration would never finish.
        migrationDone.await()
        val preferences = dataStore.data.first()
        val jsonString = preferences[tokenDataKey]
        return if (jsonString != null) {
            // Malformed JSON throws here. Only the startup read wraps this call in runCatching, so
            // other callers receive the exception.
            json.decodeFromString<Session>(jsonString)
        } else {
            null
        }
    }

    suspend fun logout() {
        (analyticsTracker as CamAnalyticsTracker).cam.logout()
        // The values are captured before the edit, because clear() inside it would otherwise lose
        // them.
        val currentPrefs = dataStore.data.first()
        val hadLoggedInBefore = currentPrefs[hasLoggedInBeforeKey] ?: false
        val restoreInstallPrefs = buildMap {
            installKeys.forEach { put(it, currentPrefs[it]) }
        }
        // Wipes every key in one edit, then restores has_logged_in_before (only if it was true)
        // and each install key that held a value, and marks the legacy migration as done.
        dataStore.edit { prefs ->
            prefs.clear()
            // Setting this flag stops migrateLegacyAuth on a later start from signing the user
            // back in from the legacy store.
            prefs[legacyAuthMigrationDoneKey] = true
            if (hadLoggedInBefore) {
                prefs[hasLoggedInBeforeKey] = true
            }
            restoreInstallPrefs.forEach { (key, value) ->
                if (value != null) {
                    prefs[key] = value
                }
            }
        }
        SessionCache.userState.value = null
        SessionCache.profileState.value = null
        // The state becomes false rather than null, so observers see a finished signed-out state,
        // and onLogout runs only after that.
        _authState.value = false
        onLogout.invoke()
    }

    suspend fun saveSession(session: Session) {
        // This uses the default compact Json, while migration writes with the pretty-printing
        // instance; loadSession decodes both forms.
        val jsonString = Json.encodeToString(session)
        dataStore.edit { prefs ->
            prefs[tokenDataKey] = jsonString
        }
        // Guest sessions publish false even though a session is now stored.
        _authState.value = !session.isGuest
        if (!session.isLocal) {
            // Local sessions are saved without notifying eventsFlow. Both emissions are
            // best-effort and dropped when the buffer is full.
            _events.tryEmit(Unit)
        }

        val token = session.accessToken
        if (!token.isNullOrEmpty()) {
            _commands.tryEmit(token)
        }
    }

    private companion object {
        private val phoneNumberKey = stringPreferencesKey("phone_number")
        private val countryCodeKey = stringPreferencesKey("country_code")
        private val userEmailKey = stringPreferencesKey("user_email")
        private val userNameKey = stringPreferencesKey("user_name")
        private val tokenDataKey = stringPreferencesKey("token_data")
        private val guestUserIdKey = stringPreferencesKey("guest_user_id")
        private val legacyAuthMigrationDoneKey = booleanPreferencesKey("legacy_auth_migration_done")
        /**
         * These two flags are removed whenever the legacy migration actually runs.
         */
        private val mediaBlockedKeys = listOf(
            booleanPreferencesKey("media_camera_blocked"),
            booleanPreferencesKey("media_mic_blocked"),
        )

        private val hasLoggedInBeforeKey = booleanPreferencesKey("has_logged_in_before")
        /**
         * Attribution values in these keys survive logout; each one that held a value is written
         * back after the wipe.
         */
        private val installKeys = listOf(
            stringPreferencesKey("install_landing_deeplink_url"),
            stringPreferencesKey("install_utm_source"),
            stringPreferencesKey("install_utm_medium"),
            stringPreferencesKey("install_utm_campaign"),
            stringPreferencesKey("install_utm_content"),
            stringPreferencesKey("install_utm_term"),
            stringPreferencesKey("acq_utm_campaign"),
            stringPreferencesKey("install_appsflyer_conversion_data_json"),
            stringPreferencesKey("install_facebook_conversion_data_json"),
            stringPreferencesKey("appsflyer_deeplink_payload_json"),
            stringPreferencesKey("install_referrer_raw"),
            stringPreferencesKey("install_installer_package_name"),
            stringPreferencesKey("paywall_deeplink_params_json"),
        )

        private val membershipPaywallCampaignsKey = stringSetPreferencesKey("membership_paywall_campaigns")

        /**
         * Pretty printing is used only for sessions written by the legacy migration.
         */
        private val json: Json = Json {
            prettyPrint = true
        }

        suspend fun backfillLegacyContacts(tokenManager: TokenManager) {
            // Failures are logged and swallowed, so the init coroutine always reaches
            // migrationDone.complete; an escaping exception would leave every loadSession call
            // waiting forever.
            runCatching {
                val legacyContact = readLegacyFlashContact() ?: return
                if (legacyContact.phoneNumber.isBlank() && legacyContact.email.isBlank()) return
                tokenManager.dataStore.edit { prefs ->
                    if (legacyContact.phoneNumber.isNotBlank() && prefs[phoneNumberKey].isNullOrEmpty()) {
                        prefs[phoneNumberKey] = legacyContact.phoneNumber
                    }
                    if (legacyContact.email.isNotBlank() && prefs[userEmailKey].isNullOrEmpty()) {
                        prefs[userEmailKey] = legacyContact.email
                    }
                }
            }.onFailure {
                Log.d("TokenManager", "Legacy contact backfill failed")
            }
        }

        suspend fun migrateLegacyAuth(tokenManager: TokenManager) {
            runCatching {
                val currentPrefs = tokenManager.dataStore.data.first()
                val currentSessionJson = currentPrefs[tokenDataKey]
                // An existing session skips migration entirely without setting the done flag.
                if (currentSessionJson != null) return

                val migrationDone = currentPrefs[legacyAuthMigrationDoneKey] == true
                if (migrationDone) return

                val legacyAuth = readLegacyFlashAuth()
                tokenManager.dataStore.edit { prefs ->
                    val blockedKeys = mediaBlockedKeys
                    // The flag is set even when the legacy store has no token, so the legacy read
                    // happens once.
                    prefs[legacyAuthMigrationDoneKey] = true
                    for (blockedKeyIndex in blockedKeys.indices) {
                        val blockedKey = blockedKeys[blockedKeyIndex]
                        prefs.remove(blockedKey)
                    }
                    // Leaving the block early still commits the flag and the flag removals made
                    // above.
                    val legacySession = legacyAuth.token ?: return@edit
                    prefs[tokenDataKey] = json.encodeToString(legacySession)
                }
                if (legacyAuth.token != null) {
                    Log.d("TokenManager", "Legacy flash login migrated successfully")
                }
            }.onFailure {
                Log.d("TokenManager", "Legacy auth migration failed")
            }
        }
    }
}

/*
 * Turns Play Install Referrer details into stored install attribution and a deferred deeplink.
 * loadReferrerDetails reads from a connected client and passes the details to
 * handleReferrerDetails, which copies the fields and launches processInstallReferrer on scope. By
 * default that scope runs on the IO dispatcher under a SupervisorJob, so one failed job does not
 * cancel the others. processInstallReferrer writes the raw referrer and first-seen utm values in
 * one DataStore edit, then picks a deeplink and records the outcome through storeSdkResult.
 * installReferrerClient is the shared connection, which disconnectReferrerClient ends and clears.
 */
package app.di6

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.analytics7.AnalyticsReporter
import app.preferences.AppPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.fennevia.common.navigation.AttributionSource
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * InstallReferrerHandler
 *
 * Gathers the deferred deeplink from the Google Play InstallReferrer API.
 */
class InstallReferrerHandler(
    internal val context: Context,
    private val userPreferencesManager: AppPreferences,
    private val deeplinkHandler: DeeplinkHandler,
    private val camGlobalPropertyManager: AnalyticsReporter,
    // Coroutine scope for parsing Install Referrer off the main thread
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {

    /**
     * A null value means no connection is held. disconnectReferrerClient resets it to null.
     */
    internal var installReferrerClient: InstallReferrerClient? = null

    companion object {
        /**
         * These are matched against the trimmed, lowercased value, so " (Not Set) " and "Organic"
         * both count as absent.
         */
        private val ignoredSourceValues = setOf(
            "(not set)",
            "not set",
            "organic",
            "(organic)",
            "none",
            "null",
            "",
            "google-play",
            "google play",
            "googleplay"
        )

        /**
         * Searched first, in declaration order: with both "af_dp" and "deep_link" present, "af_dp"
         * wins.
         */
        private val deeplinkParamKeys = setOf(
            "af_dp",
            "deep_link",
            "deep_link_value",
            "deeplink_value",
            "target_url"
        )

        /**
         * This is the fallback set. Only "deferred_deeplink" is new here, because the other keys
         * were already tried in deeplinkParamKeys.
         */
        private val deferredDeeplinkKeys = setOf(
            "deep_link",
            "deferred_deeplink",
            "deep_link_value",
            "deeplink_value"
        )

        /**
         * Returns the decoded and trimmed value with its original case. For example,
         * "utm_source=%20Google" gives "Google", while "utm_source=Organic" gives null.
         */
        private fun getValidQueryParam(uri: Uri, key: String): String? {
            val value = uri.getQueryParameter(key)?.trim()
            if (value.isNullOrBlank()) return null

            val normalizedValue = value.lowercase()
            if (normalizedValue in ignoredSourceValues) return null

            return value
        }

        private fun decryptAesGcm(hexCipherText: String, hexIv: String): String? {
            return runCatching {
                val keySpec = SecretKeySpec(hexToBytes("null"), "AES")

                val cipher = Cipher.getInstance("AES/GCM/NoPadding")

                val spec = GCMParameterSpec(128, hexToBytes(hexIv))
                cipher.init(Cipher.DECRYPT_MODE, keySpec, spec)

                val decrypted = cipher.doFinal(hexToBytes(hexCipherText))
                String(decrypted, Charsets.UTF_8)
            }.getOrNull()
        }

        private fun hexToBytes(hex: String): ByteArray {
            val len = hex.length
            val data = ByteArray(len / 2)
            for (i in 0 until len / 2) {
                data[i] =
                    ((Character.digit(hex[i * 2], 16) shl 4) +
                            Character.digit(hex[i * 2 + 1], 16)).toByte()
            }
            return data
        }
    }

    internal fun handleReferrerDetails(details: ReferrerDetails) {
        // A null referrer becomes "", which later parses to a URI with no parameters, so it is
        // recorded as nothing received.
        val referrerString = details.installReferrer.orEmpty()
        val clickTs = details.referrerClickTimestampSeconds
        val installTs = details.installBeginTimestampSeconds
        // A failure reading the instant flag leaves it null instead of aborting the whole
        // referrer.
        val instant = runCatching { details.googlePlayInstantParam }.getOrNull()

        dLog(TAG_DEEPLINK) {
            buildString {
                append("INSTALL_REFERRER | raw=")
                append(referrerString)
                append(" | clickTs=")
                append(clickTs)
                append(" | installTs=")
                append(installTs)
                append(" | instant=")
                append(instant)
            }
        }

        // Only plain copied values go into the job, so disconnecting the client right after this
        // returns does not affect processing.
        scope.launch {
            processInstallReferrer(referrerString, clickTs, installTs, instant)
        }
    }

    private fun getInstallerPackage(): String? {
        return try {
            // API 30 and above use getInstallSourceInfo. Older releases fall back to the
            // deprecated getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName)
                    .installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            dLog(TAG_DEEPLINK) { "INSTALL_REFERRER | installer package lookup failed: ${e.message}" }
            Exception("InstallReferrer installer package lookup failed", e).reportToCrashlytics()
            null
        }
    }

    /**
     * Reads the referrer from the connected client (on the handler's scope); a failed read counts
     * as no referrer. The connection is closed either way.
     */
    internal fun loadReferrerDetails(client: InstallReferrerClient) {
        try {
            handleReferrerDetails(client.installReferrer)
        } catch (e: Exception) {
            Exception("InstallReferrer read failed", e).reportToCrashlytics()
            onReferrerUnavailable()
        } finally {
            // On the failure path, onReferrerUnavailable has already disconnected, and this second
            // call only finds the field null.
            disconnectReferrerClient()
        }
    }

    /** No referrer will arrive (no Play Store, a failed connection): recorded as nothing received. */
    fun onReferrerUnavailable() {
        dLog(TAG_DEEPLINK) { "INSTALL_REFERRER | unavailable" }
        deeplinkHandler.storeSdkResult("install_referrer", "nothing_received")
        disconnectReferrerClient()
    }

    /**
     * Stores the installing store's package (the report's app_store) when it differs from the
     * stored one, so repeated launches with the same store write nothing.
     */
    internal suspend fun recordInstallerPackage() {
        // An unknown installer is compared and stored as the empty string.
        val installer = getInstallerPackage().orEmpty()
        if (userPreferencesManager.getInstallInstallerPackageName() != installer) {
            userPreferencesManager.dataStore.edit { it[stringPreferencesKey("install_installer_package_name")] = installer }
            dLog(TAG_DEEPLINK) { "INSTALL_REFERRER | app_store=$installer" }
        }
    }

    /**
     * The referrer is a query string ("utm_source=...&utm_medium=...&deep_link=..."). It is kept
     * raw, its utm values are stored as the install's (first install wins, unattributed values
     * skipped), and a deeplink among its parameters is handed to the deeplink handler.
     */
    private suspend fun processInstallReferrer(referrer: String, clickTs: Long, installTs: Long, instant: Boolean?) {
        val uri = runCatching { Uri.parse("https://referrer.invalid/?$referrer") }.getOrNull()
        // A single edit applies the raw string and the utm keys together. The raw referrer is
        // overwritten on every call, unlike the utm values.
        userPreferencesManager.dataStore.edit { prefs ->
            prefs[stringPreferencesKey("install_referrer_raw")] = referrer
            if (uri != null) {
                // The first install's values are kept: a stored non-blank value is not replaced.
                for (name in listOf("utm_source", "utm_medium", "utm_campaign", "utm_content", "utm_term")) {
                    val value = AppPreferences.normalizeCampaign(getValidQueryParam(uri, name))
                    val key = stringPreferencesKey("install_$name")
                    // For example, if install_utm_source is already "google" and this referrer
                    // says "facebook", "google" is kept.
                    if (!value.isNullOrBlank() && prefs[key].isNullOrBlank()) prefs[key] = value
                }
                // This receives the raw validated campaign, not the normalized one, along with
                // this edit's prefs, so whatever it writes through them joins the same update.
                userPreferencesManager.storeInstallCampaign(prefs, getValidQueryParam(uri, "utm_campaign"))
            }
        }
        // A null URI yields no deeplink. Otherwise, the first valid value from the primary keys is
        // used, then from the fallback keys.
        val deeplink = uri?.let {
            deeplinkParamKeys.firstNotNullOfOrNull { key -> getValidQueryParam(it, key) }
                ?: deferredDeeplinkKeys.firstNotNullOfOrNull { key -> getValidQueryParam(it, key) }
        }
        dLog(TAG_DEEPLINK) { "INSTALL_REFERRER | deeplink=$deeplink | clickTs=$clickTs | installTs=$installTs | instant=$instant" }
        if (deeplink != null) {
            // The deeplink is recorded as received before the handler starts acting on it.
            deeplinkHandler.storeSdkResult("install_referrer", "deeplink_received", deeplink)
            deeplinkHandler.handleDeferredSdkDeeplink(deeplink, AttributionSource.INSTALL_REFERRER)
        } else {
            deeplinkHandler.storeSdkResult("install_referrer", "nothing_received")
        }
    }

    fun disconnectReferrerClient() {
        // Errors from endConnection are swallowed, and the field is cleared in every case.
        runCatching {
            installReferrerClient?.endConnection()
        }
        installReferrerClient = null
    }

}

package app.deeplink

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLogger
import org.json.JSONObject

// Coroutine bodies that persist values delivered by AppsFlyer and log them.

internal suspend fun AppsFlyerDeeplink.saveUdlReferralCode(code: String) {
    // A referral code is stored through the same pending deeplink URL slot used for links.
    userPreferencesManager.setPendingDeeplink(code)
    AppLogger.d("Deeplink", "APPSFLYER_UDL | referral code=$code")
}

internal suspend fun AppsFlyerDeeplink.persistAppsFlyerUid(uid: String) {
    // The uid is saved before it is logged.
    userPreferencesManager.saveAppsFlyerUid(uid)
    AppLogger.d("Deeplink", "APPSFLYER_INIT | uid saved=$uid")
}

/**
 * Keeps AppsFlyer's conversion data (as JSON) for the attribution report: always as the latest, and
 * on the first launch also as the install's; then the analytics properties are synced. Data that
 * cannot be serialized is reported and stored as "{}".
 */
internal suspend fun AppsFlyerDeeplink.storeAppsFlyerAttributionForAnalytics(data: Map<String, Any?>?, isFirstLaunch: Boolean) {
    val conversionJson = try {
        JSONObject(data as Map<*, *>).toString()
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("AppsFlyer conversionData JSON serialize failed", e))
        "{}"
    }
    userPreferencesManager.dataStore.edit { it[stringPreferencesKey("appsflyer_conversion_data_json")] = conversionJson }
    if (isFirstLaunch) {
        userPreferencesManager.dataStore.edit { it[stringPreferencesKey("install_appsflyer_conversion_data_json")] = conversionJson }
    }
    camGlobalPropertyManager.syncProperties()
}

/**
 * The first launch's attribution as the install's utm values (install_utm_*): the first install
 * wins, so a stored non-blank value is not replaced; blank values are skipped.
 */
internal suspend fun AppsFlyerDeeplink.storeTrackingParams(source: String?, medium: String?, campaign: String?, content: String?, term: String?) {
    userPreferencesManager.dataStore.edit { prefs ->
        val values = listOf("utm_source" to source, "utm_medium" to medium, "utm_campaign" to campaign, "utm_content" to content, "utm_term" to term)
        for ((name, raw) in values) {
            val value = AppPreferences.normalizeCampaign(raw)
            val key = stringPreferencesKey("install_$name")
            if (!value.isNullOrBlank() && prefs[key].isNullOrBlank()) prefs[key] = value
        }
        userPreferencesManager.storeInstallCampaign(prefs, campaign)
    }
    AppLogger.d("Deeplink", "APPSFLYER_CONVERSION | install utm source=$source medium=$medium campaign=$campaign")
}

/**
 * The conversion's attribution as the latest utm values, with the click ids it carries
 * (fb_click_id, else fbclid; gclid); blank values leave what is stored, and without a campaign the
 * install campaign stands in.
 */
internal suspend fun AppsFlyerDeeplink.storeLanvomexWidgetAfAttribution(
    conversionData: Map<String, Any?>,
    source: String,
    medium: String,
    campaign: String,
    content: String,
    term: String,
) {
    val facebookClickId = conversionData["fb_click_id"]?.toString() ?: conversionData["fbclid"]?.toString()
    val googleClickId = conversionData["gclid"]?.toString()
    userPreferencesManager.dataStore.edit { editor ->
        val values = listOf("utm_source" to source, "utm_medium" to medium, "utm_campaign" to campaign, "utm_content" to content, "utm_term" to term)
        for ((name, raw) in values) {
            AppPreferences.normalizeCampaign(raw)?.let { editor[stringPreferencesKey(name)] = it }
        }
        facebookClickId?.let { editor[stringPreferencesKey("utm_fbclid")] = it }
        googleClickId?.let { editor[stringPreferencesKey("utm_gclid")] = it }
        AppPreferences.applyUtmCampaignFallback(userPreferencesManager, editor, campaign)
    }
}

package com.fennevia.helper

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.fennevia.v2.analytics.helper.MqttAnalytics
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.splash.data.model.ExperimentConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import app.preferences.AppPreferences
import analytics.AnalyticsModel
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.facebook.appevents.InternalAppEventsLogger as m_2

class Analytics
@Inject
constructor(@ApplicationContext val context: Context, val appDatabase: AppDatabaseProvider) {

    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    lateinit var prefsInstance: AppPreferences
    var mqttAnalytics: MqttAnalytics? = null
    private var experiments: List<ExperimentConfig>? = null

    companion object {
    }

    // Copies every key of the JSON object into a bundle as a string; keys that fail are skipped.
    fun covertJsonToBundle(jsonObject: JSONObject?): Bundle? {
        // The outer catch returns null only if building the bundle itself fails; a null input
        // yields an empty bundle.
        return try {
            val bundle = Bundle()
            val iterator = jsonObject?.keys()
            while (iterator?.hasNext() == true) {
                // Per-key catch lets one bad value be skipped without losing the keys already
                // copied.
                try {
                    val key = iterator.next()
                    // A JSON null value is stored as the string "null".
                    bundle.putString(key, jsonObject?.getString(key).toString())
                } catch (_: Exception) { }
            }
            bundle
        } catch (_: Exception) {
            null
        }
    }

    // Returns null when the package lookup fails, and versionName itself may be null.
    fun getAppVersion(context: Context): String? {
        return try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    fun getExperimentsFromLocalDb() {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO dispatcher and assigns the field without synchronisation, so a reader
            // may observe the previous list or null.
            experiments = appDatabase?.db?.experimentConfigDao?.getAllExperimentConfigs()
        }
    }

    fun logEvent(
        event: String,
        eventType: String,
        subType: String? = null,
        source: String? = null,
        location: String? = null,
        bottomNavigationId: String? = null,
        attr1: String? = null,
        attr2: String? = null,
        attr3: String? = null,
        attr4: String? = null,
        attr5: String? = null,
        attr6: String? = null,
        externalEventName: String? = "",
        platform: String? = null,
        isCleverTapEvent: Boolean = false,
        changedCleverTapName: String? = null,
        isMixpanelEvent: Boolean = false,
        isMqttEvent: Boolean = false,
        branchLinkProperties: JSONObject? = null,
        mixpanel: JSONObject? = null,
        isFacebookEvent: Boolean = false,
        facebookEventName: String = "",
        clevertapAdditionalAttr: String = ""
    ): AnalyticsModel {

        // Starts an asynchronous reload of the experiment list on every call; the result is not
        // awaited, so this event never sees the list it triggers.
        getExperimentsFromLocalDb()

        if (isFacebookEvent) {
            try {
                // Any failure in the Facebook path is swallowed so it cannot block the remaining
                // sinks.
                m_2(context, null).apply {
                    // When mixpanel is null the bundle is empty but still sent; an empty
                    // facebookEventName falls back to event.
                    covertJsonToBundle(mixpanel)?.let { logEvent(facebookEventName.ifEmpty { event }, it) }
                }
            } catch (_: Exception) { }
        }

        if (isMqttEvent) {
            // The push runs on the IO dispatcher and any exception is swallowed, so a failed push
            // never stops the Firebase log below.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val mapToSend: JsonObject = getMqttJsonProperty(mixpanel)

                    val localAnalyticsData = appDatabase?.etlConfigModelDao?.getEtlConfigModel()
                    val mqtt = localAnalyticsData?.mqtt

                    // Without a stored config every event is pushed; otherwise only tracked ones
                    if (localAnalyticsData == null) {
                        pushEvent(event, source, eventType, subType.toString(), mapToSend)
                    } else {
                        // A stored config that is inactive, or has no mqtt section, pushes
                        // nothing.
                        if (mqtt?.is_active == true) {
                            val trackedEvents = mqtt.tracked_events
                            // A tracked list holding "ALL" acts as a wildcard; otherwise the exact
                            // event name must be listed.
                            if (trackedEvents?.contains(event) == true || trackedEvents?.contains("ALL") == true) {
                                pushEvent(event, source, eventType, subType.toString(), mapToSend)
                            }
                        }
                    }
                } catch (_: Exception) { }
            }
        }

        // Every "click" subtype goes to CleverTap even when isCleverTapEvent is false.
        val cleverTapEvent: Boolean = (subType == "click") || isCleverTapEvent

        // Falls back to the guest id when the logged-in id is null or empty; the result may still
        // be empty or null.
        val userId = prefsInstance.getString("userId", "").let {
            if (it == null || it == "") prefsInstance.getString("guestUserId", "") else it
        }

        // Keeps only letters, digits, underscore and space, so a key like "$og-title" becomes
        // "branch_ogtitle"; two keys that differ only in stripped characters collapse to one
        // entry, the last written winning.
        val pattern = Pattern.compile("[^A-Za-z0-9_ ]")
        val propertiesBranch = JSONObject()

        branchLinkProperties?.keys()?.forEach { key ->
            val finalKey = pattern.matcher(key).replaceAll("")
            propertiesBranch.put("branch_$finalKey", branchLinkProperties.get(key).toString())
        }

        val ipAddress = prefsInstance.getString("ip", "")
        val ipV4 = if (isIpV4(ipAddress.toString())) ipAddress.toString() else ""

        // Any address that fails the IPv4 check lands here, so an empty or malformed stored "ip"
        // value is reported as ipV6 rather than dropped.
        val ipV6 = if (isIpV4(ipAddress.toString())) "" else ipAddress.toString()

        val bottomNavId = bottomNavigationId
        val netConnected: Boolean = try {
            DeviceDetails.isNetConnectedInt(context)
        } catch (_: Exception) { false }
        val currentInternetSpeedTier: String =
            prefsInstance.getString("current_internet_speed_tier_for_event", "tier_5") ?: "tier_5"
        val currentInternetSpeedBPerS: String =
            prefsInstance.getString("current_internet_speed_b_per_s", "0") ?: "0"
        val prefs = prefsInstance.sharedPreferences
        val activeAlarmsCount = prefs.getInt("active_alarms_count", 0)
        val activeRemindersCount = prefs.getInt("active_reminders_count", 0)
        val isLoggedIn = GlobalObservers.isLoggedIn.get()
        val gaid = prefsInstance.getString("gaid", "")
        val currentTimeStamp = System.currentTimeMillis()
        val deviceName = getDeviceName()
        val deviceOs = Build.VERSION.RELEASE
        val appVersion = getAppVersion(context)
        // Fixed in code, not read from the package info, so it can differ from appVersion.
        val appVersionCode = 215
        val sessionId = prefsInstance.getString("session_id", "")
        val branchLink = propertiesBranch.toString()
        // A null mixpanel object becomes the literal string "null" here.
        val mixpanelString = mixpanel.toString()
        val lastUserCode = prefsInstance.getString("last_user_code", "")?.ifEmpty { null }
        val selectedLanguage: String = prefsInstance.getString("selected_language", "hi") ?: "hi"
        val deviceId : String = prefsInstance.getString("ANDROID_ID", "") ?: ""
        val variant = prefsInstance.getString("variant_name", "new_mandir_variant_1") ?: "new_mandir_variant_1"
        val performanceClass: String? = prefsInstance.getString("performance_class", "")
        val maxCpuFrequency: Int = prefs.getInt("max_cpu_frequency", 0)
        val availableMemory: Long = prefs.getLong("available_memory", 0)
        val totalMemory: Long = prefs.getLong("total_memory", 0)
        val memoryClass: Int = prefs.getInt("memory_class", 0)
        val cpuCount: Int = prefs.getInt("cpu_count", 0)
        val countryCode = prefsInstance.getString("device_county_code", "IN") ?: "IN"
        val timeZoneId = prefsInstance.getString("device_time_zone_id", "Asia/Kolkata") ?: "Asia/Kolkata"
        val daysSinceInstall: Int = prefs.getInt("days_since_install", 0)
        val daysActive: Int = prefs.getInt("days_active", 0)
        // The "0" fallback applies only when the stored value is null; a missing key yields the
        // empty default.
        val coins = prefsInstance.getString("COINS", "") ?: "0"
        val deviceSegment = Utils.generateDeviceSegment(prefsInstance.getString("ANDROID_ID", "") ?: "")

        val analyticsModel = AnalyticsModel(
            eventName = event,
            eventType = eventType,
            subType = subType,
            source = source,
            location = location,
            isLoggedIn = isLoggedIn,
            bottomNavId = bottomNavId,
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            userId = userId,
            gaid = gaid,
            platform = platform,
            timestamp = currentTimeStamp,
            deviceName = deviceName,
            deviceOs = deviceOs,
            appVersion = appVersion,
            appVersionCode = appVersionCode,
            sessionId = sessionId,
            isNetConnected = netConnected,
            branchLink = branchLink,
            mixpanel = mixpanelString,
            ipV4 = ipV4,
            ipV6 = ipV6,
            lastUserCode = lastUserCode,
            selectedLanguage = selectedLanguage,
            deviceId = deviceId,
            variant = variant,
            currentInternetSpeedTier = currentInternetSpeedTier,
            currentInternetSpeedBPerS = currentInternetSpeedBPerS,
            performanceClass = performanceClass,
            memoryClass = memoryClass,
            cpuCount = cpuCount,
            totalMemory = totalMemory,
            availableMemory = availableMemory,
            maxCpuFrequency = maxCpuFrequency,
            countryCode = countryCode,
            timeZoneId = timeZoneId,
            daysSinceInstall = daysSinceInstall,
            daysActive = daysActive,
            coins = coins,
            activeAlarms = activeAlarmsCount,
            activeReminders = activeRemindersCount,
            deviceSegment = deviceSegment
        )

        if (cleverTapEvent) {
            val cleverTapEventName = changedCleverTapName ?: event
            val cleverTapProperties = getMapUserProperties(cleverTapEventName, analyticsModel, branchLinkProperties, clevertapAdditionalAttr)
            fireCleverTapEvent(context = context, event = cleverTapEventName, props = cleverTapProperties)
        }

        if (isMixpanelEvent) {
            fireMixpanelEvent(event, analyticsModel, mixpanel ?: JSONObject(), branchLinkProperties)
        }

        // Only the empty string triggers the fallback; passing null explicitly reaches the
        // non-null assertion below and throws.
        val finalEventName = if (externalEventName == "") event else externalEventName
        val firebaseEvent = getBundle(analyticsModel, branchLinkProperties)

        // prefsInstance must be initialised before logEvent is called, otherwise the reads above
        // throw before reaching this line.
        firebaseAnalytics.logEvent(finalEventName!!, firebaseEvent)

        return analyticsModel
    }

    // Logs the event only while the preference marks it pending, then marks it recorded without
    // clearing other one-time flags.
    fun recordOneTimeEvents(eventName: String, source: String) {
        if (prefsInstance.isOneTimeEventPending(eventName)) {
            logEvent(
                event = eventName,
                eventType = "user",
                subType = "impression",
                source = source,
                isCleverTapEvent = true
            )
            // Marked only after logEvent returns; if logEvent throws, the event stays pending and
            // fires again on the next call.
            prefsInstance.markOneTimeEventRecorded(eventName, clearAll = false)
        }
    }

    // Same once-only rule as recordOneTimeEvents, keyed on the "first_" prefixed name, so "open"
    // is tracked as "first_open" independently of "open".
    fun recordOneTimeEventsFirst(
        event: String, eventType: String, subType: String?, source: String,
        attr1: String? = null, attr2: String? = null, attr3: String? = null,
        attr4: String? = null, attr5: String? = null, attr6: String? = null,
        isCleverTapEvent: Boolean, mixpanel: JSONObject?
    ) {
        // This prefixed name is both the pending-flag key and the logged event name.
        val firstEventName = "first_$event"

        if (prefsInstance.isOneTimeEventPending(firstEventName)) {
            logEvent(
                event = firstEventName,
                eventType = eventType,
                subType = subType,
                source = source,
                attr1 = attr1,
                attr2 = attr2,
                attr3 = attr3,
                attr4 = attr4,
                attr5 = attr5,
                attr6 = attr6,
                isCleverTapEvent = isCleverTapEvent,
                mixpanel = mixpanel
            )
            prefsInstance.markOneTimeEventRecorded(firstEventName, clearAll = false)
        }
    }

}

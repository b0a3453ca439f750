package com.fennevia.helper

import android.content.Context
import android.os.Build
import android.os.Bundle

import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.fennevia.rewards.model.Transaction
import com.fennevia.v2.analytics.helper.MqttAnalytics
import com.fennevia.v2.analytics.util.MqttEventsDataUtil
import com.fennevia.v2.common.util.GsonUtils
import com.fennevia.v2.splash.data.model.ExperimentConfig

import app.preferences.AppPreferences
import analytics.AnalyticsModel
import tracking.MixpanelTracker

import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

class Analytics(private val context: Context) {

    private var mqttAnalytics: MqttAnalytics?
    private lateinit var prefsInstance: AppPreferences
    private var experiments: List<ExperimentConfig>? = null
    private val mqttEventsDataUtil: MqttEventsDataUtil?


    private fun fireCleverTapEvent(context: Context, event: String, props: HashMap<String, Any?>) {

        // getDefaultInstance can return null, and in that case the event is silently not sent.
        val clTapInstance = CleverTapAPI.getDefaultInstance(context, null)
        clTapInstance?.pushEvent(event, props)
    }

    private fun fireMixpanelEvent(event: String, model: AnalyticsModel, props: JSONObject?, branchLinkProps: JSONObject? = null) {
        // The super property bundle is rebuilt on every iteration. Its entries replace any
        // same-named keys already in props. When props is null, nothing is added, and the event is
        // tracked without properties.
        for (bundleKey in getSuperPropertyBundle(model, branchLinkProps).keySet()) {
            try {
                props?.put(bundleKey, JSONObject.wrap(getSuperPropertyBundle(model, branchLinkProps).get(bundleKey)))
            } catch (e: JSONException) {
            }
        }
        if (experiments != null) {
            val ab = JSONObject()
            for (c in experiments!!) {
                try {
                    ab.put(c.code, c.variant.code)
                } catch (e: JSONException) {
                }
            }
            // Maps each experiment code to its variant code. If two experiments share a code, the
            // later one wins.
            props?.put("experiments", ab)
        }
        try {
            val gson = Gson()
            // Falls back to "{}" when no transactions are stored. Any parse or conversion failure
            // only leaves out the "transactions" key; the event is still tracked.
            val transactions: Transaction = gson.fromJson(prefsInstance.prefs.getString("transactions", "{}"), Transaction::class.java)
            val jsonObject = JSONObject(GsonUtils.toJson(transactions))
            props?.put("transactions", jsonObject)
        } catch (e: java.lang.Exception) {
        }
        val mixpanel = MixpanelTracker.getInstance(context)
        // Opting out stops only the Mixpanel send. The CleverTap and MQTT paths do not check it.
        if (!mixpanel.hasOptedOut()) {
            mixpanel.track(event, false, props)
        }
    }

    private fun getBundle(model: AnalyticsModel, branchLinkProps: JSONObject? = null): Bundle {
        val props = Bundle()
        props.putString("event", model.eventName)
        props.putString("event_type", model.eventType)
        props.putString("sub_type", model.subType)
        props.putString("source", model.source)
        props.putString("location", model.location)
        // A null login state is reported as false, not left out, and so is the online status
        // below.
        props.putBoolean("login_status", model.isLoggedIn ?: false)
        props.putString("attr1", model.attr1)
        props.putString("attr2", model.attr2)
        props.putString("attr3", model.attr3)
        props.putString("attr4", model.attr4)
        props.putString("attr5", model.attr5)
        props.putString("attr6", model.attr6)
        props.putString("user_id", model.userId)
        props.putString("device_id", model.gaid)
        props.putString("platform", model.platform)
        props.putLong("timestamp", model.timestamp)
        props.putString("device_name", model.deviceName)
        props.putString("os_version", model.deviceOs)
        props.putString("app_version", model.appVersion)
        props.putInt("version_code", model.appVersionCode)
        props.putString("session_id", model.sessionId)
        props.putBoolean("online_status", model.isNetConnected ?: false)
        props.putString("bottom_nav_code", model.bottomNavId)
        props.putString("ipv4", model.ipV4)
        props.putString("ipv6", model.ipV6)
        props.putString("language", model.selectedLanguage)
        props.putString("system_id", model.deviceId)
        props.putString("experiment_variant", model.variant)
        props.putString("internet_speed_tier", model.currentInternetSpeedTier)
        props.putString("internet_speed", model.currentInternetSpeedBPerS)
        props.putString("sm_country_code", model.countryCode)
        props.putString("sm_time_zone", model.timeZoneId)
        // Missing counters get fixed defaults: 0 days since install, 1 active day and "0" coins.
        // These match the other property builders in this class.
        props.putInt("days_since_install", model.daysSinceInstall ?: 0)
        props.putInt("days_active", model.daysActive ?: 1)
        props.putString("coins", model.coins ?: "0")
        props.putInt("count_alarm", model.activeAlarms)
        props.putInt("count_reminder", model.activeReminders)
        props.putInt("device_segment", model.deviceSegment)

        props.putInt("perf_cpu_count", model.cpuCount)
        props.putInt("perf_memory_class", model.memoryClass)
        props.putLong("perf_total_memory", model.totalMemory)
        props.putLong("perf_available_memory", model.availableMemory)
        props.putInt("perf_max_cpu_frequency", model.maxCpuFrequency)
        props.putString("perf_class", model.performanceClass)


        // Every character outside letters, digits, underscore and space is removed from branch
        // keys. For example "~utm-source!" becomes "branch_utmsource". Keys that reduce to the
        // same name collide, and the last one read wins.
        val pattern = Pattern.compile("[^A-Za-z0-9_ ]")
        branchLinkProps?.let {
            val keys = branchLinkProps.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val filteredKey = pattern.matcher(key).replaceAll("")
                    props.putString("branch_$filteredKey", branchLinkProps.get(key).toString())
                }
            }
        }
        return props
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // When the model already starts with the manufacturer, ignoring case, only the model is
        // used. For example manufacturer "samsung" with model "Samsung SM-A515" gives just the
        // model; otherwise the two are joined with a space.
        return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            capitalize(model) ?: ""
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    private fun getMapUserProperties(eventName: String = "", model: AnalyticsModel, branchLinkProps: JSONObject? = null,
                                     clevertapAdditionalAttr: String = ""):
            HashMap<String, Any?> {
        val map = HashMap<String, Any?>()


        map["event_type"] = model.eventType as String
        map["sub_type"] = model.subType as String
        map["attr1"] = model.attr1 ?: ""
        map["attr2"] = model.attr2 ?: ""
        map["attr3"] = model.attr3 ?: ""
        map["attr4"] = model.attr4 ?: ""
        map["attr5"] = model.attr5 ?: ""
        // attr6 is passed through assignAttr6OnClevertap together with the event name and extra
        // attribute, so CleverTap may receive a different attr6 than the other trackers.
        map["attr6"] = assignAttr6OnClevertap(eventName, model.attr6 ?: "", clevertapAdditionalAttr)
        map["user_id"] = model.userId as String
        map["device_id"] = model.gaid as String
        map["device_name"] = model.deviceName as String
        map["ipv4"] = model.ipV4 as String
        map["ipv6"] = model.ipV6 as String
        // Read from preferences, not the model, so it reflects the last stored IP even when the
        // model IPs are newer.
        map["last_stored_ip"] = prefsInstance.get("last_stored_ip", "") as String
        map["last_referral_by_user_code"] = model.lastUserCode
        map["language"] = model.selectedLanguage

        map["system_id"] = model.deviceId

        map["experiment_variant"] = model.variant

        map["internet_speed_tier"] = model.currentInternetSpeedTier
        map["internet_speed"] = model.currentInternetSpeedBPerS

        map["perf_max_cpu_frequency"] = model.maxCpuFrequency
        map["perf_cpu_count"] = model.cpuCount
        map["perf_total_memory"] = model.totalMemory
        map["perf_available_memory"] = model.availableMemory
        map["perf_class"] = model.performanceClass
        map["perf_memory_class"] = model.memoryClass


        map["sm_country_code"] = model.countryCode
        map["sm_time_zone"] = model.timeZoneId
        map["days_since_install"] = model.daysSinceInstall ?: 0
        map["days_active"] = model.daysActive ?: 1
        map["coins"] = model.coins ?: "0"
        map["count_alarm"] = model.activeAlarms
        map["count_reminder"] = model.activeReminders
        map["device_segment"] = model.deviceSegment

        val pattern = Pattern.compile("[^A-Za-z0-9_ ]")
        branchLinkProps?.let {
            val keys = branchLinkProps.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val filteredKey = pattern.matcher(key).replaceAll("")
                    map["branch_$filteredKey"] = branchLinkProps.get(key).toString()
                }
            }
        }

        if (experiments != null) {
            for (e in experiments!!) {
                try {
                    // Each experiment becomes its own flat key. For example code "home" with
                    // variant "b" gives "ab_exp__home" = "b".
                    map["ab_exp__${e.code}"] = e.variant.code
                } catch (e: JSONException) {
                }
            }
        }
        return map
    }

    private fun getMqttJsonProperty(props: JSONObject?): JsonObject {
        val jsonObject = JsonObject()
        if (props != null) {
            val keys = props.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Only these two keys get numeric handling. Every other value is stored as its
                    // string form.
                    if (key == "item_coin_amount" || key == "item_ttl_seconds") {
                        // numeric fields are re-added as numbers instead of strings
                        jsonObject.addProperty(key, props[key].toString())
                        // The key is first added as a string, then overwritten in place. When v is
                        // null the key is kept with JSON null instead of being dropped, so both
                        // numeric keys are always present once they appear in props.
                        val v = jsonObject.get(key).asNumber
                        jsonObject.add(key, v?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
                    } else {
                        jsonObject.addProperty(key, props[key].toString())
                    }
                }
            }
        }
        // Added after the loop, so it replaces any "experiment_variant" key copied from props.
        // When the preference is unset the value is "new_mandir_variant_1".
        jsonObject.addProperty("experiment_variant", prefsInstance.get("mandir_variant", "new_mandir_variant_1"))
        return jsonObject
    }

    private fun getSuperPropertyBundle(model: AnalyticsModel, branchLinkProps: JSONObject? = null): Bundle {
        val bundle = Bundle()
        bundle.putString("Type of Event", model.eventType ?: "")
        bundle.putString("Sub Type of the Event", model.subType ?: "")
        bundle.putString("Source on which property of app this event is triggered.", model.source ?: "")
        bundle.putString("User ID", model.userId ?: "")
        bundle.putString("Google Advertising ID", model.gaid ?: "")
        // Android ID comes from preferences, not the model. It is reported as "" when unset.
        bundle.putString("Android ID", prefsInstance.get("ANDROID_ID", "") ?: "")
        bundle.putString("system_id", model.deviceId)
        bundle.putBoolean("login_status", model.isLoggedIn ?: false)
        bundle.putBoolean("Online Status", model.isNetConnected ?: false)
        // Defaults to "legacyInterface" when no bottom navigator code is set.
        bundle.putString("Bottom Navigator Id", model.bottomNavId ?: "legacyInterface")
        bundle.putString("ipv4", model.ipV4)
        bundle.putString("ipv6", model.ipV6)
        bundle.putString("Last Stored IP", prefsInstance.get("last_stored_ip", ""))
        bundle.putString("last_referral_by_user_code", model.lastUserCode)
        bundle.putString("language", model.selectedLanguage)
        bundle.putString("experiment_variant", model.variant)
        bundle.putString("internet_speed_tier", model.currentInternetSpeedTier)
        bundle.putString("internet_speed", model.currentInternetSpeedBPerS)
        bundle.putString("sm_country_code", model.countryCode)
        bundle.putString("sm_time_zone", model.timeZoneId)
        bundle.putInt("days_since_install", model.daysSinceInstall ?: 0)
        bundle.putInt("days_active", model.daysActive ?: 1)
        bundle.putString("coins", model.coins ?: "0")
        bundle.putInt("count_alarm", model.activeAlarms)
        bundle.putInt("count_reminder", model.activeReminders)
        bundle.putInt("device_segment", model.deviceSegment)
        bundle.putString("perf_class", model.performanceClass)
        bundle.putInt("perf_cpu_count", model.cpuCount)
        bundle.putInt("perf_memory_class", model.memoryClass)
        bundle.putLong("perf_total_memory", model.totalMemory)
        bundle.putLong("perf_available_memory", model.availableMemory)
        bundle.putInt("perf_max_cpu_frequency", model.maxCpuFrequency)
        // This second put replaces the model value stored under "perf_class" a few lines above, so
        // the bundle always carries the stored "performance_class" preference, or "" when it is
        // unset.
        bundle.putString("perf_class", prefsInstance.get("performance_class", ""))
        val pattern = Pattern.compile("[^A-Za-z0-9_ ]")
        branchLinkProps?.let {
            val keys = branchLinkProps.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val filteredKey = pattern.matcher(key).replaceAll("")
                    bundle.putString("branch_$filteredKey", branchLinkProps.get(key).toString())
                }
            }
        }

        return bundle
    }

    private fun isIpV4(ip: String): Boolean {
        return PATTERN.matcher(ip).matches()
    }

    private fun pushEvent(event: String, eventType: String?, subType: String, source: String, props: JsonObject) {
        val mqttAnalytics = this.mqttAnalytics
        if (mqttAnalytics != null) {
            // A null eventType is sent as the text "null" because of toString(). Nothing is sent
            // when mqttAnalytics is null.
            mqttAnalytics.pushEvents(mqttEventsDataUtil?.getMqttAnalyticsBase(event, eventType.toString(), subType, source, props))
        }
    }

    private val PATTERN = Pattern.compile("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$")

    /**
     * prefsInstance is lateinit and is not set here. It must be assigned before any method that
     * reads preferences runs, or those methods throw.
     */
    init {
        mqttAnalytics = MqttAnalytics(context)
        mqttEventsDataUtil = MqttEventsDataUtil(context)
    }
}

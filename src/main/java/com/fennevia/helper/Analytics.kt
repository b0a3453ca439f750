/*
 * Turns one analytics call into events for several sinks: Firebase Analytics at the end of
 * logEvent, and, by flag, CleverTap, Mixpanel, Facebook app events and an MQTT pipeline. logEvent
 * reads preferences, build data and package info into one AnalyticsModel. Each sink then gets its
 * own property shape: getMapUserProperties for CleverTap, getSuperPropertyBundle merged into the
 * Mixpanel JSON, and getBundle for Firebase. The experiments field is shared state, refreshed by a
 * background database load that logEvent starts but does not wait for. The one-time helpers log
 * through logEvent and then mark the name as recorded, and the companion object and EventKeys hold
 * event names and property keys.
 */
package com.fennevia.helper

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.fennevia.rewards.model.Transaction
import com.fennevia.v2.analytics.helper.MqttAnalytics
import com.fennevia.v2.analytics.util.MqttEventsDataUtil
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.util.GsonUtils
import com.fennevia.v2.splash.data.model.ExperimentConfig
import app.preferences.AppPreferences
import analytics.AnalyticsModel
import tracking.MixpanelTracker
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.facebook.appevents.InternalAppEventsLogger

/**
 * Built with the app context and preferences, while mqttAnalytics, mqttEventsDataUtil and
 * appDatabase may be null. A null mqttAnalytics makes pushEvent do nothing. A null appDatabase
 * leaves experiments null and makes the MQTT branch of logEvent find no stored configuration, so
 * every MQTT-flagged event is pushed. mqttAnalytics is a public var, so it can be set after
 * construction, and later MQTT pushes use whichever instance it holds at that moment.
 */
class Analytics(
    private val context: Context,
    private var prefsInstance: AppPreferences,
    var mqttAnalytics: MqttAnalytics?,
    private val mqttEventsDataUtil: MqttEventsDataUtil?,
    private val appDatabase: AppDatabaseProvider?
) {
    /**
     * Pairs of experiment code and variant, null until a load started by getExperimentsFromLocalDb
     * completes. It is written on an IO thread and read by fireMixpanelEvent and
     * getMapUserProperties on the caller's thread. Each load replaces the whole list, and a
     * missing database provider, db or DAO writes null. A call therefore sees either the previous
     * list or the new one, never a merge of the two.
     */
    private var experiments: List<ExperimentConfig>? = null
    /**
     * Set once in init and reused by every logEvent call on this object. Because it is public,
     * code can also log to it directly, but events logged that way carry none of the model fields
     * that logEvent adds through getBundle.
     */
    val firebaseAnalytics: FirebaseAnalytics

    // Matches a dotted IPv4 address
    private val PATTERN = Pattern.compile("^(([01]?" + "\\d\\d?|2[0-4]" + "\\d|25[0-5])\\." + ")"
        + "{3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$")

    init {
        // Runs at construction, before any method can read firebaseAnalytics. The val has no
        // initializer, so this assignment is what gives it a value.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    //*************************** Util Functions ***************************//

    private fun capitalize(s: String?): String? {
        // Both null and empty input give "", so this method never returns null despite its String?
        // return type. The ?: "" fallback in getDeviceName therefore never applies.
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        // Only the first character changes. "samsung" becomes "Samsung", "Pixel 7" comes back
        // unchanged, and the rest of the string keeps its case, so "oneplus NORD" becomes "Oneplus
        // NORD".
        return if (Character.isUpperCase(first)) {
            s
        } else {
            (Character.toUpperCase(first)
                .toString() + s.substring(1))
        }
    }

    /**
     * Chooses which value is sent as attribute 6. The teltaza payment success impression uses the
     * additional attribute, and every other event uses attr6. Each default is "", but an explicit
     * null passes straight through to the return value.
     */
    private fun assignAttr6OnClevertap(
        eventName: String? = "", attr6: String? = "", clevertapAdditionalAttr: String? = ""
    ): String? {
        return if (eventName != null) {
            // The comparison is exact and case-sensitive. The name tested is the CleverTap name
            // that logEvent chose, which is changedCleverTapName when one is given, so a renamed
            // event falls back to attr6 even if its original name matched this string.
            if (eventName == "teltaza_payment_transaction_success_impression") {
                clevertapAdditionalAttr
            } else attr6
        } else attr6
    }

    /**
     * Sends through the default CleverTap instance. When getDefaultInstance returns null, the ?.
     * call drops the event with no error, log or retry.
     */
    private fun fireCleverTapEvent(context: Context, event: String, props: HashMap<String, Any?>) {

        val clTapInstance = CleverTapAPI.getDefaultInstance(context, null)
        clTapInstance?.pushEvent(event, props)
    }

    /**
     * Merges shared properties into props and tracks the result in Mixpanel. The order of the
     * steps decides key clashes. Super properties are put first and replace same-named caller
     * keys, then "experiments" and "transactions" replace any caller keys with those names. props
     * is changed in place, so the caller's JSONObject keeps every added key after the call. A null
     * props skips every put and is passed to track as null.
     */
    private fun fireMixpanelEvent(event: String, model: AnalyticsModel, props: JSONObject?, branchLinkProps: JSONObject? = null) {
        // Each iteration calls getSuperPropertyBundle again to read the value for one key, so
        // values read from preferences reflect the moment of that read. JSONObject.wrap turns the
        // Bundle value into a JSON-compatible form, and a JSONException only leaves that one key
        // out.
        for (bundleKey in getSuperPropertyBundle(model, branchLinkProps).keySet()) {
            try {
                props?.put(bundleKey, JSONObject.wrap(getSuperPropertyBundle(model, branchLinkProps).get(bundleKey)))
            } catch (e: JSONException) {
            }
        }
        // Experiments become one nested object keyed by experiment code, with the variant code as
        // value. For example, codes "home_layout" with variant "v2" and "player" with variant
        // "control" give "experiments": {"home_layout":"v2","player":"control"}. When experiments
        // is null the key is not added at all, while an empty list adds an empty object.
        if (experiments != null) {
            val ab = JSONObject()
            for (c in experiments!!) {
                try {
                    ab.put(c.code, c.variant.code)
                } catch (e: JSONException) {
                }
            }
            props?.put("experiments", ab)
        }
        // Attaches the stored transactions as a nested object. The "transactions" preference
        // (default "{}") is parsed by Gson into Transaction and serialised back through GsonUtils.
        // Fields that Transaction does not declare are dropped during the parse. Any failure in
        // parsing or conversion is swallowed, and the "transactions" key is then simply absent.
        try {
            val gson = Gson()
            val transactions: Transaction = gson.fromJson(prefsInstance.prefs.getString("transactions", "{}"), Transaction::class.java)
            val jsonObject = JSONObject(GsonUtils.toJson(transactions))
            props?.put("transactions", jsonObject)
        } catch (e: java.lang.Exception) {
        }
        // Opt-out is checked only here, after all properties have been assembled. An opted-out
        // tracker receives nothing, but props has still been changed in place by the steps above.
        val mixpanel = MixpanelTracker.getInstance(context)
        if (!mixpanel.hasOptedOut()) {
            mixpanel.track(event, false, props)
        }
    }

    /**
     * Builds the Firebase parameter bundle from the model with snake_case keys. String fields go
     * in as they are, so a null model field becomes a null entry rather than "". Only login_status
     * and online_status (false), days_since_install (0), days_active (1) and coins ("0") have
     * fallbacks. logEvent reads days_active with default 0, so an unset preference reaches
     * Firebase as 0, not 1.
     */
    private fun getBundle(model: AnalyticsModel, branchLinkProps: JSONObject? = null): Bundle {
        val props = Bundle()
        // "event" carries model.eventName, the original event name. Firebase logs under
        // finalEventName, so when externalEventName is set, the logged name and this parameter
        // differ.
        props.putString("event", model.eventName)
        props.putString("event_type", model.eventType)
        props.putString("sub_type", model.subType)
        props.putString("source", model.source)
        props.putString("location", model.location)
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
        // The timestamp is in milliseconds from System.currentTimeMillis in logEvent. Firebase is
        // the only sink that receives it.
        props.putLong("timestamp", model.timestamp)
        props.putString("device_name", model.deviceName)
        props.putString("os_version", model.deviceOs)
        props.putString("app_version", model.appVersion)
        // version_code comes from a fixed literal in logEvent, not from PackageInfo as app_version
        // does.
        props.putInt("version_code", model.appVersionCode)
        props.putString("session_id", model.sessionId)
        props.putBoolean("online_status", model.isNetConnected ?: false)
        // bottom_nav_code can be null here. Only the Mixpanel super properties replace a missing
        // id, using "legacyInterface".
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
        // The fallbacks on these two lines apply only when the model field is null. Models built
        // by logEvent always fill both fields from preferences with default 0.
        props.putInt("days_since_install", model.daysSinceInstall ?: 0)
        props.putInt("days_active", model.daysActive ?: 1)
        props.putString("coins", model.coins ?: "0")
        props.putInt("count_alarm", model.activeAlarms)
        props.putInt("count_reminder", model.activeReminders)
        props.putInt("device_segment", model.deviceSegment)

        // The perf_ values come from preferences read in logEvent, each 0, or "" for perf_class,
        // when the preference is unset. getSuperPropertyBundle and getMapUserProperties send the
        // same six keys, and the PERF_ constants hold the same six strings.
        props.putInt("perf_cpu_count", model.cpuCount)
        props.putInt("perf_memory_class", model.memoryClass)
        props.putLong("perf_total_memory", model.totalMemory)
        props.putLong("perf_available_memory", model.availableMemory)
        props.putInt("perf_max_cpu_frequency", model.maxCpuFrequency)
        props.putString("perf_class", model.performanceClass)


        // Branch link keys are sanitised by deleting every character outside A-Z, a-z, 0-9,
        // underscore and space, then prefixed with "branch_". For example, "~referring_link"
        // becomes "branch_referring_link", and "$og title" becomes "branch_og title". Keys that
        // differ only in removed characters collide, and the one iterated last wins. Values go
        // through toString, so nested JSON arrives as its text and JSONObject.NULL arrives as
        // "null".
        val pattern = Pattern.compile("[^A-Za-z0-9_ ]")
        branchLinkProps?.let {
            val keys = branchLinkProps.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val filteredKey = pattern.matcher(key).replaceAll("")
                    // None of the fixed keys above start with "branch_", so these entries add keys
                    // and never replace a model field.
                    props.putString("branch_$filteredKey", branchLinkProps.get(key).toString())
                }
            }
        }
        return props
    }

    /**
     * Builds a readable device label from Build.MANUFACTURER and Build.MODEL without repeating the
     * brand. Manufacturer "motorola" with model "Motorola edge" gives "Motorola edge".
     * Manufacturer "samsung" with model "SM-A505F" gives "Samsung SM-A505F".
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Both sides are lowercased with the default locale before the prefix test, so the check
        // ignores case.
        return if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
            capitalize(model) ?: ""
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    /**
     * Builds the CleverTap property map. Unlike getBundle, it replaces a null sub_type and null
     * attr1 to attr5 with "". It has no event, source, location, platform, timestamp or
     * login_status keys. It also flattens experiments into separate "ab_exp__" keys instead of one
     * nested object. eventName and clevertapAdditionalAttr feed only the attr6 choice.
     */
    private fun getMapUserProperties(eventName: String = "", model: AnalyticsModel, branchLinkProps: JSONObject? = null,
                                     clevertapAdditionalAttr: String? = ""):
            HashMap<String, Any?> {
        // A fresh map is built on every call, so nothing from one event's properties carries into
        // the next.
        val map = HashMap<String, Any?>()


        map["event_type"] = model.eventType
        map["sub_type"] = model.subType ?: ""
        map["attr1"] = model.attr1 ?: ""
        map["attr2"] = model.attr2 ?: ""
        map["attr3"] = model.attr3 ?: ""
        map["attr4"] = model.attr4 ?: ""
        map["attr5"] = model.attr5 ?: ""
        // model.attr6 is turned into "" before the call, so for ordinary events attr6 is never
        // null here. For the payment-success impression, the value is clevertapAdditionalAttr
        // exactly as logEvent received it, which may be null.
        map["attr6"] = assignAttr6OnClevertap(eventName, model.attr6 ?: "", clevertapAdditionalAttr)
        map["user_id"] = model.userId as String
        map["device_id"] = model.gaid as String
        map["device_name"] = model.deviceName
        map["ipv4"] = model.ipV4
        map["ipv6"] = model.ipV6
        // last_stored_ip is read from preferences on each call and is not part of the model.
        // Firebase never receives it, while CleverTap and the Mixpanel super properties do.
        map["last_stored_ip"] = prefsInstance.get("last_stored_ip", "")
        // lastUserCode is null when the stored code is empty, because logEvent maps "" to null.
        // This key then holds a null value rather than being left out.
        map["last_referral_by_user_code"] = model.lastUserCode
        map["language"] = model.selectedLanguage

        map["system_id"] = model.deviceId

        map["experiment_variant"] = model.variant

        map["internet_speed_tier"] = model.currentInternetSpeedTier
        map["internet_speed"] = model.currentInternetSpeedBPerS

        // The perf values stay numeric here, as Int or Long, rather than being converted to
        // strings.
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

        // Same key sanitising and "branch_" prefix as getBundle. These entries never replace the
        // fixed keys above, but two branch keys that sanitise to the same text still collide.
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

        // Each experiment becomes its own top-level key with two underscores after "ab_exp". For
        // example, code "home_layout" with variant "v2" gives "ab_exp__home_layout" = "v2".
        // Nothing is added while experiments is null, and two experiments with the same code leave
        // only the later one's variant.
        if (experiments != null) {
            for (e in experiments!!) {
                try {
                    map["ab_exp__${e.code}"] = e.variant.code
                } catch (e: JSONException) {
                }
            }
        }
        return map
    }

    /**
     * Converts the caller's JSON props into a Gson JsonObject for the MQTT payload. Every value is
     * stored as its toString text, except item_coin_amount and item_ttl_seconds, which go back in
     * as numbers. experiment_variant is then set from preferences after the loop. A null props
     * still yields an object that holds experiment_variant.
     */
    private fun getMqttJsonProperty(props: JSONObject?): JsonObject {
        val jsonObject = JsonObject()
        if (props != null) {
            val keys = props.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (key == "item_coin_amount" || key == "item_ttl_seconds") {
                        // numeric fields are re-added as numbers instead of strings
                        jsonObject.addProperty(key, props[key].toString())
                        // The value was first stored as text. It is read back with asNumber and
                        // re-added as a number primitive, so a caller value of 50 or "50" ends up
                        // as the JSON number 50.
                        val v = jsonObject.get(key).asNumber
                        jsonObject.add(key, v?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
                    } else {
                        // Everything else becomes a JSON string. Booleans and numbers from the
                        // caller arrive as text such as "true" or "12", and nested objects arrive
                        // as their JSON text.
                        jsonObject.addProperty(key, props[key].toString())
                    }
                }
            }
        }
        // Placed after the loop so that it replaces any caller-supplied experiment_variant. It
        // reads the "mandir_variant" key with default "new_mandir_variant_1". The model's variant,
        // which the other sinks send under the same key name, comes from "variant_name" instead.
        jsonObject.addProperty("experiment_variant", prefsInstance.get("mandir_variant", "new_mandir_variant_1"))
        return jsonObject
    }

    /**
     * Builds the properties that fireMixpanelEvent merges into every Mixpanel event. Several keys
     * are phrases such as "Type of Event" and "User ID" rather than snake_case, so renaming one
     * changes the property name seen in Mixpanel. Most values come from the model. "Android ID",
     * "Last Stored IP" and the final "perf_class" are read from preferences at the moment this
     * runs.
     */
    private fun getSuperPropertyBundle(model: AnalyticsModel, branchLinkProps: JSONObject? = null): Bundle {
        val bundle = Bundle()
        bundle.putString("Type of Event", model.eventType ?: "")
        bundle.putString("Sub Type of the Event", model.subType ?: "")
        bundle.putString("Source on which property of app this event is triggered.", model.source ?: "")
        bundle.putString("User ID", model.userId ?: "")
        bundle.putString("Google Advertising ID", model.gaid ?: "")
        // The same ANDROID_ID preference also feeds model.deviceId. It is read here through
        // prefsInstance.get and in logEvent through getString, so "Android ID" and "system_id"
        // both come from that one key.
        bundle.putString("Android ID", prefsInstance.get("ANDROID_ID", "") ?: "")
        bundle.putString("system_id", model.deviceId)
        bundle.putBoolean("login_status", model.isLoggedIn ?: false)
        bundle.putBoolean("Online Status", model.isNetConnected ?: false)
        // A null bottom nav id becomes "legacyInterface", the value of the LEGACYINTERFACE
        // constant. Only this sink applies that fallback.
        bundle.putString("Bottom Navigator Id", model.bottomNavId ?: "legacyInterface")
        bundle.putString("ipv4", model.ipV4)
        bundle.putString("ipv6", model.ipV6)
        bundle.putString("Last Stored IP", prefsInstance.get("last_stored_ip", ""))
        bundle.putString("last_referral_by_user_code", model.lastUserCode)
        bundle.putString("language", model.selectedLanguage)
        // experiment_variant here is model.variant, read from "variant_name". It is not the
        // "mandir_variant" preference that the MQTT payload uses.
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
        // This second "perf_class" put replaces the model value written above, so Mixpanel
        // receives the preference value read now. An unset preference gives "".
        bundle.putString("perf_class", prefsInstance.get("performance_class", ""))
        // Same "branch_" key sanitising as getBundle. These keys are added last, so they sit
        // beside the fixed keys without replacing any of them.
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

    /**
     * Builds the MQTT message with mqttEventsDataUtil's base builder and hands it to
     * mqttAnalytics. The field is copied to a local first because it is a public var, so the null
     * check and the call use the same instance even if the field is reassigned meanwhile.
     * eventType.toString() turns a null into the text "null". With mqttAnalytics null, nothing is
     * built or sent.
     */
    private fun pushEvent(event: String, eventType: String?, subType: String, source: String, props: JsonObject) {
        val mqttAnalytics = this.mqttAnalytics
        if (mqttAnalytics != null) {
            mqttAnalytics.pushEvents(mqttEventsDataUtil?.getMqttAnalyticsBase(event, eventType.toString(), subType, source, props))
        }
    }

    // Copies every key of the JSON object into a bundle as a string; keys that fail are skipped.
    fun covertJsonToBundle(jsonObject: JSONObject?): Bundle? {
        return try {
            val bundle = Bundle()
            // A null jsonObject gives a null iterator, so the loop is skipped and an empty Bundle
            // is returned, not null. getString turns non-string values into text, so 5 and true
            // arrive as "5" and "true".
            val iterator = jsonObject?.keys()
            while (iterator?.hasNext() == true) {
                try {
                    val key = iterator.next()
                    bundle.putString(key, jsonObject?.getString(key).toString())
                } catch (_: Exception) { }
            }
            bundle
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Returns the versionName of this app's own package, which can be null when none is set. A
     * NameNotFoundException is printed and also gives null. The result becomes model.appVersion
     * and is sent as app_version.
     */
    fun getAppVersion(context: Context): String? {
        return try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Starts a new IO coroutine on each call and returns at once, so callers cannot wait for the
     * result. Each completed load replaces experiments wholesale. A missing database, db or DAO
     * writes null, which removes experiment properties from later events. logEvent calls this at
     * the start of every event, so each event triggers one background read.
     */
    fun getExperimentsFromLocalDb() {
        CoroutineScope(Dispatchers.IO).launch {
            experiments = appDatabase?.db?.getExperimentConfigDao()?.getAllExperimentConfigs()
        }
    }

    /**
     * Records one event to the sinks its flags select, then to Firebase. The mixpanel JSONObject
     * is the shared caller payload. Facebook reads it before anything changes it, MQTT copies it
     * into its own payload, and fireMixpanelEvent later adds super properties, experiments and
     * transactions to that same object. eventType is required, and every other parameter has a
     * default. Returns the built AnalyticsModel so the caller can reuse the snapshot.
     */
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
        facebookEventName: String? = "",
        clevertapAdditionalAttr: String? = ""
    ): AnalyticsModel {

        // Started first but not awaited. This event reads whatever list an earlier load left in
        // experiments, unless this load finishes before the CleverTap or Mixpanel step runs.
        getExperimentsFromLocalDb()

        // The Facebook name is facebookEventName unless that is null or "", in which case it is
        // event. For example, "purchase_done" is kept, while null and "" both fall back to event.
        // Only the mixpanel JSON goes along as parameters, turned into strings by
        // covertJsonToBundle, with no model field added. Every exception, including one from the
        // logger, is swallowed.
        if (isFacebookEvent) {
            try {
                InternalAppEventsLogger(context, null).apply {
                    covertJsonToBundle(mixpanel)?.let { logEvent((facebookEventName ?: "").ifEmpty { event }, it) }
                }
            } catch (_: Exception) { }
        }

        if (isMqttEvent) {
            // Runs on a new IO coroutine, so logEvent does not wait for MQTT. The catch below
            // swallows every exception, so an MQTT failure never reaches the caller.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The payload is built before the configuration is read, even for events that
                    // end up not pushed.
                    val mapToSend: JsonObject = getMqttJsonProperty(mixpanel)

                    // A null appDatabase also gives null here. Without a database, every
                    // MQTT-flagged event is therefore pushed.
                    val localAnalyticsData = appDatabase?.etlConfigModelDao?.getEtlConfigModel()
                    val mqtt = localAnalyticsData?.mqtt

                    // Without a stored config every event is pushed; otherwise only tracked ones
                    if (localAnalyticsData == null) {
                        // subType.toString() sends the text "null" when subType is null.
                        pushEvent(event, source, eventType, subType.toString(), mapToSend)
                    } else {
                        // With a stored config, a push needs is_active to be true and
                        // tracked_events to contain this exact name or "ALL". With ["app_open"],
                        // "app_open" is pushed and "home_impression" is not. With ["ALL"], both
                        // are pushed. A config whose mqtt section is null or inactive, or has no
                        // tracked_events, pushes nothing.
                        if (mqtt?.is_active == true) {
                            val trackedEvents = mqtt.tracked_events
                            if (trackedEvents?.contains(event) == true || trackedEvents?.contains("ALL") == true) {
                                pushEvent(event, source, eventType, subType.toString(), mapToSend)
                            }
                        }
                    }
                } catch (_: Exception) { }
            }
        }

        // Either condition selects CleverTap. A subType of exactly "click" (the value of CLICK)
        // sends the event even with isCleverTapEvent false. The test is case-sensitive, so "Click"
        // and "impression" do not send unless the flag is set.
        val cleverTapEvent: Boolean = (subType == "click") || isCleverTapEvent

        // The "userId" preference wins. When it is null or "", the "guestUserId" preference is
        // used, which may itself be "" or null, and that result is stored as it is.
        val userId = prefsInstance.getString("userId", "").let {
            if (it == null || it == "") prefsInstance.getString("guestUserId", "") else it
        }

        // Builds the "branch_" object stored in the model as branchLink text, with the same key
        // sanitising as the helper methods, so "~channel" becomes "branch_channel". The sinks do
        // not read this object; each helper rebuilds these keys from branchLinkProperties.
        val pattern = Pattern.compile("[^A-Za-z0-9_ ]")
        val propertiesBranch = JSONObject()

        branchLinkProperties?.keys()?.forEach { key ->
            val finalKey = pattern.matcher(key).replaceAll("")
            propertiesBranch.put("branch_$finalKey", branchLinkProperties.get(key).toString())
        }

        val ipAddress = prefsInstance.getString("ip", "")
        val ipV4 = if (isIpV4(ipAddress.toString())) ipAddress.toString() else ""

        val ipV6 = if (isIpV4(ipAddress.toString())) "" else ipAddress.toString()

        val bottomNavId = bottomNavigationId
        // Any exception while checking the connection counts as offline, so online_status becomes
        // false and the event still goes out.
        val netConnected: Boolean = try {
            DeviceDetails.isNetConnectedInt(context)
        } catch (_: Exception) { false }
        // Missing speed values default to "tier_5" and "0". The ?: repeats the same default for a
        // null result.
        val currentInternetSpeedTier: String =
            prefsInstance.getString("current_internet_speed_tier_for_event", "tier_5") ?: "tier_5"
        val currentInternetSpeedBPerS: String =
            prefsInstance.getString("current_internet_speed_b_per_s", "0") ?: "0"
        val prefs = prefsInstance.sharedPreferences
        // Counts read through sharedPreferences default to 0 when the preference is unset.
        val activeAlarmsCount = prefs.getInt("active_alarms_count", 0)
        val activeRemindersCount = prefs.getInt("active_reminders_count", 0)
        val isLoggedIn = GlobalObservers.isLoggedIn.get()
        val gaid = prefsInstance.getString("gaid", "")
        // One timestamp per call, in milliseconds since the epoch. Every sink reads the same
        // model, but only Firebase sends this field.
        val currentTimeStamp = System.currentTimeMillis()
        val deviceName = getDeviceName()
        val deviceOs = Build.VERSION.RELEASE
        // appVersion is read from PackageManager on each call, while appVersionCode on the next
        // line is a fixed literal.
        val appVersion = getAppVersion(context)
        val appVersionCode = 215
        val sessionId = prefsInstance.getString("session_id", "")
        val branchLink = propertiesBranch.toString()
        // Kotlin's toString on a null mixpanel gives "null". The text is taken before
        // fireMixpanelEvent adds its keys, so model.mixpanel holds only the caller's properties.
        val mixpanelString = mixpanel.toString()
        // ifEmpty maps a stored "" to null, so an empty referral code is sent as null rather than
        // as an empty string.
        val lastUserCode = prefsInstance.getString("last_user_code", "")?.ifEmpty { null }
        // Language defaults to "hi", and the variant reads "variant_name" with default
        // "new_mandir_variant_1". MQTT's experiment_variant reads a different key.
        val selectedLanguage: String = prefsInstance.getString("selected_language", "hi") ?: "hi"
        val deviceId : String = prefsInstance.getString("ANDROID_ID", "") ?: ""
        val variant = prefsInstance.getString("variant_name", "new_mandir_variant_1") ?: "new_mandir_variant_1"
        // Performance values are read from preferences, not measured here. Unset values give ""
        // for the class and 0 for the numbers.
        val performanceClass: String? = prefsInstance.getString("performance_class", "")
        val maxCpuFrequency: Int = prefs.getInt("max_cpu_frequency", 0)
        val availableMemory: Long = prefs.getLong("available_memory", 0)
        val totalMemory: Long = prefs.getLong("total_memory", 0)
        val memoryClass: Int = prefs.getInt("memory_class", 0)
        val cpuCount: Int = prefs.getInt("cpu_count", 0)
        // The country and time zone defaults apply only when the preference is unset or null. A
        // stored "" is kept as it is.
        val countryCode = prefsInstance.getString("device_county_code", "IN") ?: "IN"
        val timeZoneId = prefsInstance.getString("device_time_zone_id", "Asia/Kolkata") ?: "Asia/Kolkata"
        val daysSinceInstall: Int = prefs.getInt("days_since_install", 0)
        val daysActive: Int = prefs.getInt("days_active", 0)
        // The getString default is "", so a missing COINS preference gives "". "0" applies only
        // when getString yields null.
        val coins = prefsInstance.getString("COINS", "") ?: "0"
        // Utils.generateDeviceSegment receives the ANDROID_ID preference, or "" when that is null.
        // Its result is sent as device_segment by all three property builders.
        val deviceSegment = Utils.generateDeviceSegment(prefsInstance.getString("ANDROID_ID", "") ?: "")

        // One snapshot feeds the CleverTap, Mixpanel and Firebase steps of this call, so they
        // share the same values even if preferences change meanwhile. The exceptions are the
        // fields that the helper methods read from preferences directly.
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
            // changedCleverTapName replaces the name only for CleverTap, and only when it is
            // non-null, so "" would be used as the event name. The same name decides the attr6
            // choice in assignAttr6OnClevertap.
            val cleverTapEventName = changedCleverTapName ?: event
            val cleverTapProperties = getMapUserProperties(cleverTapEventName, analyticsModel, branchLinkProperties, clevertapAdditionalAttr)
            fireCleverTapEvent(context = context, event = cleverTapEventName, props = cleverTapProperties)
        }

        if (isMixpanelEvent) {
            // Mixpanel always receives the original event name, never changedCleverTapName or
            // externalEventName. Without a caller JSON, a fresh JSONObject is used, so the event
            // still carries the super properties.
            fireMixpanelEvent(event, analyticsModel, mixpanel ?: JSONObject(), branchLinkProperties)
        }

        // Firebase can get a different name. The default "" keeps event, and a non-empty
        // externalEventName replaces it. Callers must not pass null, because null is kept here and
        // the !! below then throws.
        val finalEventName = if (externalEventName == "") event else externalEventName
        // getBundle receives the original branchLinkProperties and sanitises the keys again rather
        // than reusing propertiesBranch.
        val firebaseEvent = getBundle(analyticsModel, branchLinkProperties)

        // Firebase is logged after the CleverTap and Mixpanel steps, from the same model snapshot.
        firebaseAnalytics.logEvent(finalEventName!!, firebaseEvent)

        // The caller can reuse the snapshot, for example to read the timestamp or the resolved
        // userId.
        return analyticsModel
    }

    /**
     * Logs eventName once as a "user" / "impression" event with CleverTap forced on, then marks it
     * recorded with clearAll = false. The mark comes after logEvent, so if logEvent throws, the
     * event stays pending and the next call tries again.
     */
    fun recordOneTimeEvents(eventName: String, source: String) {
        if (prefsInstance.isOneTimeEventPending(eventName)) {
            logEvent(
                event = eventName,
                eventType = "user",
                subType = "impression",
                source = source,
                isCleverTapEvent = true
            )
            prefsInstance.markOneTimeEventRecorded(eventName, clearAll = false)
        }
    }

    /**
     * Follows the same pattern as recordOneTimeEvents, but under a "first_" name. For example,
     * event "feed_impression" is logged and tracked as "first_feed_impression", the value of
     * FIRST_FEED_IMPRESSION. The pending check and the mark both use the prefixed name. Unlike
     * recordOneTimeEvents, the caller chooses eventType, subType, the attributes and the CleverTap
     * flag.
     */
    fun recordOneTimeEventsFirst(
        event: String, eventType: String, subType: String?, source: String,
        attr1: String? = null, attr2: String? = null, attr3: String? = null,
        attr4: String? = null, attr5: String? = null, attr6: String? = null,
        isCleverTapEvent: Boolean, mixpanel: JSONObject?
    ) {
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

    /**
     * String constants for event names and related values. Each const val is inlined at compile
     * time, so a change affects only code rebuilt against it. Recorded data holds the value, never
     * the Kotlin name. Several constants below share one value or hold a value whose words differ
     * from the name.
     */
    companion object {
    const val APP = "app"
    const val APP_BACK = "app_back"
    const val BOTTOM_NAV = "bottom_nav"

    /**
     * Each value in the app_open family equals its constant name in lowercase.
     */
    const val APP_OPEN_UNKNOWN = "app_open_unknown"
    const val APP_OPEN = "app_open"
    const val APP_OPEN_NO_PROPERTIES = "app_open_no_properties"
    const val APP_OPEN_OF_THE_DAY = "app_open_of_the_day"
    const val APP_UPDATED = "app_updated"
    const val APP_INSTALL_SM = "app_install_sm"

    /**
     * Values such as "bottomsheet_coinGrant_impression" keep a camelCase segment, so matching them
     * against recorded names must be case-sensitive.
     */
    const val BOTTOMSHEET_COIN_GRANT_IMPRESSION = "bottomsheet_coinGrant_impression"
    const val BOTTOMSHEET_COIN_GRANT_CTA = "bottomsheet_coinGrant_cta"
    const val BOTTOMSHEET_COIN_GRANT_TIMESPENT = "bottomsheet_coinGrant_timespent"

    const val ANIMATION_SETTING = "animation_setting"
    const val ANIMATION_DIALOGUE_BOX_IMPRESSION = "animation_dialogue_box_impression"
    const val ANIMATION_DIALOGUE_BOX_CTA_CLICKED = "animation_dialogue_box_cta_clicked"

    /**
     * BOTTOMSHEET_COIN_EARN is only "bottomsheet", shorter than its name.
     */
    const val BOTTOMSHEET_COIN_EARN = "bottomsheet"

    const val BOTTOM_NAV_TAB = "bottom_nav_tab"

    const val CARD_TITLE = "card_title"


    const val CARD_SUB_TITLE = "card_subtitle"

    const val APP_CLOSE_POPUP_IMPRESSION = "app_close_popup_impression"
    const val APP_CLOSE_POPUP = "app_close_popup"
    const val APP_CLOSE_POPUP_YES = "app_close_popup_yes"
    const val APP_CLOSE_POPUP_NO = "app_close_popup_no"

    /**
     * ASTROTAB and ASTRO_TAB hold the same value, so events logged through either constant cannot
     * be told apart.
     */
    const val ASTROTAB = "astroTab"
    const val ASTRO_TAB = "astroTab"

    const val ASTRO_CX_DETAILS = "astro_cxdetails_impression"

    /**
     * The birth place values use "Birthplace" with a capital B and "clearText" in camelCase,
     * unlike the dob and tob entries below.
     */
    const val ASTRO_BIRTH_PLACE_IMPRESSION = "astro_cxdetails_Birthplace_impression"
    const val ASTRO_BIRTH_PLACE_SELECT = "astro_cxdetails_Birthplace_select"
    const val ASTRO_BIRTH_PLACE_CLEAR = "astro_cxdetails_Birthplace_clearText"
    const val ASTRO_BIRTH_PLACE_BACK = "astro_cxdetails_Birthplace_back"
    const val ASTRO_BIRTH_PLACE_EXIT = "astro_cxdetails_Birthplace_exit"

    const val ASTRO_DOB_IMPRESSION = "astro_cxdetails_dob_impression"
    const val ASTRO_DOB_SELECT = "astro_cxdetails_dob_select"
    const val ASTRO_DOB_EXIT = "astro_cxdetails_dob_exit"
    /**
     * ASTRO_DOB_BACK here and ASTRO_TOB_BACK below end in "_dismiss", not "_back".
     */
    const val ASTRO_DOB_BACK = "astro_cxdetails_dob_dismiss"


    const val ASTRO_TOB_IMPRESSION = "astro_cxdetails_tob_impression"
    const val ASTRO_TOB_SELECT = "astro_cxdetails_tob_select"
    const val ASTRO_TOB_EXIT = "astro_cxdetails_tob_exit"
    const val ASTRO_TOB_BACK = "astro_cxdetails_tob_dismiss"

    const val ASTRO_GENDER_SELECT = "astro_cxdetails_gender_select"

    const val ASTRO_TOB_DONT_KNOW = "astro_cxdetails_tob_dontknow"


    /**
     * These three lines end with a semicolon, which Kotlin accepts and ignores.
     */
    const val CARD = "card";


    const val CARD_POSITION_VERTICAL = "card_position_header_vertical";

    const val CARD_POSITION_HORIZONTAL = "card_position_header_horizontal";


    const val TELTAZA = "teltaza"


    /**
     * The teltaza_booking_ values below form a prefix tree in which each action appends one
     * segment to a shared path, such as "teltaza_booking_history_tab_booking_details_" followed by
     * the step name.
     */
    const val TELTAZA_BOOKING_DETAILS_RATING_CTA = "teltaza_booking_details_rating_cta"

    const val TELTAZA_BOOKING_DETAILS_ALLUPDATES_CTA = "teltaza_booking_details_allupdates_cta"

    const val TELTAZA_BOOKING_DETAILS_UPDATE_IMP = "teltaza_booking_details_update_imp"

    const val TELTAZA_BOOKING_HISTORY_DETAILS_API_SUCCESS =
        "teltaza_booking_history_details_api_success"
    const val TELTAZA_BOOKING_HISTORY_DETAILS_POOJA_API_SUCCESS =
        "teltaza_booking_history_details_pooja_api_success"

    const val BELL = "bell"

    const val TELTAZA_BOOKING_HISTORY_TAB = "teltaza_booking_history_tab"

    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_IMPRESSION =
        "teltaza_booking_history_tab_booking_details_impression"

    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_IMAGE_OPEN =
        "teltaza_booking_history_tab_booking_details_image_open"

    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_CARD_OPEN =
        "teltaza_booking_history_tab_booking_card_open"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_DOWNLOAD_CERTIFICATE =
        "teltaza_booking_history_tab_booking_details_download_certificate"

    const val TELTAZA_BOOKING_HISTORY_API_SUCCESS = "teltaza_booking_history_api_success"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_SHARE_CERTIFICATE =
        "teltaza_booking_history_tab_booking_details_share_certificate"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_BILL_BREAKUP =
        "teltaza_booking_history_tab_booking_details_bill_breakup"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_BILL_BREAKUP_DOWNLOAD =
        "teltaza_booking_history_tab_booking_details_bill_breakup_download"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_IMPRESSION =
        "teltaza_booking_history_tab_booking_details_fill_info_impression"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_CTA =
        "teltaza_booking_history_tab_booking_details_fill_info_cta"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_SAVE_CTA =
        "teltaza_booking_history_tab_booking_details_fill_info_save_cta"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_INCOMPLETE_FORM_POPUP_IMPRESSION =
        "teltaza_booking_history_tab_booking_details_fill_info_incomplete_form_popup_impression"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_INCOMPLETE_FORM_POPUP_CTA =
        "teltaza_booking_history_tab_booking_details_fill_info_incomplete_form_popup_cta"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_CONFIRMATION_IMPRESSION =
        "teltaza_booking_history_tab_booking_details_fill_info_confirmation_impression"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_CONFIRMATION_CTA =
        "teltaza_booking_history_tab_booking_details_fill_info_confirmation_cta"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_FILL_INFO_CONFIRMATION_DISMISS =
        "teltaza_booking_history_tab_booking_details_fill_info_confirmation_dismiss"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_DISPLAY_INFO_IMPRESSION =
        "teltaza_booking_history_tab_booking_details_display_info_impression"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_DISPLAY_INFO_CTA =
        "teltaza_booking_history_tab_booking_details_display_info_cta"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_DISPLAY_INFO_DISMISS =
        "teltaza_booking_history_tab_booking_details_display_info_dismiss"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_TELTAZA_VIDEO_PLAY =
        "teltaza_booking_history_tab_booking_details_teltaza_video_play"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_TELTAZA_VIDEO_DOWNLOAD =
        "teltaza_booking_history_tab_booking_details_teltaza_video_download"
    const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_TELTAZA_VIDEO_SHARE =
        "teltaza_booking_history_tab_booking_details_teltaza_video_share"
    const val TELTAZA_AUTOPLAY_VIDEO_CARD_AUDIO =
        "teltaza_autoplay_video_card_audio"

    const val AVATAR_COLLECTION_IMPRESSION = "avatar_collection_impression"
    const val AVATAR_COLLECTION_THUMB_CLICK = "avatar_collection_thumnail_click"
    const val AVATAR_COLLECTION_VIEW_MANDIR = "avatar_collection_view_mandir"
    const val AVATAR_COLLECTION_CTA = "avatar_collection_cta"
    const val AVATAR_COLLECTION_BADGE_CLICK = "avatar_collection_badge_click"
    const val AVATAR_COLLECTION_ENTRY = "avatar_collection_entry"
    /**
     * ALARMKEBAB_EDIT is "alarmKebab_edit", without the "musicAlarm_home_" prefix of
     * MUSICALARM_HOME_ALARMKEBAB_EDIT, so the two record as separate names.
     */
    const val ALARMKEBAB_EDIT = "alarmKebab_edit"
    /**
     * All four BATTERY_OP_ values begin with "musicAlarm_permissionBottomSheet_", and none of them
     * contains the word battery.
     */
    const val BATTERY_OP_IMPRESSION = "musicAlarm_permissionBottomSheet_impression"
    const val BATTERY_OP_DISMISS = "musicAlarm_permissionBottomSheet_dismiss"
    const val BATTERY_OP_ALLOW = "musicAlarm_permissionBottomSheet_allow"
    const val BATTERY_OP_DENY = "musicAlarm_permissionBottomSheet_deny"
    /**
     * This value uses a capital L in "L2", unlike "teltaza_l2_impression" further down.
     */
    const val BOOKING_HISTORY_L2_SECTION_IMPRESSION =
        "booking_history_L2_section_impression"
    const val CALENDAR = "calendar"
    const val CALENDAR_SUB_TAB = "calendar_sub_tab"
    const val CALENDAR_SUB_TAB_IMPRESSION = "calendar_sub_tab_impression"
    const val CALENDAR_DATECHOOSER = "calendar_dateChooser"
    const val CALENDAR_DATECHOOSER_SELECT = "calendar_dateChooser_select"
    const val CALENDAR_DATECHOOSER_IMPRESSION = "calendar_dateChooser_impression"
    const val CALENDAR_IMPRESSION = "calendar_impression"
    const val CALENDAR_LANVOMEX = "calendar_lanvomex"
    const val CALENDAR_CALENDARCARD_LANVOMEX = "calendar_calendarCard_lanvomex"
    const val CALENDAR_SHARE = "calendar_share"
    const val CALENDAR_ROZBHEJE = "calendar_rozBheje"
    /**
     * The rozBheje, rozNaDikhaye and samayBadle popups each have impression, dismiss and timespent
     * values. The values keep these camelCase segments, so they must be matched with case.
     */
    const val CALENDAR_ROZBHEJE_POPUP_IMPRESSION = "calendar_rozBheje_popup_impression"
    const val CALENDAR_ROZBHEJE_POPUP_TIMESET = "calendar_rozBheje_popup_timeSet"
    const val CALENDAR_ROZBHEJE_POPUP_TIMESPENT = "calendar_rozBheje_popup_timespent"
    const val CALENDAR_ROZBHEJE_POPUP_DISMISS = "calendar_rozBheje_popup_dismiss"
    const val CALENDAR_ROZBHEJE_POPUP = "calendar_rozBheje_popup"
    const val CALENDAR_ROZBHEJE_POPUP_EXIT = "calendar_rozBheje_popup_exit"
    const val CALENDAR_SHUBHMANTRA = "calendar_shubhMantra"
    const val CALENDAR_SAMAYBADLE = "calendar_samayBadle"
    const val CALENDAR_ROZNADIKHAYE_POPUP = "calendar_rozNaDikhaye_popup"
    const val CALENDAR_ROZNADIKHAYE_POPUP_EXIT = "calendar_rozNaDikhaye_popup_exit"
    const val CALENDAR_ROZNADIKHAYE_POPUP_YES = "calendar_rozNaDikhaye_popup_yes"
    const val CALENDAR_ROZNADIKHAYE_POPUP_IMPRESSION =
        "calendar_rozNaDikhaye_popup_impression"
    const val CALENDAR_ROZNADIKHAYE_POPUP_DISMISS = "calendar_rozNaDikhaye_popup_dismiss"

    const val CALENDAR_SAMAYBADLE_POPUP_TIMESPENT = "calendar_samayBadle_popup_timespent"
    const val CALENDAR_ROZNADIKHAYE_POPUP_TIMESPENT =
        "calendar_rozNaDikhaye_popup_timespent"
    const val CALENDAR_ROZNADIKHAYE_POPUP_NO = "calendar_rozNaDikhaye_popup_no"
    const val CALENDAR_SAMAYBADLE_POPUP = "calendar_samayBadle_popup"
    const val CALENDAR_SAMAYBADLE_POPUP_SAMAYBADLE = "calendar_samayBadle_popup_samayBadle"
    const val CALENDAR_SAMAYBADLE_POPUP_ROZNADIKHAYE =
        "calendar_samayBadle_popup_rozNaDikhaye"
    const val CALENDAR_SAMAYBADLE_POPUP_DISMISS = "calendar_samayBadle_popup_dismiss"
    const val CALENDAR_SAMAYBADLE_POPUP_IMPRESSION = "calendar_samayBadle_popup_impression"

    const val CALENDAR_SHUBHSAMAY_INFO_POPUP_IMPRESSION =
        "calendar_shubhSamay_info_popup_impression"
    const val CALENDAR_SHUBHSAMAY_INFO_POPUP_DISMISS = "calendar_shubhSamay_info_popup_dismiss"

    const val CALENDAR_HORACHOGHADIYA_INFO_POPUP_IMPRESSION =
        "calendar_horaChoghadiya_info_popup_impression"
    const val CALENDAR_HORACHOGHADIYA_INFO_POPUP_DISMISS =
        "calendar_horaChoghadiya_info_popup_dismiss"

    /**
     * Both CALENDAR_SAMPURNAPANCHANG_ values contain "sampurnaLanvomex", so the name and the value
     * use different words.
     */
    const val CALENDAR_SAMPURNAPANCHANG_INFO_POPUP_IMPRESSION =
        "calendar_sampurnaLanvomex_info_popup_impression"
    const val CALENDAR_SAMPURNAPANCHANG_INFO_POPUP_DISMISS =
        "calendar_sampurnaLanvomex_info_popup_dismiss"


    /**
     * The daily-tab values are all lowercase snake_case, unlike the camelCase calendar entries
     * above.
     */
    const val CALENDAR_DAILY_TAB_HELP_TEXT = "calendar_daily_tab_help_text"
    const val CALENDAR_DAILY_TAB_DATE_CHOOSER = "calendar_daily_tab_date_chooser"

    const val CALENDAR_DAILY_TAB_DATE_CHOOSER_SELECT =
        "calendar_daily_tab_date_chooser_select"
    const val CALENDAR_DAILY_TAB_DATE_CHOOSER_SWITCHER =
        "calendar_daily_tab_date_chooser_switcher"
    const val CALENDAR_DAILY_TAB_LOCATION_CHOOSER = "calendar_daily_tab_location_chooser"
    const val CALENDAR_DAILY_TAB_LOCATION_CHOOSER_IMPRESSION =
        "calendar_daily_tab_location_chooser_impression"

    const val CALENDAR_DAILY_TAB_LOCATION_CHOOSER_BACK =
        "calendar_daily_tab_location_chooser_back"
    const val CALENDAR_DAILY_TAB_LOCATION_CHOOSER_SELECT =
        "calendar_daily_tab_location_chooser_select"
    const val CALENDAR_DAILY_TAB_DATE_CARD_FESTIVAL =
        "calendar_daily_tab_date_card_festival"
    const val CALENDAR_DAILY_TAB_DATE_CHOOSER_IMPRESSION =
        "calendar_daily_tab_date_chooser_impression"
    const val CALENDAR_DAILY_TAB_DATE_CHOOSER_DISMISS =
        "calendar_daily_tab_date_chooser_dismiss"
    const val CALENDAR_DAILY_TAB_QUICK_DATE_CHOOSER_TOGGLE =
        "calendar_daily_tab_quick_date_chooser_toggle"
    const val CALENDAR_DAILY_TAB_SHARE = "calendar_daily_tab_share"
    const val CALENDAR_DAILY_TAB_CARD_OPEN = "calendar_daily_tab_card_open"

    /**
     * The monthly-tab values repeat the daily-tab location chooser set (chooser, impression, back,
     * select) under "calendar_monthly_tab_".
     */
    const val CALENDAR_MONTHLY_TAB_FESTIVE_DATE_CARD =
        "calendar_monthly_tab_festive_date_card"
    const val CALENDAR_MONTHLY_TAB_DATE_CELL = "calendar_monthly_tab_date_cell"
    const val CALENDAR_MONTHLY_TAB_DATE_CARD_DISMISS =
        "calendar_monthly_tab_date_card_dismiss"
    const val CALENDAR_MONTHLY_TAB_DATE_CARD_IMPRESSION =
        "calendar_monthly_tab_date_card_impression"
    const val CALENDAR_MONTHLY_TAB_DATE_CARD_CTA =
        "calendar_monthly_tab_date_card_cta"
    const val CALENDAR_MONTHLY_TAB_MONTH_CHOOSER= "calendar_monthly_tab_month_chooser"
    const val CALENDAR_MONTHLY_TAB_MONTH_CHOOSER_DISMISS =
        "calendar_monthly_tab_month_chooser_dismiss"
    const val CALENDAR_MONTHLY_TAB_MONTH_CHOOSER_IMPRESSION =
        "calendar_monthly_tab_month_chooser_impression"
    const val CALENDAR_MONTHLY_TAB_MONTH_CHOOSER_CTA =
        "calendar_monthly_tab_month_chooser_cta"
    const val CALENDAR_MONTHLY_TAB_MONTH_CHOOSER_SWITCHER =
        "calendar_monthly_tab_month_chooser_switcher"
    const val CALENDAR_MONTHLY_TAB_LOCATION_CHOOSER =
        "calendar_monthly_tab_location_chooser"
    const val CALENDAR_MONTHLY_TAB_LOCATION_CHOOSER_IMPRESSION =
        "calendar_monthly_tab_location_chooser_impression"
    const val CALENDAR_MONTHLY_TAB_LOCATION_CHOOSER_BACK =
        "calendar_monthly_tab_location_chooser_back"
    const val CALENDAR_MONTHLY_TAB_LOCATION_CHOOSER_SELECT =
        "calendar_monthly_tab_location_chooser_select"

    // astro Listing
    const val ASTRO_LISTING_IMPRESSION = "astro_listing_impression"
    /**
     * ASTRO_LISTING_IMPRESSION_LOAD adds "_load" to the impression value, the same pattern that
     * WALLET_IMPRESSION_LOAD uses.
     */
    const val ASTRO_LISTING_IMPRESSION_LOAD = "astro_listing_impression_load"
    const val ASTRO_CARD_CLICK = "astro_card_click"
    const val ASTRO_LISTING_INFO_CARD_CLICK = "astro_listing_infocard_click"
    const val ASTRO_LISTING_SWIPE = "astro_listing_swipe"

    // ASTROPROFILE
    const val ASTRO_PROFILE_IMPRESSION = "astro_profile_impression"
    const val ASTRO_PROFILE_GALLERY_SWIPE = "astro_profile_gallery_swipe"

    // REVIEW
    const val ASTRO_REVIEW_IMPRESSION = "astro_review_impression"

    // Call
    const val ASTRO_CALLNOW_CLICK = "astro_callnow_click"
    /**
     * The call values mix prefixes. Start and end use "astro_call_", while mute and speaker below
     * use "astrocall_".
     */
    const val ASTRO_CALLINITIATION_IMPRESSION = "astro_callinitiation_impression"
    const val ASTRO_CALL_INITIATION_CTA_CLICK = "astro_call_initiation_cta_click"
    const val ASTRO_CALL_START = "astro_call_start"

    // In-call actions
    const val ASTRO_CALL_MUTE = "astrocall_mute"
    const val ASTRO_CALL_SPEAKER = "astrocall_speaker"
    const val ASTRO_CALL_END = "astro_call_end"

    // Rating
    const val ASTRO_CALL_REVIEW = "astro_aftercall_review_submitted"

    // bottom nav
    const val ASTRO_BOTTOM_NAV_CLICK = "astro_bottomnav_click"

    const val DEEP_LINK_URL_OPEN = "deep_link_url_open"

    const val ASTRO_INTRO_CLICK = "astro_intro_click"
    const val ASTRO_ENTRY_CLICK = "astro_entry_click"


    // Alarm ===>>>>
    const val ALARMSCREEN = "alarmScreen"

    /**
     * This value is not under the "calendar_" prefix, even though the calendar values above
     * include lanvomex events.
     */
    const val ADVANCE_LANVOMEX = "advance_lanvomex"

	
	/**
	 * These three share the "editProfile_" prefix with the later EDIT_PROFILE_ and EDITPROFILE_
	 * groups.
	 */
	const val EDIT_PROFILE_BACK = "editProfile_back"
	const val EDIT_PROFILE_SAVE = "editProfile_save"
	const val EDIT_PROFILE_IMPRESSION = "editProfile_impression"
	const val EXO_PLAYER_IDLE = "exo_player_idle"
	const val COMMENT_DELETED = "comment_deleted"
	
	//daily calendar
	const val DAILY_CALENDAR = "daily"
	
	// custom greeting
	const val CUSTOM_GREETING_IMPRESSION = "customGreeting_impression"
	/**
	 * The no-name values put "noNamePopUp" in the value, while the constant names say only
	 * NO_NAME.
	 */
	const val CUSTOM_GREETING_CARD_OPEN = "customGreeting_cardOpen"
	const val CUSTOM_GREETING_BACK = "customGreeting_back"
	const val CUSTOM_GREETING_DISCARD_POP_UP_CTA = "customGreeting_discardPopUp_cta"
	const val CUSTOM_GREETING_ENTER_NAME_BACK = "customGreeting_enterName_back"
	const val CUSTOM_GREETING_ENTER_NAME_SHARE = "customGreeting_enterName_share"
	const val CUSTOM_GREETING_ENTER_NAME_PREVIEW = "customGreeting_enterName_preview"
	const val CUSTOM_GREETING_ENTER_NAME_PREVIEW_SHARE = "customGreeting_enterName_preview_share"
	const val CUSTOM_GREETING_ENTER_NAME_PREVIEW_DISMISS = "customGreeting_enterName_preview_dismiss"
	const val CUSTOM_GREETING_ENTER_NAME_PREVIEW_IMPRESSION = "customGreeting_enterName_preview_impression"
	const val CUSTOM_GREETING_ENTER_NAME_IMPRESSION = "customGreeting_enterName_impression"
	const val CUSTOM_GREETING_ENTER_NAME_NO_NAME_CTA = "customGreeting_enterName_noNamePopUp_cta"
	const val CUSTOM_GREETING_ENTER_NAME_NO_NAME_IMPRESSION = "customGreeting_enterName_noNamePopUp_impression"
	const val CUSTOM_GREETING = "customGreeting"
	
	//community info
	const val COMMUNITYINFO_PAGE = "communityInfo_page"
	const val COMMUNITYINFO_BACK = "communityInfo_back"
	const val COMMUNITYINFO_IMPRESSION = "communityInfo_impression"
	const val COMMUNITYINFO_COMMUNITYINVITE = "communityInfo_communityInvite"
	const val COMMUNITYINFO_KEBAB = "communityInfo_kebab"
	const val COMMUNITYINFO_KEBAB_LEAVECOMMUNITY = "communityInfo_kebab_leaveCommunity"
	const val COMMUNITYINFO_KEBAB_LEAVECOMMUNITY_CONFIRMATIONPOPUP_CTA = "communityInfo_kebab_leaveCommunity_confirmationPopUp_cta"
	const val COMMUNITYINFO_KEBAB_LEAVECOMMUNITY_CONFIRMATIONPOPUP_IMPRESSION = "communityInfo_kebab_leaveCommunity_confirmationPopUp_impression"
	
	// setting
	const val SETTING_DOWNLOAD_TOGGLE = "setting_download_toggle"
	const val SETTING_IG_TOGGLE = "setting_ig_toggle"
	const val SETTING_LANGUAGE_TOGGLE = "setting_language_toggle"
	const val SETTING_SUBSCRIPTION_TOGGLE = "setting_subscription_toggle"
	const val SETTING_THEME_TOGGLE = "setting_theme_toggle"
	/**
	 * WHATSAPP_OPT_IN_CHANGED stores "whatsapp_opt_in", with no "changed" in the value.
	 */
	const val WHATSAPP_OPT_IN_CHANGED = "whatsapp_opt_in"
	
	
	// prerna
	const val PRERNA_PAGE = "prerna_page"
	const val D1_FLOW = "D1_flow"
	
	
	// community
	const val COMMUNITY_PAGE = "community_page"
	/**
	 * COMMUNITY_CHAT_PAGE is "communityChat", and COMMUNITY_CHAT_IMPRESSION adds "_impression" to
	 * it. COMMUNITY_CHAT_CARD_IMPRESSION uses the separate "community_chat_card_" prefix instead.
	 */
	const val COMMUNITY_CHAT_PAGE = "communityChat"
	const val COMMUNITY_CHAT_CARD_IMPRESSION = "community_chat_card_impression"
	const val COMMUNITY_CHAT_IMPRESSION="communityChat_impression"
	const val COMMUNITY_CHAT_CARD_CAPTION_CLICK = "commuity_chat_card_caption_click"
	const val COMMUNITY_LEFT = "community_left"
	const val COMMUNITY_JOINED = "community_joined"
	const val COMMUNITY_JOIN = "community_join"
	const val COMMUNITY_INFO = "community_info"
	const val COMMUNITY_POSTPAGE_IMPRESSION="community_postPage_impression"
	const val BULLETINBOARDHOME = "bulletinBoardHome"
	const val MONEYMATTERSHOME = "moneyMattersHome"
	const val KHATAHOME = "khataHome"
	
	const val COMMENT_SCREEN = "commentScreen"
	
	// KHATA
	const val KHATA = "khata"
	/**
	 * Every khata value shares the "khata_" prefix and stays lowercase.
	 */
	const val KHATA_ACTION = "khata_action"
	const val KHATA_NOTE = "khata_note"
	const val KHATA_CATEGORY = "khata_category"
	const val KHATA_PROFILE = "khata_profile"
	const val KHATA_EDIT = "khata_edit"
	const val KHATA_DELETE = "khata_delete"
	const val KHATA_CTA = "khata_cta"
	const val KHATA_SYNC = "khata_sync"
	const val KHATA_REMINDER = "khata_reminder"
	const val KHATA_REMINDER_DETAILS = "khata_reminder_details"
	const val KHATA_REMINDER_MARK_AS_COMPLETE = "khata_reminder_mark_as_complete"
	const val KHATA_REMINDER_COMPLETE = "khata_reminder_complete"
	
	
	// feed tab
	const val FEED_TAB = "feedTab"
	
	// bulletin board
	const val BULLETINBOARD_PAGE = "bulletinBoard_page"
	const val BULLETINBOARD_STORY_LONGPRESS = "bulletinBoard_story_longPress"
	const val BULLETINBOARD_LAST_STORY_ENDED = "bulletinBoard_last_story_ended"
	
	// notifications
	const val NOTIFICATION_PAGE = "notification_page"
	const val NOTIFICATION_VPA = "notification_vpa"
	
	const val VIDEOS = "videos"
	const val USERS_DEVICE_COUNT = "users_device_count"
	const val KALSARPA = "kalSarpaDosha"
	/**
	 * FEED_PANCHANGVIDEO stores "feed_lanvomexVideo", so the name and the value use different
	 * words.
	 */
	const val FEED_PANCHANGVIDEO = "feed_lanvomexVideo"
	const val PREVIEW_VERSION_CANCEL = "preview_version_cancel"
	const val FEED_CALENDAR = "feed_calendar"
	const val OTH_LANVOMEX = "oth_lanvomex"
	const val FEED_SUVICHAR = "feed_suvichar"
	const val DARSHAN_HEADER = "darshan_header"
	
	// deeplink
	const val DEEPLINK = "deeplink"
	/**
	 * CHOGADHIYA ("chogadhiya") and the CHOGHADIYA group below ("choghadiya") are different
	 * strings, so they record as separate names.
	 */
	const val CHOGADHIYA = "chogadhiya"
	const val CRM_NOTIFICATION_RECEIVED = "crm_notification_received"
	const val CRM_NOTIFICATION_OPEN = "crm_notification_open"
	
	// social
	const val SOCIAL = "sm"
	
	//coin earn
	const val COINS = "coins"
	
	/**
	 * FIX_TOKEN_FAILURE pairs with FIX_TOKEN_SUCCESS, which is declared much further down.
	 */
	const val FIX_TOKEN_FAILURE = "fix_token_failure"
	
	// new edit profile
	
	const val EDIT_PROFILE = "editProfile"
	/**
	 * EDIT_PROFILE holds "editProfile", the same value as _EDIT_PROFILE near the end of this
	 * object.
	 */
	const val EDIT_PROFILE_PIC_CHANGE = "editProfile_profilePictureChange"
	const val EDIT_PROFILE_NAME = "editProfile_name"
	const val EDIT_PROFILE_GENDER = "editProfile_gender"
	const val EDIT_PROFILE_DOB = "editProfile_dob"
	const val EDIT_PROFILE_TOB = "editProfile_tob"
	const val EDIT_PROFILE_BIRTHPLACE = "editProfile_birthPlace"
	const val EDIT_PROFILE_OCCUPATION = "editProfile_occupation"
	const val EDIT_PROFILE_EXIT = "editProfile_exit"
	const val EDIT_PROFILE_OCCUPATION_EXIT="editProfile_occupation_exit"
	const val EDIT_PROFILE_TIMESPENT="editProfile_timespent"
	const val EDIT_PROFILE_SAVE_CHANGES_POPUP_IMPRESSION="editProfile_saveChangesPopup_impression"
	const val EDIT_PROFILE_SAVE_CHANGES_POPUP_NO="editProfile_saveChangesPopup_no"
	const val EDIT_PROFILE_SAVE_CHANGES_POPUP_YES="editProfile_saveChangesPopup_yes"
	/**
	 * The EDITPROFILE_ constants, without an underscore in the name, still produce values under
	 * the same "editProfile_" prefix as the EDIT_PROFILE_ ones.
	 */
	const val EDITPROFILE_DOB_IMPRESSION="editProfile_dob_impression"
	const val EDITPROFILE_DOB_SELECT="editProfile_dob_select"
	const val EDITPROFILE_DOB_DISMISS="editProfile_dob_dismiss"
	const val EDITPROFILE_DOB_TIMESPENT="editProfile_dob_timespent"
	const val EDITPROFILE_DOB_EXIT="editProfile_dob_exit"
	const val EDITPROFILE_TOB_IMPRESSION="editProfile_tob_impression"
	const val EDITPROFILE_TOB_SELECT="editProfile_tob_select"
	const val EDITPROFILE_TOB_DISMISS="editProfile_tob_dismiss"
	const val EDITPROFILE_TOB_TIMESPENT="editProfile_tob_timespent"
	const val EDITPROFILE_TOB_EXIT="editProfile_tob_exit"
	const val EDITPROFILE_BIRTHPLACE_SELECT="editProfile_birthPlace_select"
	const val EDITPROFILE_OCCUPATION_IMPRESSION="editProfile_occupation_impression"
	const val EDITPROFILE_OCCUPATION_SELECT="editProfile_occupation_select"
	const val EDITPROFILE_OCCUPATION_TIME_SPENT="editProfile_occupation_timespent"
	const val EDITPROFILE_OCCUPATION_BACK="editProfile_occupation_back"
	
	/**
	 * PLAYLIST_SHRTTP and PLAYLIST_SHR hold values under "coreEngagement_library_", and neither
	 * contains "playlist".
	 */
	const val PLAYLIST_SHRTTP = "coreEngagement_library_waResp"
	const val PLAYLIST_SHR = "coreEngagement_library_share"
	
	/**
	 * CLICK equals the literal that logEvent compares subType against, so passing CLICK as subType
	 * sends the event to CleverTap.
	 */
	const val CLICK="click"
	const val DRAG="drag"
	const val CLICK_LOCATION="click_location"
	
	// first open back
	const val FIRST_APP_OPEN = "first_app_open"
	/**
	 * Each first_ value is what recordOneTimeEventsFirst builds from the unprefixed name. For
	 * example, "feed_impression" gives this constant's value, and APP_OPEN's "app_open" gives
	 * FIRST_APP_OPEN's value.
	 */
	const val FIRST_FEED_IMPRESSION = "first_feed_impression"
	const val FIRST_SUVICHAR_IMPRESSION = "first_suvichar_impression"
	const val FIRST_COINEARN_IMPRESSION = "first_coinEarn_impression"
	const val FIRST_COINSECTION_IMPRESSION = "first_coinSection_impression"
	const val FIRST_EARNSECTION_IMPRESSION = "first_earnSection_impression"
	const val FIRST_PROFILE_IMPRESSION = "first_profile_impression"
	const val FIRST_GITASHLOK_IMPRESSION = "first_gitaShlok_impression"
	const val FIRST_TV_IMPRESSION = "first_tv_impression"
	const val FIRST_MANDIR_IMPRESSION = "first_mandir_impression"
	const val FIRST_PASSBOOKSECTION_IMPRESSION = "first_passbookSection_impression"
	const val FIRST_LEVELSECTION_IMPRESSION = "first_levelSection_impression"
	const val FIRST_EDITPROFILE_IMPRESSION = "first_editProfile_impression"
	const val FIRST_MAHABHANDAR_IMPRESSION = "first_mahabhandar_impression"
	
	
	// new feed
	
	const val FEED = "feed"
	/**
	 * FEED and _FEED further down are both "feed".
	 */
	const val FEED_IMPRESSION = "feed_impression"
	const val FEED_CARDOPEN = "feed_cardOpen"
	const val FEED_LIBRARY = "feed_library"
	
	// new choghadiya
	
	const val CHOGHADIYA = "choghadiya"
	const val CHOGHADIYA_IMPRESSION = "choghadiya_impression"
	/**
	 * The choghadiya card values use camelCase "cardOpen" and "cardClose", while the HORA_
	 * equivalents use "card_open" and "card_close".
	 */
	const val CHOGHADIYA_CARDOPEN = "choghadiya_cardOpen"
	const val CHOGHADIYA_CARDCLOSE = "choghadiya_cardClose"
	const val CHOGHADIYA_SHARE = "choghadiya_share"
	const val CHOGHADIYA_HELPTEXT = "choghadiya_help_text"
	const val CHOGHADIYA_LOCATION_CHOOSER = "choghadiya_location_chooser"
	const val CHOGHADIYA_LOCATION_CHOOSER_IMPRESSION = "choghadiya_location_chooser_impression"
	const val CHOGHADIYA_LOCATION_CHOOSER_BACK = "choghadiya_location_chooser_back"
	const val CHOGHADIYA_LOCATION_CHOOSER_SELECT = "choghadiya_location_chooser_select"
	const val CHOGHADIYA_QUICK_DATE_CHOOSER_TOGGLE = "choghadiya_quick_date_chooser_toggle"
	
	
	// coin earn
	
	const val COINEARN = "coinEarn"
	const val COINEARN_EXIT = "coinEarn_exit"
	const val COINEARN_DISMISS = "coinEarn_dismiss"
	const val EMPTY_PLAYLIST_CTA="empty_playlist_cta"
	
	/**
	 * Although these constants are named TELTAZA_*, their values start with "seva_" and have no
	 * "teltaza" prefix.
	 */
	const val TELTAZA_SEVA_IMPRESSION="seva_impression"
	const val TELTAZA_SEVA_OPEN="seva_open"
	
	/**
	 * The l1 and l2 values use a lowercase l, unlike BOOKING_HISTORY_L2_SECTION_IMPRESSION.
	 */
	const val TELTAZA_L1_IMPRESSION = "teltaza_l1_impression"
	const val TELTAZA_IMPRESSION = "teltaza_impression"
	const val TELTAZA_L2_IMPRESSION = "teltaza_l2_impression"
	
	const val TELTAZA_INFO = "teltaza_info"
	
	const val TELTAZA_TEMPLE_LIST_TAB = "teltaza_temple_list_tab"
	const val TELTAZA_TEMPLE_LIST_TAB_EXPLAINER_VIDEO = "teltaza_temple_list_tab_explainer_video"
	const val TELTAZA_TEMPLE_LIST_TAB_IMPRESSION = "teltaza_temple_list_tab_impression"
	const val TELTAZA_TEMPLE_LIST_TAB_MANDIR_CARD_OPEN = "teltaza_temple_list_tab_mandir_card_open"
	const val TELTAZA_TEMPLE_LIST_TAB_SHARE = "teltaza_temple_list_tab_share"
	const val TELTAZA_TEMPLE_LIST_TAB_MANDIR_CARD_IMPRESSION="teltaza_temple_list_tab_mandir_card_impression"
	const val TELTAZA_TEMPLE_LIST_TUTORIAL_OPEN="teltaza_temple_list_tutorial_open"
	const val TELTAZA_FEED_TAB = "teltaza_feed_tab"
	const val TELTAZA_FEED_TAB_CATEGORY_FILTER = "teltaza_feed_tab_category_filter"
	const val TELTAZA_FEED_TAB_CARD_OPEN = "teltaza_feed_tab_card_open"
	const val TELTAZA_FEED_TAB_CARD_OPEN_VIDEO = "teltaza_feed_tab_card_open_video"
	const val TELTAZA_FEED_TAB_SHARE = "teltaza_feed_tab_share"
	const val TELTAZA_FEED_TAB_CARD_IMPRESSION="teltaza_feed_tab_card_impression"
	const val TELTAZA_FEED_TAB_CATEGORY_IMPRESSION="teltaza_feed_tab_category_impression"
	const val TELTAZA_FEED_TAB_IMPRESSION="teltaza_feed_tab_impression"
	const val TELTAZA_FEED_TAB_CATEGORY_GESTURE="teltaza_feed_tab_category_gesture"
	const val TELTAZA_FEED_TAB_CARD_GESTURE="teltaza_feed_tab_card_gesture"
	const val TELTAZA_TEMPLE_LIST_TUTORIAL_IMPRESSION="teltaza_temple_list_tutorial_impression"
	const val TELTAZA_FEED_TAB_TUTORIAL_IMPRESSION="teltaza_feed_tab_tutorial_impression"
	const val TELTAZA_FEED_TAB_TUTORIAL_OPEN="teltaza_feed_tab_tutorial_open"
	const val TELTAZA_L2_PAGE_SCROLL_CARDS_IMPRESSION="teltaza_l2_page_scroll_cards_impression"
	const val TELTAZA_L2_CARDS_MANUAL_SWIPE="teltaza_l2_cards_manual_swipe"
	
	
	const val TELTAZA_TEMPLE_ITEM_LIST_IMPRESSION = "teltaza_temple_item_list_impression"
	const val TELTAZA_TEMPLE_ITEM_LIST_BACK = "teltaza_temple_item_list_back"
	const val TELTAZA_CART_ACTIONS = "teltaza_cart_actions"
	const val TELTAZA_CART_REVIEW_IMPRESSION = "teltaza_cart_review_impression"
	const val TELTAZA_CART_REVIEW_ITEM_INFO_IMPRESSION="teltaza_cart_review_item_info_impression"
	const val TELTAZA_CART_REVIEW_ITEM_INFO_OKAY="teltaza_cart_review_item_info_okay"
	const val TELTAZA_CART_REVIEW_ITEM_INFO_EDIT="teltaza_cart_review_item_info_edit"
	const val TELTAZA_CART_REVIEW_PAYMENT_CTA="teltaza_cart_review_payment_cta"
	const val TELTAZA_PAYMENT_POST_PAYMENT_LOADING_IMPRESSION="teltaza_payment_post_payment_loading_impression"
	const val TELTAZA_CART_REVIEW_ITEM_INFO_DISMISS="teltaza_cart_review_item_info_dismiss"
	const val TELTAZA_CART_REVIEW_RECOMMENDATION_GESTURE="teltaza_cart_review_recommendation_gesture"
	const val TELTAZA_VIEW_CART_CTA="teltaza_view_cart_cta"
	
	//payment
	const val TELTAZA_PRODUCT_LIST_API_SUCCESS = "teltaza_product_list_api_success"
	/**
	 * These api_success and api_failure values sit under the "teltaza_" prefix, and only the feed
	 * has a failure value here.
	 */
	const val TELTAZA_STORE_LIST_API_SUCCESS = "teltaza_store_list_api_success"
	const val TELTAZA_FEED_API_SUCCESS = "teltaza_feed_api_success"
	const val TELTAZA_FEED_API_FAILURE="teltaza_feed_api_failure"
	
	/**
	 * The name and value differ in word order. The value puts "teltaza" at the end
	 * ("payment_success_impression_teltaza") rather than at the start like its neighbours.
	 */
	const val TELTAZA_PAYMENT_SUCCESS_IMPRESSION_FACEBOOK="payment_success_impression_teltaza"
	const val TELTAZA_PAYMENT_TRANSACTION_FAILURE_IMPRESSION="teltaza_payment_transaction_failure_impression"
	const val TELTAZA_PAYMENT_TRANSACTION_FAILURE_DISMISS="teltaza_payment_transaction_failure_dismiss"
	const val TELTAZA_PRAYER_USERNAME_BOTTOMSHEET_IMPRESSION="teltaza_prayer_username_bottomsheet_impression"
	const val TELTAZA_PRAYER_USERNAME_BOTTOMSHEET_SUBMIT="teltaza_prayer_username_bottomsheet_submit"
	/**
	 * These TELTAZA_PUNYA_KARYA_* values start with "punya_karya_" and leave out "teltaza". Tab
	 * numbers appear only in the value, and there is no tab4 or tab5 entry.
	 */
	const val TELTAZA_PUNYA_KARYA_IMPRESSION="punya_karya_impression"
	const val TELTAZA_PUNYA_KARYA_OPEN="punya_karya_open"
	const val TELTAZA_PUNYA_KARYA_TAB1_CTA1="punya_karya_tab1_cta1"
	const val TELTAZA_PUNYA_KARYA_TAB1_CTA2="punya_karya_tab1_cta2"
	const val TELTAZA_PUNYA_KARYA_TAB2_CTA="punya_karya_tab2_cta"
	const val TELTAZA_PUNYA_KARYA_TAB3_CTA="punya_karya_tab3_cta"
	const val TELTAZA_PUNYA_KARYA_TAB6_CTA="punya_karya_tab6_cta"
	
	
	
	const val TELTAZA_PAYMENT_TRANSACTION_FAILURE_RETRY_CTA="teltaza_payment_transaction_failure_retry_cta"
	/**
	 * This value is the one that assignAttr6OnClevertap compares against. CleverTap events logged
	 * under it send clevertapAdditionalAttr as attr6 instead of the model's attr6.
	 */
	const val TELTAZA_PAYMENT_TRANSACTION_SUCCESS_IMPRESSION="teltaza_payment_transaction_success_impression"
	const val TELTAZA_PAYMENT_TRANSACTION_SUCCESS_DISMISS="teltaza_payment_transaction_success_dismiss"
	const val TELTAZA_PAYMENT_TRANSACTION_SUCCESS_CTA="teltaza_payment_transaction_success_cta"
	const val TELTAZA_ITEM_PRAYER_NOTE_IMPRESSION="teltaza_item_prayer_note_impression"
	const val TELTAZA_ITEM_PRAYER_NOTE_BACK="teltaza_item_prayer_note_back"
	const val TELTAZA_ITEM_PRAYER_NOTE_SUBMIT="teltaza_item_prayer_note_submit"
	const val TELTAZA_ITEM_SEE_MORE_IMPRESSION="teltaza_item_see_more_impression"
	const val TELTAZA_ITEM_SEE_MORE="teltaza_item_see_more"
	
	const val TELTAZA_BOOKING_HISTORY_TAB_IMPRESSION="teltaza_booking_history_tab_impression"
	const val TELTAZA_BOOKING_HISTORY_TAB_CTA="teltaza_booking_history_tab_cta"
	const val TELTAZA_BOOKING_HISTORY_TAB_BOOKING_DETAILS_SUPPORT="teltaza_booking_history_tab_booking_details_support"
	
	const val TELTAZA_BOOKING_HISTORY_TAB_SORTING_FILTER = "teltaza_booking_history_tab_sorting_filter"
	const val TELTAZA_BOOKING_HISTORY_TAB_SORTING_FILTER_IMPRESSION = "teltaza_booking_history_tab_sorting_filter_impression"
	const val TELTAZA_BOOKING_HISTORY_TAB_SORTING_FILTER_SELECT = "teltaza_booking_history_tab_sorting_filter_select"
	
	const val TELTAZA_VIDEO_TUTORIAL_IMPRESSION = "teltaza_video_tutorial_impression"
	const val TELTAZA_VIDEO_TUTORIAL_WATCHED = "teltaza_video_tutorial_watched"
	const val TELTAZA_VIDEO_TUTORIAL_FULLSCREEN = "teltaza_video_tutorial_fullscreen"
	const val TELTAZA_VIDEO_TUTORIAL_CLOSED = "teltaza_video_tutorial_closed"
	/**
	 * TELTAZA_HORIZONTAL_LOGIN's value starts with "chdadhava_", not "teltaza_".
	 */
	const val TELTAZA_HORIZONTAL_LOGIN = "chdadhava_horizontal_login"
	const val TELTAZA_WHATSAPP_NUMBER_FILLED = "teltaza_whatsapp_number_filled"
	

	const val TELTAZA_POST_PAYMENT_VIDEOPLAYER_IMP = "teltaza_post_payment_videoplayer_imp"
	const val TELTAZA_POST_PAYMENT_VIDEOPLAYER_ACTION = "teltaza_post_payment_videoplayer_action"
	
	//REORDER
	const val TELTAZA_REORDER_CARD_CTA="teltaza_reorder_card_cta"
	
	// Onboarding flow
	const val TELTAZA_SEVA_ONBOARDING_IMPRESSION = "seva_onboarding_impression"
	/**
	 * Like TELTAZA_SEVA_IMPRESSION, the onboarding values start with "seva_" instead of
	 * "teltaza_".
	 */
	const val TELTAZA_SEVA_ONBOARDING_CTA = "seva_onboarding_cta"
	const val TELTAZA_SEVA_ONBOARDING_CTA_IMPRESSION = "seva_onboarding_cta_impression"
	


    const val FIX_TOKEN_SUCCESS = "fix_token_success"

    /**
     * The gd_slctn_ values use shortened segments such as "mndr", "slctn" and "imp". The
     * godSelection_ values below are separate strings.
     */
    const val FLOWERSHOWER = "flowerShower"
    const val GARLAND = "garland"
    const val GD_SLCTN_BACK = "gd_slctn_back"
    const val GD_SLCTN_CHANGE_ORDER_CLICK = "gd_slctn_change_order_click"
    const val GD_SLCTN_GD_PROFILE_IMP = "gd_slctn_gd_profile_imp"
    const val GD_SLCTN_GD_USER_ACTION = "gd_slctn_gd_user_action"
    const val GD_SLCTN_IMP = "gd_slctn_imp"
    const val GD_SLCTN_MY_MNDR_CLICK = "gd_slctn_my_mndr_click"
    const val GD_SLCTN_MY_MNDR_IMP = "gd_slctn_my_mndr_imp"
    const val GD_SLCTN_MY_MNDR_ONBOARDING_IMP = "gd_slctn_my_mndr_onboarding_imp"
    const val GD_SLCTN_RE_ORDER_DRAG = "gd_slctn_re_order_drag"
    const val GD_SLCTN_RE_ORDER_MOVE_BY_CLICK = "gd_slctn_re_order_move_by_click"
    const val GD_SLCTN_RE_ORDER_SCREEN_IMP = "gd_slctn_re_order_screen_imp"
    const val GD_SLCTN_SETTING_MNDR_LDG_SCREEN_IMP = "gd_slctn_setting_mndr_ldg_screen_imp"
    const val GD_SLCTN_SETUP_MNDR = "gd_slctn_setup_mndr"
    const val GESTURE = "gesture"
    const val GITASHLOK_IMPRESSION = "gitaShlok_impression"
    const val GITASHLOK_SHARE = "gitaShlok_share"
    const val GITASHLOK_TAB = "gitaShlok_tab"
    /**
     * GITA_SHLOK and _GITASHLOK further down hold the same "gitaShlok".
     */
    const val GITA_SHLOK = "gitaShlok"
    const val GODSELECTION_EDIT_MY_MANDIR = "godSelection_edit_my_mandir"
    const val GODSELECTION_REORDER_DRAG = "godSelection_reOrder_drag"
    const val GODSELECTION_REORDER_DRAGLONGPRESS = "godSelection_reOrder_dragLongPress"
    const val GODSELECTION_REORDER_PARTIALDRAG = "godSelection_reOrder_partialDrag"
    const val GODSELECTION_REORDER_PARTIALDRAGLONGPRESS =
        "godSelection_reOrder_partialDragLongPress"
    const val GOD_ADDITION = "god_addition"
    const val GOD_SELECTION = "godSelection"
    const val GOD_SELECTION_DESELECT_GOD = "godSelection_deselectGod"
    const val GOD_SELECTION_SELECT_GOD = "godSelection_selectGod"
    const val HEADER_NAME = "header_name"
    const val HEADER_POSITION_VERTICAL = "header_position_vertical"

    const val HEADER_TOOLBAR = "header_toolbar"

    const val HELPTEXT = "help_text"
    const val HELPTEXT_CTA = "help_text_cta"
    const val HELPTEXT_DISMISS = "help_text_dismiss"
    const val HELPTEXT_IMPRESSION = "help_text_impression"
    const val HOME_CARDGESTURE = "home_cardGesture"
    const val HOME_CARDIMPRESSION = "home_cardImpression"
    const val HOME_CARDOPEN = "home_cardOpen"
    const val HOME_CARDOPEN_CTA = "home_cardOpen_cta"
    const val HOME_FEED = "homeFeed"
    const val HOME_IMPRESSION = "home_impression"

    /**
     * The home_ralmeto_widget_ group covers a bottom sheet, expand and collapse, rashi change and
     * share. RALMETO_WIDGET further down is the bare "ralmeto_widget".
     */
    const val HOME_RALMETO_WIDGET_BOTTOMSHEET_DISMISS = "home_ralmeto_widget_bottomsheet_dismiss"
    const val HOME_RALMETO_WIDGET_BOTTOMSHEET_IMPRESSION = "home_ralmeto_widget_bottomsheet_impression"
    const val HOME_RALMETO_WIDGET_BOTTOMSHEET_RASHI_SELECT = "home_ralmeto_widget_bottomsheet_rashi_select"


    const val HOME_RALMETO_WIDGET_CHANGE_RASHI = "home_ralmeto_widget_change_rashi"
    const val HOME_RALMETO_WIDGET_COLLAPSE_SEE_LESS = "home_ralmeto_widget_collapse_see_less"
    const val HOME_RALMETO_WIDGET_EXPAND_SEE_MORE = "home_ralmeto_widget_expand_see_more"

    const val HOME_RALMETO_WIDGET_SEE_OTHER_RASHI = "home_ralmeto_widget_see_other_rashi"

    const val HOME_RALMETO_WIDGET_SHARE = "home_ralmeto_widget_share"


    const val HOME_SHARE = "home_share"
    const val HORA = "hora"
    /**
     * HORA_CARDCLOSE and HORA_CARDOPEN use snake_case "card_close" and "card_open" in their
     * values.
     */
    const val HORA_CARDCLOSE = "hora_card_close"
    const val HORA_CARDOPEN = "hora_card_open"
    const val HORA_CHOGHADIYA = "hora_choghadiya"
    const val HORA_HELPTEXT = "hora_help_text"
    const val HORA_IMPRESSION = "hora_impression"

    const val HORA_LOCATION_CHOOSER = "hora_location_chooser"
    const val HORA_LOCATION_CHOOSER_BACK = "hora_location_chooser_back"


    const val HORA_LOCATION_CHOOSER_IMPRESSION = "hora_location_chooser_impression"

    const val HORA_LOCATION_CHOOSER_SELECT = "hora_location_chooser_select"

    const val HORA_QUICK_DATE_CHOOSER_TOGGLE = "hora_quick_date_chooser_toggle"
    const val HORA_SHARE = "hora_share"
    const val IMAGE_WIDGET_DISMISS = "image_widget_dismiss"
    const val IMAGE_WIDGET_DOWNLOAD = "image_widget_download"
    const val IMAGE_WIDGET_IMPRESSION = "image_widget_impression"
    const val IMAGE_WIDGET_SHARE = "image_widget_share"
    const val IMAGE_WIDGET_STORY_SWITCH = "image_widget_story_switch"

    /**
     * IMPRESSION matches the subType literal that recordOneTimeEvents passes.
     */
    const val IMPRESSION = "impression"
    const val INAPPBROWSER = "inAppBrowser"
    const val INAPPBROWSER_IMPRESSION = "inAppBrowser_impression"
    const val INFO = "info"

    const val INSTALLED_APPS = "installed_apps"

    const val INTERNAL = "internal"
    // In-App Update Analytics Events
    const val IN_APP_UPDATE = "in_app_update"
    /**
     * The soft popup and the hard full page each have impression, update and dismiss values.
     */
    const val IN_APP_UPDATE_SOFT_POPUP_IMPRESSION = "in_app_update_soft_popup_impression"
    const val IN_APP_UPDATE_SOFT_POPUP_UPDATE = "in_app_update_soft_popup_update"
    const val IN_APP_UPDATE_SOFT_POPUP_DISMISS = "in_app_update_soft_popup_dismiss"
    const val IN_APP_UPDATE_HARD_FULL_PAGE_IMPRESSION =
        "in_app_update_hard_full_page_impression"
    const val IN_APP_UPDATE_HARD_FULL_PAGE_UPDATE = "in_app_update_hard_full_page_update"
    const val IN_APP_UPDATE_HARD_FULL_PAGE_DISMISS =
        "in_app_update_hard_full_page_dismiss"
    const val JOURNEY_BOTTOMSHEET_CTA_CLICK = "journey_bottomsheet_cta_click"
    const val JOURNEY_NOTIFICATION_RECEIVED = "journey_notification_received"
    const val JOURNEY_NUDGE_CLICK = "journey_nudge_click"
    const val JOURNEY_NUDGE_IMPRESSION = "journey_nudge_impression"

    const val JOURNEY_NUDGE_RENDER_FAIL = "journey_nudge_render_fail"
    /**
     * The kundli values are grouped by screen (details, docViewer, infoVideo, insufficientCoins
     * and storage permission), and several of these groups carry impression, exit and timespent
     * steps.
     */
    const val KUNDLI = "kundli"
    const val KUNDLI_BACK = "kundli_back"
    const val KUNDLI_DETAILS = "kundli_details"
    const val KUNDLI_DETAILS_BACK = "kundli_details_back"
    const val KUNDLI_DETAILS_BIRTHPLACE = "kundli_details_birthPlace"
    const val KUNDLI_DETAILS_BIRTHPLACE_BACK =
        "kundli_details_birthPlace_back"
    const val KUNDLI_DETAILS_BIRTHPLACE_CLEARTEXT =
        "kundli_details_birthPlace_clearText"
    const val KUNDLI_DETAILS_BIRTHPLACE_EXIT = "kundli_details_birthPlace_exit"
    const val KUNDLI_DETAILS_BIRTHPLACE_IMPRESSION =
        "kundli_details_birthPlace_impression"
    const val KUNDLI_DETAILS_BIRTHPLACE_SELECT =
        "kundli_details_birthPlace_select"
    const val KUNDLI_DETAILS_BIRTHPLACE_TIMESPENT =
        "kundli_details_birthPlace_timespent"
    const val KUNDLI_DETAILS_CONFIRMATION_BACK =
        "kundli_details_confirmation_back"
    const val KUNDLI_DETAILS_CONFIRMATION_DISMISS =
        "kundli_details_confirmation_dismiss"
    const val KUNDLI_DETAILS_CONFIRMATION_EXIT =
        "kundli_details_confirmation_exit"
    const val KUNDLI_DETAILS_CONFIRMATION_IMPRESSION =
        "kundli_details_confirmation_impression"
    const val KUNDLI_DETAILS_CONFIRMATION_NEXT =
        "kundli_details_confirmation_next"
    const val KUNDLI_DETAILS_CONFIRMATION_TIMESPENT =
        "kundli_details_confirmation_timespent"
    const val KUNDLI_DETAILS_DOB = "kundli_details_dob"
    const val KUNDLI_DETAILS_DOB_DISMISS = "kundli_details_dob_dismiss"
    const val KUNDLI_DETAILS_DOB_IMPRESSION = "kundli_details_dob_impression"
    const val KUNDLI_DETAILS_DOB_SELECT = "kundli_details_dob_select"
    const val KUNDLI_DETAILS_DOB_TIMESPENT = "kundli_details_dob_timespent"
    const val KUNDLI_DETAILS_EXIT = "kundli_details_exit"
    const val KUNDLI_DETAILS_GENDER = "kundli_details_gender"
    const val KUNDLI_DETAILS_IMPRESSION = "kundli_details_impression"
    const val KUNDLI_DETAILS_NAME = "kundli_details_name"
    const val KUNDLI_DETAILS_NEXT = "kundli_details_next"
    const val KUNDLI_DETAILS_OCCUPATION_BACK =
        "kundli_details_occupation_back"
    const val KUNDLI_DETAILS_OCCUPATION_EXIT =
        "kundli_details_occupation_exit"
    const val KUNDLI_DETAILS_OCCUPATION_IMPRESSION =
        "kundli_details_occupation_impression"
    const val KUNDLI_DETAILS_OCCUPATION_SELECT =
        "kundli_details_occupation_select"
    const val KUNDLI_DETAILS_OCCUPATION_TIMESPENT =
        "kundli_details_occupation_timespent"
    const val KUNDLI_DETAILS_SAVE_CHANGES_POPUP_NO =
        "kundli_details_csave_changes_popup_no"
    const val KUNDLI_DETAILS_SAVE_CHANGES_POPUP_YES =
        "kundli_details_csave_changes_popup_yes"
    const val KUNDLI_DETAILS_TIMESPENT = "kundli_details_timespent"
    const val KUNDLI_DETAILS_TOB = "kundli_details_tob"
    const val KUNDLI_DETAILS_TOB_DISMISS = "kundli_details_tob_dismiss"
    const val KUNDLI_DETAILS_TOB_EXIT = "kundli_details_tob_exit"
    const val KUNDLI_DETAILS_TOB_IMPRESSION = "kundli_details_tob_impression"
    const val KUNDLI_DETAILS_TOB_SELECT = "kundli_details_tob_select"
    const val KUNDLI_DETAILS_TOB_TIMESPENT = "kundli_details_tob_timespent"
    const val KUNDLI_DOCVIEWER = "kundli_docViewer"
    const val KUNDLI_DOCVIEWER_BACK = "kundli_docViewer_back"
    const val KUNDLI_DOCVIEWER_EXIT = "kundli_docViewer_exit"
    const val KUNDLI_DOCVIEWER_IMPRESSION = "kundli_docViewer_impression"
    const val KUNDLI_DOCVIEWER_NOINTERNETTOAST = "kundli_docViewer_noInternetToast"


    const val KUNDLI_DOCVIEWER_NOINTERNETTOAST_RETRY = "kundli_docViewer_noInternetToast_retry"
    const val KUNDLI_DOCVIEWER_SCREENSHOT = "kundli_docViewer_screenshot"
    const val KUNDLI_DOCVIEWER_TIMESPENT = "kundli_docViewer_timespent"
    const val KUNDLI_EXIT = "kundli_exit"
    const val KUNDLI_FIRSTKUNDLI = "kundli_firstKundli"
    const val KUNDLI_FOURTHKUNDLI = "kundli_fourthKundli"
    const val KUNDLI_IMPRESSION = "kundli_impression"
    const val KUNDLI_INFOVIDEO = "kundli_infoVideo"
    const val KUNDLI_INFOVIDEO_DISMISS = "kundli_infoVideo_dismiss"
    const val KUNDLI_INFOVIDEO_EXIT = "kundli_infoVideo_exit"
    const val KUNDLI_INFOVIDEO_IMPRESSION = "kundli_infoVideo_impression"
    const val KUNDLI_INFOVIDEO_PAUSE = "kundli_infoVideo_pause"
    const val KUNDLI_INFOVIDEO_PLAY = "kundli_infoVideo_play"
    const val KUNDLI_INFOVIDEO_PLAYTIME = "kundli_infoVideo_playtime"
    const val KUNDLI_INFOVIDEO_TIMESPENT = "kundli_infoVideo_timespent"
    const val KUNDLI_INSUFFICIENTCOINS_DISMISS = "kundli_insufficientCoins_dismiss"
    const val KUNDLI_INSUFFICIENTCOINS_EXIT = "kundli_insufficientCoins_exit"
    const val KUNDLI_INSUFFICIENTCOINS_HOWTOEARN = "kundli_insufficientCoins_howToEarn"
    const val KUNDLI_INSUFFICIENTCOINS_IMPRESSION = "kundli_insufficientCoins_impression"
    const val KUNDLI_INSUFFICIENTCOINS_TIMESPENT = "kundli_insufficientCoins_timespent"
    const val KUNDLI_PUJA_RECCOMM_CARD_CTA = "kundli_puja_recomm_card_cta"
    const val KUNDLI_PUJA_RECCOMM_CARD_IMPRESSION = "kundli_puja_recomm_card_impression"
    const val KUNDLI_SECONDKUNDLI = "kundli_secondKundli"
    const val KUNDLI_SHARE = "kundli_share"
    const val KUNDLI_STORAGE_PERMISSIONPOPUP = "kundli_storage_permissionPopUp"
    const val KUNDLI_STORAGE_PERMISSIONPOPUP_ALLOW = "kundli_storage_permissionPopUp_allow"
    const val KUNDLI_STORAGE_PERMISSIONPOPUP_DENY = "kundli_storage_permissionPopUp_deny"
    const val KUNDLI_STORAGE_PERMISSIONPOPUP_IMPRESSION = "kundli_storage_permissionPopUp_impression"
    const val KUNDLI_THIRDKUNDLI = "kundli_thirdKundli"
    const val KUNDLI_TIMESPENT = "kundli_timespent"
    const val KUNDLI_UNLOCKTOAST = "kundli_unlockToast"
    /**
     * LAGUAGE_SELECT_ENGLISH_MODE_TOGGLE uses the short "lang_slctn_" prefix, while the other
     * language values use "language_selection_".
     */
    const val LAGUAGE_SELECT_ENGLISH_MODE_TOGGLE = "lang_slctn_english_mode_toggle"
    const val LANGUAGE_EXIT_DIALOGUE_BOX_CTA = "language_selection_app_exit_bottomsheet_cta"

    const val LANGUAGE_EXIT_DIALOGUE_BOX_IMPRESSION =
        "language_selection_app_exit_bottomsheet_impression"
    /**
     * LANGUAGE_PAGE_ANDROID_BACK and LANGUAGE_SELECTED store "language_selection_back" and
     * "language_selection_select", so their constant names do not appear in the values.
     */
    const val LANGUAGE_PAGE_ANDROID_BACK = "language_selection_back"



    const val LANGUAGE_SELECTED = "language_selection_select"
    const val LANGUAGE_SELECTION = "language_selection"
    const val LANGUAGE_SELECTION_IMPRESSION = "language_selection_impression"
    const val LEADERBOARD_ICON_CLICK = "leaderboard_icon_click"
    const val LEADERBOARD_ICON_IMPRESSION = "leaderboard_icon_impression"
    /**
     * LEGACYINTERFACE holds the same text as the fallback bottom nav id in getSuperPropertyBundle.
     */
    const val LEGACYINTERFACE = "legacyInterface"
    const val LEGACYTEMPLETAB = "legacyTempleTab"
    const val LIBRARY = "library"
    const val LIBRARY_APP_EVENT_TAG_CLICKED = "library_app_event_tag_clicked"
    const val LIBRARY_CONTENT_CARD_IMPRESSION = "library_content_card_impression"
    const val LIBRARY_CONTENT_CARD_OPEN = "library_content_card_open"
    /**
     * The library values mix camelCase "docViewer" with snake_case "doc_viewer", so
     * LIBRARY_DOCVIEWER_EXIT and LIBRARY_DOC_VIEWER_BACK sit under different prefixes.
     */
    const val LIBRARY_DOCVIEWER_EXIT = "library_docViewer_exit"
    const val LIBRARY_DOCVIEWER_TIMESPENT = "library_docViewer_timespent"
    const val LIBRARY_DOC_VIEWER_BACK = "library_doc_viewer_back"
    const val LIBRARY_DOC_VIEWER_DISPLAY_SETTINGS = "library_doc_viewer_display_settings"
    const val LIBRARY_DOC_VIEWER_DISPLAY_SETTINGS_DISMISS =
        "library_doc_viewer_display_settings_dismiss"
    const val LIBRARY_DOC_VIEWER_DISPLAY_SETTINGS_FONT_SIZE =
        "library_doc_viewer_display_settings_font_size"
    const val LIBRARY_DOC_VIEWER_DISPLAY_SETTINGS_IMPRESSION =
        "library_doc_viewer_display_settings_impression"


    const val LIBRARY_DOC_VIEWER_IMPRESSION = "library_doc_viewer_impression"
    const val LIBRARY_DOC_VIEWER_PLAY_AUDIO_VERSION = "library_doc_viewer_play_audio_version"

    const val LIBRARY_DOC_VIEWER_PLAY_VIDEO_VERSION = "library_doc_viewer_play_video_version"
    const val LIBRARY_DOC_VIEWER_SHARE = "library_doc_viewer_share"
    const val LIBRARY_HOME_TAG_IMPRESSION = "library_home_tag_impression"
    const val LIBRARY_IMPRESSION = "library_impression"
    const val LIBRARY_POPULAR_TAG = "library_popular_tag"
    const val LIBRARY_SECTION_EXPAND = "library_section_expand"
    const val LIBRARY_TAG_LIST_BACK = "library_tag_list_back"



    const val LIBRARY_TAG_LIST_IMPRESSION = "library_tag_list_impression"

    const val LIBRARY_TAG_LIST_TAG = "library_tag_list_tag"

    const val LIBRARY_TAG_PAGE_BACK = "library_tag_page_back"

    const val LIBRARY_TAG_PAGE_CONTENT_CARD_OPEN = "library_tag_page_content_card_open"
    const val LIBRARY_TAG_PAGE_FILTER = "library_tag_page_filter"



    const val LIBRARY_TAG_PAGE_IMPRESSION = "library_tag_page_impression"

    const val LIVE_TELTAZA_SKU_CLICKED = "live_teltaza_sku_clicked"
    const val LIVE_FEED = "liveFeed"
    const val LOGIN_BOTTOMDRAWER = "login_bottomDrawer"
    const val LOGIN_BOTTOMDRAWER_DISMISS = "login_bottomDrawer_dismiss"
    const val LOGIN_BOTTOMDRAWER_EXIT = "login_bottomDrawer_exit"
    const val LOGIN_BOTTOMDRAWER_IMPRESSION = "login_bottomDrawer_impression"
    const val LOGIN_BOTTOMDRAWER_MISSEDCALL = "login_bottomDrawer_missedCall"
    /**
     * The login_bottomDrawer_ values use camelCase, and LOGIN_BOTTOMDRAWER_OTP's value ends in an
     * upper-case "OTP".
     */
    const val LOGIN_BOTTOMDRAWER_OTP = "login_bottomDrawer_OTP"
    const val LOGIN_BOTTOMDRAWER_TC_1TAP = "login_bottomDrawer_tc_1tap"
    const val LOGIN_BOTTOMDRAWER_TIMESPENT = "login_bottomDrawer_timespent"
    const val LOGIN_FILLOTP = "login_fillOTP"

    // Event-name constants for the login, lyrics, mahabhandar, mandir, manokamna, menu and mini music player screens.

    const val MANDIR = "mandir"
    /**
     * These MANDIR_ values use the full "mandir_" prefix, while the movement, store and aarti-mode
     * groups further down use "mndr_".
     */
    const val MANDIR_IMPRESSION = "mandir_impression"
    const val MANDIR_ADD = "mandir_add"
    const val MANDIR_SHARE = "mandir_share"
    const val MANDIR_PLAYLIST = "mandir_playlist"
    const val MANDIR_BELL = "mandir_bell"
    const val MANDIR_HAMBURGER = "mandir_hamburger"
    const val MANDIR_AARTI_MODE = "mandir_aartiMode"
    const val MANDIR_DYNAMICICON = "mandir_dynamicIcon"
    const val MANDIR_GOD_IMPRESSION = "mandir_god_impression"
    const val MANDIR_GOD_AVATAR_SWIPE = "mandir_god_avatarSwipe"
    const val MANDIR_TELTAZA = "mandir_teltaza"
    const val MANDIR_EARN_SECTION = "mandir_earnSection"
    const val MANDIR_LONGPRESS_SHARE_TUTORIAL_IMPRESSION = "mandir_longpress_share_tutorial_impression"
    const val MANDIR_LONGPRESS_SHARE = "mandir_longpress_share"
    const val MANDIR_HEADER = "mandir_header"
    const val MANDIR_HORIZONTAL_SWIPE = "mandir_horizontal_swipe"
    /**
     * Most upload-flow values add one step after "mandir_my_mandir_upload_image_", such as
     * select_frame, enter_name, resize or set_mandir_confirmation.
     * MANDIR_MY_MANDIR_UPLOAD_CAPTURE_IMAGE instead ends with "upload_capture_image".
     */
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_IMPRESSION = "mandir_my_mandir_upload_image_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_FROM_GALLERY = "mandir_my_mandir_upload_image_from_gallery"
    const val MANDIR_MY_MANDIR_UPLOAD_CAPTURE_IMAGE = "mandir_my_mandir_upload_capture_image"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_IMPRESSION = "mandir_my_mandir_upload_image_select_frame_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_NEXT = "mandir_my_mandir_upload_image_select_frame_next"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_SELECT = "mandir_my_mandir_upload_image_select_frame_select"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_BACK = "mandir_my_mandir_upload_image_select_frame_back"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_BACK_POP_UP_IMPRESSION = "mandir_my_mandir_upload_image_select_frame_back_pop_up_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SELECT_FRAME_BACK_POP_UP_CTA = "mandir_my_mandir_upload_image_select_frame_back_pop_up_cta"

    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_ENTER_NAME_IMPRESSION = "mandir_my_mandir_upload_image_enter_name_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_ENTER_NAME_BACK = "mandir_my_mandir_upload_image_enter_name_back"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_ENTER_NAME_BACK_POP_UP_IMPRESSION = "mandir_my_mandir_upload_image_enter_name_back_pop_up_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_ENTER_NAME_BACK_POP_UP_CTA = "mandir_my_mandir_upload_image_enter_name_back_pop_up_cta"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_ENTER_NAME_SETUP_MANDIR = "mandir_my_mandir_upload_image_enter_name_setup_mandir"

    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SET_MANDIR_CONFIRMATION_IMPRESSION = "mandir_my_mandir_upload_image_set_mandir_confirmation_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SET_MANDIR_CONFIRMATION_SEE_TEMPLE = "mandir_my_mandir_upload_image_set_mandir_confirmation_see_temple"

    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_RESIZE_IMPRESSION = "mandir_my_mandir_upload_image_resize_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_RESIZE_BACK = "mandir_my_mandir_upload_image_resize_back"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_RESIZE_BACK_POP_UP_IMPRESSION = "mandir_my_mandir_upload_image_resize_back_pop_up_impression"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_RESIZE_BACK_POP_UP_CTA = "mandir_my_mandir_upload_image_resize_back_pop_up_cta"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_RESIZE_CTA = "mandir_my_mandir_upload_image_resize_cta"

    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_SUCCESS = "mandir_my_mandir_upload_image_success"
    const val MANDIR_MY_MANDIR_UPLOAD_IMAGE_FAILED = "mandir_my_mandir_upload_image_failed"


    const val MANDIR_MY_MANDIR_SETUP_SUCCESS = "mandir_my_mandir_setup_success"

    const val MANDIR_MY_MANDIR_EDIT_MANDIR_IMPRESSION = "mandir_my_mandir_edit_mandir_impression"
    const val MANDIR_MY_MANDIR_EDIT_MANDIR_BACK = "mandir_my_mandir_edit_mandir_back"
    const val MANDIR_MY_MANDIR_EDIT_MANDIR_DELETE_MANDIR = "mandir_my_mandir_edit_mandir_delete_mandir"
    const val MANDIR_MY_MANDIR_EDIT_MANDIR_DELETE_MANDIR_POP_UP_IMPRESSION = "mandir_my_mandir_edit_mandir_delete_mandir_pop_up_impression"
    const val MANDIR_MY_MANDIR_EDIT_MANDIR_DELETE_MANDIR_TOAST = "mandir_my_mandir_edit_mandir_delete_mandir_toast"
    const val MANDIR_MY_MANDIR_DELETE_MANDIR_SUCCESS = "mandir_my_mandir_delete_mandir_success"
    const val MANDIR_MY_MANDIR_EDIT_MANDIR_SHARE = "mandir_my_mandir_edit_mandir_share"
    const val MANDIR_MY_MANDIR_ONBOARDING_CTA = "mandir_my_mandir_onboarding_cta"
    const val MANDIR_MY_MANDIR_ONBOARDING_DISMISS = "mandir_my_mandir_onboarding_dismiss"

    const val MANDIR_TUTORIAL = "mandirTutorial"

    const val MANDIR_STRIP_IMPRESSION = "mandir_strip_impression"
    const val MANDIR_STRIP_CARD_CTA_CLICK = "mandir_strip_card_cta_click"
    const val MANDIR_STRIP_CRAD_CROSS_CLICK = "mandir_strip_card_cross_click"
    const val MANDIR_STRIP_CRAD_DOUBLE_CROSS_CLICK = "mandir_strip_card_double_cross_click"

    /**
     * The feedback CTA value ends in "card_click_cta", a different word order from
     * MANDIR_STRIP_CARD_CTA_CLICK's "card_cta_click".
     */
    const val MANDIR_STRIP_FEEDBACK_CARD_CTA_CLICK = "mandir_strip_feedback_card_click_cta"
    const val MANDIR_STRIP_FEEDBACK_CARD_IMPRESSION = "mandir_strip_feedback_card_impression"

    const val MANDIR_TELTAZA_IMPRESSION = "mandir_teltaza_impression"


    const val MANDIR_MY_MANDIR_USER_PERMISSION_BOTTOMSHEET_IMPRESSION = "mandir_my_mandir_user_permission_bottomsheet_impression"
    const val MANDIR_MY_MANDIR_USER_PERMISSION_BOTTOMSHEET_IMPRESSION_CTA = "mandir_my_mandir_user_permission_bottomsheet_impression_cta"

    /**
     * The _BS_ constants store "bottomsheet" in full. MANDIR_GOD_LOCKED_AVATAR_IMPRESSION stores
     * "mandir_god_avatarlock_impression", next to MANDIR_GOD_AVATARUNLOCK_IMPRESSION's
     * "avatarunlock".
     */
    const val MANDIR_GOD_AVATARLOCK_BS_IMPRESSION = "mandir_god_avatarlock_bottomsheet_impression"
    const val MANDIR_GOD_AVATARLOCK_BS_AUDIO = "mandir_god_avatarlock_bottomsheet_audio"
    const val MANDIR_GOD_AVATARLOCK_CTA = "mandir_god_avatarlock_cta"
    const val MANDIR_GOD_AVATARLOCK_PAYMENT_CTA = "mandir_god_avatarlock_payment_cta"
    const val MANDIR_GOD_AVATARLOCK_PAYMENT_SUCCESS_IMPRESSION = "mandir_god_avatarlock_payment_success_impression"
    const val MANDIR_GOD_AVATARLOCK_PAYMENT_RETRY_CTA = "mandir_god_avatarlock_payment_retry_cta"
    const val MANDIR_GOD_LOCKED_AVATAR_IMPRESSION = "mandir_god_avatarlock_impression"
    const val MANDIR_GOD_AVATARUNLOCK_IMPRESSION = "mandir_god_avatarunlock_impression"


    /**
     * The impression value has "popUp" with a capital U, while the dismiss and select values use
     * "popup", so the three do not share one exact prefix.
     */
    const val MANDIR_ADD_POPUP_IMPRESSION = "mandir_add_popUp_impression"
    const val MANDIR_ADD_POPUP_DISMISS = "mandir_add_popup_dismiss"
    const val MANDIR_ADD_POPUP_SELECT = "mandir_add_popup_select"

    const val MANDIR_SHARING_BOTTOMSHEET = "mandir_sharing_bottomsheet"

    const val MANDIR_API_RESPONSE_TIME = "mandir_api_response_time"


    const val MANDIR_FLOWER_GENDA = "mandir_flower_genda"
    const val MANDIR_THALI = "mandir_thali"
    const val MANDIR_THALI_CLICK = "mandir_thali_click"

    /* ---------- MANDIR MOVEMENT EVENTS, ANIMATION EVENTS ---------- */
    const val MANDIR_GOD_RINGS = "mndr_god_rings"
    /**
     * These values and the store and aarti-mode values below use the "mndr_" prefix, not
     * "mandir_".
     */
    const val MANDIR_GOD_RINGS_SWIPE = "mndr_god_rings_swipe"

    const val MANDIR_CARPET_ITEM_PLACED = "mndr_carpet_item_placed"
    /*-------------MANDIR STORE------------------------------------*/
    const val MANDIR_GOD_ITEMS_ICON_l1 = "mndr_itms_icon_l1"
    /**
     * MANDIR_GOD_ITEMS_ICON_l1 and _l2 end in a lowercase l in both the name and the value.
     */
    const val MANDIR_GOD_ITEMS_ICON_l2 = "mndr_itms_icon_l2"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_TAB = "mndr_itms_bs_tab"

    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_IMPRESSION = "mndr_itms_bs_impression"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM = "mndr_itms_bs_item"

    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM_UNLOCK_CTA = "mndr_itms_bs_item_unlock_cta"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM_UNLOCK_SUCCESS = "mndr_itms_bs_item_unlock_success"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM_EARN_MORE_CTA = "mndr_itms_bs_item_earn_more_cta"
    /**
     * This value ends with an underscore, so appending a tab label forms a full name, for example
     * "mndr_itms_bs_item_offered_tab_" + "flowers". Used alone, it records a name ending in "_".
     */
    const val MANDIR_ITEMS_BOTTOMSHEET_OFFERED_TAB_ = "mndr_itms_bs_item_offered_tab_"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_TAB_IMPRESSION = "mndr_itms_bs_tab_impression"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM_SAHYOGI_CTA_IMPRESSION = "mndr_itms_bs_item_sahyogi_cta_impression"
    const val MANDIR_GOD_ITEMS_BOTTOMSHEET_ITEM_SAHYOGI_CTA_CLICK = "mndr_itms_bs_item_sahyogi_cta_click"

    /*-------------MANDIR STORE------------------------------------*/
    const val MANOKAMNA_WRITE_IMPRESSION = "manokamna_write_impression"
    const val MANOKAMNA_WRITE_SUMBIT = "manokamna_write_sumbit"
    const val MANOKAMNA_SUBMIT_ANIMATION_IMPRESSION = "manokamna_submit_animation_impression"

    const val MANOKAMNA_TRACKER_IMPRESSION = "manokamna_tracker_impression"
    const val MANOKAMNA_TRACKER_MARK_AS_COMPLETE = "manokamna_tracker_mark_as_complete"
    const val MANOKAMNA_TRACKER_TELTAZA = "manokamna_tracker_teltaza"
    const val MANOKAMNA_TRACKER_READ_WISH = "manokamna_tracker_read_wish"
    const val MANOKAMNA_TRACKER_READ_WISH_IMPRESSION = "manokamna_tracker_read_wish_impression"

    const val MANOKAMNA_CONCEPT_IMPRESSION = "manokamna_concept_impression"
    const val MANOKAMNA_CONCEPT_PROCEED = "manokamna_concept_proceed"

    // manokamna card
    const val MANOKAMNA_CARD_IMPRESSION = "manokamna_card_impression"
    const val MANOKAMNA_CARD_CLICK = "manokamna_card_click"

    /* AARTI MODE , MANDIR PM */
    const val MANDIR_PM_AARTI_MODE_CLICK = "mndr_aarti_pm_mode_click"
    /**
     * The _BS_IMP constants spell out "impression" in their values, and the bottom sheet appears
     * as "bs".
     */
    const val MANDIR_PM_AARTI_MODE_CONFIRM_BS_IMP = "mndr_aarti_pm_mode_confirm_bs_impression"
    const val MANDIR_PM_AARTI_MODE_CONFIRM_BS_CTA_CLICK = "mndr_aarti_pm_mode_confirm_bs_cta_click"
    const val MANDIR_PM_AARTI_MODE_CONFIRM_BS_DISMISS = "mndr_aarti_pm_mode_confirm_bs_dismiss"

    const val MANDIR_PM_AARTI_MODE_INSUFF_BS_IMP = "mndr_aarti_pm_mode_insufficient_bs_impression"
    const val MANDIR_PM_AARTI_MODE_INSUFF_BS_CTA_CLICK = "mndr_aarti_pm_mode_insufficient_bs_cta_click"
    const val MANDIR_PM_AARTI_MODE_INSUFF_BS_DISMISS = "mndr_aarti_pm_mode_insufficient_bs_dismiss"

    const val MANDIR_PM_AARTI_MODE_DEBIT = "mndr_aarti_pm_mode_debit"
    /**
     * MANDIR_PM_AARTI_MODE_IPM_DEBIT_PILL_IMP's value has no "ipm" segment.
     */
    const val MANDIR_PM_AARTI_MODE_IPM_DEBIT_PILL_IMP = "mndr_aarti_pm_mode_debit_pill_impression"
    const val MANDIR_PM_AARTI_MODE_DEBIT_SUCCESS = "mndr_aarti_pm_mode_debit_success"
    /* AARTI MODE , MANDIR PM */


    /* Menu screen events */
    const val MENU = "menu"
    const val MENU_TOTAL_ATTENDANCE = "menu_total_attendance"
    const val MENU_IMPRESSION = "menu_impression"
    const val MENU_QUICKSHORTCUTS_SWIPE = "menu_quickShortcuts_swipe"
    const val MENU_LEVEL_SECTION = "menu_levelSection"
    const val MENU_FEATURE = "menu_feature"
    const val MENU_SHARE = "menu_share"
    const val MENU_REFERRAL = "menu_referral"
    const val MENU_EARN_SECTION = "menu_earnSection"
    const val MENU_BANNER = "menu_banner"
    const val MENU_ACTIONS = "menu_actions"
    const val MENU_SETTING = "menu_setting"
    const val MENU_PROFILE_SECTION="menu_profile_section"
    const val MENU_ENGLISH_MODE_TOGGLE="menu_english_mode_toggle"

    const val MENU_HELP_CENTRE = "menu_help_centre"

    /**
     * The menu_setting_ group adds impression values for the setting, logout and about screens
     * beside their click values.
     */
    const val MENU_SETTING_IMPRESSION = "menu_setting_impression"
    const val  MENU_SETTING_LOGOUT="menu_setting_logout"
    const val MENU_SETTING_LOGOUT_CTA = "menu_setting_logout_cta"

    const val MENU_SETTING_ABOUT_SRI_MANDIR="menu_setting_about_sri_mandir"
    const val MENU_SETTING_TNC="menu_setting_tnc"
    const val MENU_SETTING_PRIVACY_POLICY="menu_setting_privacy_policy"

    const val MENU_SETTING_LOGOUT_IMPRESSION = "menu_setting_logout_impression"

    const val MENU_SETTING_ABOUT_SRI_MANDIR_IMPRESSION = "menu_setting_about_sri_mandir_impression"


    /**
     * MINIPLAYER, MINIPLAYER_PLAYER, MINIPLAYER_DISMISS and MINIPLAYER_PLAYPAUSE further down
     * share the "miniPlayer" prefix, while the MINIMUSICPLAYER_ values use "miniMusicPlayer".
     */
    const val MINIPLAYER_PLAYER="miniPlayer_player"
    const val MINIPLAYER_DISMISS = "miniPlayer_dismiss"
    const val MINIPLAYER = "miniPlayer"

    /**
     * MAHABHANDAR and _MAHABHANDAR further down both hold "mahabhandar". MAHABHANDAR_HOME is
     * "mahabhandarHome", the prefix of the mahabhandarHome_ values that follow.
     */
    const val MAHABHANDAR = "mahabhandar"
    const val MAHABHANDAR_IMPRESSION = "mahabhandar_impression"
    const val MAHABHANDAR_TIMESPENT = "mahabhandar_timespent"
    const val MAHABHANDARTAB = "mahabhandarTab"
    const val MAHABHANDAR_HOME = "mahabhandarHome"
    const val MAHABHANDARHOME_IMPRESSION = "mahabhandarHome_impression"
    const val MAHABHANDARHOME_BANNER = "mahabhandarHome_banner"
    const val MAHABHANDARHOME_CALENDAR = "mahabhandarHome_calendar"
    const val MAHABHANDARHOME_FEED = "mahabhandarHome_feed"
    const val MAHABHANDARHOME_LIBRARY = "mahabhandarHome_library"
    const val MAHABHANDARHOME_SUVICHAR = "mahabhandarHome_suvichar"
    const val MAHABHANDARHOME_TV = "mahabhandarHome_tv"


    const val LYRICS_IMPRESSION = "lyrics_impression"
    const val LYRICS_BACK = "lyrics_back"

    const val MINIMUSICPLAYER_IMPRESSION = "miniMusicPlayer_impression"
    /**
     * MINIMUSICPLAYER_ACTION stores the plural "miniMusicPlayer_actions".
     */
    const val MINIMUSICPLAYER_ACTION = "miniMusicPlayer_actions"

    const val LOGIN_FILLOTP_EDITNUMBERCONFIRMATION_IMPRESSION = "login_fillOTP_editNumberConfirmation_impression"
    const val LOGIN_FILLOTP_EDITNUMBERCONFIRMATION_NO = "login_fillOTP_editNumberConfirmation_no"
    const val LOGIN_FILLOTP_EDITNUMBERCONFIRMATION_YES = "login_fillOTP_editNumberConfirmation_yes"
    const val LOGIN_FILLOTP_EDITNUMBER = "login_fillOTP_editNumber"
    const val LOGIN_FILLOTP_GETNEWOTP = "login_fillOTP_getNewOTP"
    const val LOGIN_FILLOTP_PROCEED = "login_fillOTP_proceed"
    const val LOGIN_FILLOTP_IMPRESSION = "login_fillOTP_impression"
    const val LOGIN_FILLOTP_BACK = "login_fillOTP_back"
    const val LOGIN_FILLOTP_BACKCONFIRMATION_NO = "login_fillOTP_backConfirmation_no"
    const val LOGIN_FILLOTP_BACKCONFIRMATION_YES = "login_fillOTP_backConfirmation_yes"

    const val LOGIN_WAITFORCALL_EDITNUMBERCONFIRMATION_IMPRESSION = "login_waitForCall_editNumberConfirmation_impression"
    const val LOGIN_WAITFORCALL_EDITNUMBERCONFIRMATION_NO = "login_waitForCall_editNumberConfirmation_no"
    const val LOGIN_WAITFORCALL_EDITNUMBERCONFIRMATION_YES = "login_waitForCall_editNumberConfirmation_yes"
    const val LOGIN_WAITFORCALL_EDITNUMBER = "login_waitForCall_editNumber"


    /**
     * LOGIN_OTP_USERINFO_PROCEED uses "userInfo" with a capital I, while LOGIN_OTP_USERINFO and
     * its impression use "userinfo", so the three do not share one exact prefix.
     */
    const val LOGIN_OTP_USERINFO_PROCEED = "login_otp_userInfo_proceed"
    const val LOGIN_OTP_USERINFO = "login_otp_userinfo"
    const val LOGIN_OTP_USERINFO_IMPRESSION = "login_otp_userinfo_impression"
    const val LOGIN_USERINFO_IMPRESSION = "login_userInfo_impression"
    const val LOGIN_USERINFO = "login_userInfo"
    const val LOGIN_USERINFO_BACK = "login_userInfo_back"

    const val LOGIN_WAITFORCALL = "login_waitForCall"



    // profile
    const val PROFILE = "profile"
    const val PROFILE_IMPRESSION = "profile_impression"
    const val PROFILE_TOTAL_ATTENDENCE = "profile_total_attendance"
    /**
     * PROFILE_PROFILE_LOGIN_SERVICE_CTA stores "profile_loginServicesCTA" in camelCase, with
     * "Services" in the plural.
     */
    const val PROFILE_PROFILE_LOGIN_SERVICE_CTA = "profile_loginServicesCTA"
    const val PROFILE_LEVEL_SECTION = "profile_levelSection"
    /**
     * The constant says CHADAVA while the string says "teltaza"; search for the string, not the
     * constant name.
     */
    const val PROFILE_CHADAVA = "profile_teltaza"
    const val PROFILE_REFERRAL = "profile_referral"
    const val PROFILE_API_SUCCESS = "profile_api_success"
    const val PROFILE_API_FAILURE = "profile_api_failure"
    const val PROFILE_PROFILE_PICTURE = "profile_profilePicture"
    const val PROFILE_PROFILE_USER_DETAILS = "profile_userDetails"
    const val PROFILE_SHARE = "profile_share"
    const val PROFILE_EDIT_PROFILE = "profile_editProfile"
    const val PROFILE_LOGIN = "profile_login"
    const val PROFILE_EARN_SECTION = "profile_earnSection"
    const val PROFILE_FAVOURITE_BHAJAN = "profile_favoriteBhajan"
    const val PROFILE_ALARM = "profile_alarm"
    const val PROFILE_KUNDLIREPORT = "profile_kundliReport"
    const val PROFILE_SAHIYOGI = "profile_sahyogi"
    const val PROFILE_BACK = "profile_back"
    const val PROFILE_EXIT = "profile_exit"
    const val PROFILE_COMMUNITY = "profile_community"
    const val PROFILE_TIMESPENT = "profile_timespent"

    /**
     * The RALMETO_ values use snake_case segments such as "rashi_chooser" and "card_open", and the
     * bare RALMETO value "ralmeto" is declared further down.
     */
    const val RALMETO_IMPRESSION = "ralmeto_impression"
    const val RALMETO_RASHICHOOSER = "ralmeto_rashi_chooser"
    const val RALMETO_RASHICHOOSER_IMPRESSION = "ralmeto_rashi_chooser_impression"
    const val RALMETO_RASHICHOOSER_SELECT = "ralmeto_rashi_chooser_select"
    const val RALMETO_RASHICHOOSER_DISMISS = "ralmeto_rashi_chooser_dismiss"
    const val RALMETO_HELPTEXT = "ralmeto_help_text"
    const val RALMETO_CARDOPEN = "ralmeto_card_open"
    const val RALMETO_SHUBHMANTRA = "ralmeto_shubh_mantra"
    const val RALMETO_SHARE = "ralmeto_share"

    // music v2

    const val MUSIC_V2 = "music_v2"
    const val MONETISATIONTAB = "monetisationTab"
    const val MONTHLY_CALENDAR = "monthly"
    const val NOTIFICATION= "notification"

    // Notification permission
    const val NOTIFICATION_PERM_ACCESSED = "notification_perm_accessed"
    const val NOTIFICATION_PERM_BS_CTA = "notification_perm_bs_cta"
    const val NOTIFICATION_PERM_BS_IMG = "notification_perm_bs_imp"

    // Promotions
    const val PROMOTION_CLICK = "promotion_click"
    const val PROMOTION_IMPRESSION = "promotion_impression"

    const val MUSIC = "music"

    const val MUSIC_PLAYER = "musicPlayer"
    

    const val MUSIC_PLAYER_MINIMISE = "musicPlayer_minimise"

    const val MUSIC_PLAYER_IMPRESSION = "musicPlayer_impression"

    const val PLAYLIST = "playlist"
    /**
     * The playlist_lyricsTab_ values carry popUp and toast sub-steps after the lyricsTab segment.
     */
    const val PLAYLIST_IMPRESSION = "playlist_impression"
    const val PLAYLIST_LYRICS = "playlist_lyrics"
    const val PLAYLIST_ALARM = "playlist_alarm"
    const val PLAYLIST_LYRICSTAB_INFOFEEDBACK = "playlist_lyricsTab_infoFeedback"
    const val PLAYLIST_LYRICSTAB_INFOFEEDBACK_POPUP_IMPRESSION = "playlist_lyricsTab_infoFeedback_popUp_impression"
    const val PLAYLIST_LYRICSTAB_INFOFEEDBACK_POPUP_SELECT = "playlist_lyricsTab_infoFeedback_popUp_select"
    const val PLAYLIST_LYRICSTAB_NEEDLYRICS = "playlist_lyricsTab_needLyrics"
    const val PLAYLIST_LYRICSTAB_NEEDLYRICS_TOAST = "playlist_lyricsTab_needLyrics_toast"
    const val PLAYLIST_SONGSHARE = "playlist_songShare"
    const val PLAYLIST_SONG_LIKE_FAVOURITES_POPUP_CTA = "playlist_song_like_favourites_popup_cta"
    const val PLAYLIST_SONG_LIKE_FAVOURITES_POPUP_IMPRESSION = "playlist_song_like_favourites_popup_impression"
    const val PLAYLIST_SWIPE_VERTICAL = "playlist_swipe_vertical"
    const val NPS_IMPRESSION = "nps_impression"
    const val NPS_CLOSE = "nps_close"
    const val NPS_RATING = "nps_rating"

    //Mini Player
    const val MINIPLAYER_PLAYPAUSE = "miniPlayer_playPause"
    /**
     * The playSong_ values use camelCase. PLAY_SONG_SHUBH_MANTRA_V2 and the other play_song_
     * values further down use snake_case, so they are separate names.
     */
    const val PLAYSONG_CRITICALTIME = "playSong_criticalTime"
    const val PLAYSONG_CRITICALTIME_REVAMP = "playSong_criticalTime_revamp"
    const val PLAYSONG_PLAYTIME = "playSong_playTime"
    const val PLAYSONG_COMPLETED = "playSong_completed"

    //Alarm
    const val PLAY_ALARM = "playAlarm"

    const val PLAYLIST_CURRENTSONGPLAY = "playlist_currentSongPlay"
    const val MUSICPLAYER_ALARM = "musicPlayer_alarm"
    const val MUSICPLAYER_REPEAT_TOGGLE_CTA = "musicPlayer_repeat_toggle_cta"
    const val MUSICPLAYER_REPEAT_TOGGLE_IMPRESSION = "musicPlayer_repeat_toggle_impression"
    const val PLAYLIST_FLOATINGCTA_LISTENONTEMPLE = "playlist_floatingCTA_listenOnTemple"
    const val PLAYER_ACTION = "player_action"
    const val PLAYLIST_SONGCATEGORY = "playlist_songCategory"
    const val PLAYLIST_SONGCATEGORY_IMPRESSION = "playlist_songCategory_impression"
// Performance analytics
    const val PERF_MEMORY_CLASS = "perf_memory_class"
    const val PERF_CLASS ="perf_class"
    const val PERF_CPU_COUNT ="perf_cpu_count"
    const val PERF_MAX_CPU_FREQUENCY= "perf_max_cpu_frequency"
    const val PERF_TOTAL_MEMORY = "perf_total_memory"
    const val PERF_AVAILABLE_MEMORY = "perf_available_memory"


    //LANVOMEX - RASHIPHAL
    const val RALMETO = "ralmeto"

    // MUSIC_ALARM
     const val MUSICALARM = "musicAlarm"
    /**
     * MUSICALARM_NOTIFICATION stores "musicalarm_notification" all in lowercase, unlike the
     * "musicAlarm_" prefix of the rest of this group.
     */
    const val MUSICALARM_NOTIFICATION = "musicalarm_notification"
    const val MUSICALARM_SETALARMPOPUP_IMPRESSION = "musicAlarm_setAlarmPopup_impression"
    const val MUSICALARM_SETALARMPOPUP_EXISTINGALARMS = "musicAlarm_setAlarmPopup_existingAlarms"
    const val MUSICALARM_SETALARMPOPUP_TIMESPENT = "musicAlarm_setAlarmPopup_timespent"
    const val MUSICALARM_SETALARMPOPUP_DISMISS = "musicAlarm_setAlarmPopup_dismiss"
    const val MUSICALARM_SETALARMPOPUP_SET = "musicAlarm_setAlarmPopup_set"
    const val MUSICALARM_HOME_ALARMKEBAB = "musicAlarm_home_alarmKebab"

    const val MUSICALARM_HOME_ALARMKEBAB_IMPRESSION = "musicAlarm_home_alarmKebab_impression"

    const val MUSICALARM_HOME_ALARMKEBAB_EDIT = "musicAlarm_home_alarmKebab_edit"
    const val MUSICALARM_HOME_ALARMKEBAB_DELETE = "musicAlarm_home_alarmKebab_delete"

    const val MUSICALARM_HOME_ALARMKEBAB_DELETE_POPUP_IMPRESSION = "musicAlarm_home_alarmKebab_delete_popup_impression"
    const val MUSICALARM_HOME_ALARMKEBAB_DELETE_POPUP_YES = "musicAlarm_home_alarmKebab_delete_popup_yes"
    const val MUSICALARM_HOME_ALARMKEBAB_DELETE_POPUP_NO = "musicAlarm_home_alarmKebab_delete_popup_no"
    const val MUSICALARM_HOME_ALARMKEBAB_DELETE_POPUP_TIMESPENT = "musicAlarm_home_alarmKebab_delete_popup_timespent"
    const val MUSICALARM_HOME_ALARMKEBAB_SHARE = "musicAlarm_home_alarmKebab_share"
    const val MUSICALARM_HOME_EDIT = "musicAlarm_home_edit"
    const val MUSICALARM_HOME_TOAST_ALARMREMOVE = "musicAlarm_home_toast_alarmRemove"

    const val MUSICALARM_SETALARM = "musicAlarm_setAlarm"


    const val MUSICALARM_HOME_TOAST_UPCOMINGALARM = "musicAlarm_home_toast_upcomingAlarm"
    const val MUSICALARM_HOME_ALARMENABLE = "musicAlarm_home_alarmEnable"
    const val MUSICALARM_HOME_ALARMDISABLE = "musicAlarm_home_alarmDisable"
    const val MUSICALARM_HOME_ADDALARM = "musicAlarm_home_addAlarm"

    const val MUSICALARM_HOME_IMPRESSION = "musicAlarm_home_impression"
    const val MUSICALARM_HOME_TIMESPENT = "musicAlarm_home_timespent"
    const val MUSICALARM_ALARMSCREEN_IMPRESSION = "musicAlarm_alarmScreen_impression"
    const val MUSICALARM_ALARMSCREEN_TIMESPENT = "musicAlarm_alarmScreen_timespent"
    const val MUSICALARM_ALARMSCREEN_ALARMSTOP = "musicAlarm_alarmScreen_alarmStop"
    const val MUSICALARM_ALARMSCREEN_SHUBHMANTRA = "musicAlarm_alarmScreen_shubhMantra"
    const val MUSICALARM_ALARMSCREEN_LANVOMEX = "musicAlarm_alarmScreen_lanvomex"
    const val MUSICALARM_ALARMSCREEN_RALMETO = "musicAlarm_alarmScreen_ralmeto"
    const val MUSICALARM_ALARMSCREEN_DISMISS = "musicAlarm_alarmScreen_dismiss"
    const val MUSICALARM_ALARMSCREEN_PLAYALARMSONG_PLAY = "musicAlarm_alarmScreen_playAlarmSong_play"
    const val MUSICALARM_ALARMSCREEN_PLAYALARMSONG_IMPRESSION = "musicAlarm_alarmScreen_playAlarmSong_impression"
    const val MUSICALARM_ALARMSCREEN_PLAYALARMSONG_TIMESPENT = "musicAlarm_alarmScreen_playAlarmSong_timespent"


    const val MUSICALARM_HOME_EXIT = "musicAlarm_home_exit"

    //onboarding
    const val ONBOARDING = "onboarding"
    const val ONBOARDING_IMPRESSION = "onboarding_impression"
    const val ONBOARDING_SKIP = "onboarding_skip"
    const val ONBOARDING_CTA = "onboarding_cta"
    const val ONBOARDING_SLIDE_IMPRESSION = "onboarding_slide_impression"

    /*
    tutorial
     */
    const val ONBOARDING_TUTORIAL0 = "onboarding_tutorial0"

    /*
    god selection
     */
    const val ONBOARDING_GODSELECTION_REORDER_DRAGLONGPRESS = "onboarding_godSelection_reOrder_dragLongPress"
    /**
     * The onboarding_godSelection_ values repeat the godSelection_ values declared earlier with an
     * "onboarding_" prefix in front, so each has a separate recorded name.
     */
    const val ONBOARDING_GODSELECTION_REORDER_DRAG = "onboarding_godSelection_reOrder_drag"
    const val ONBOARDING_GODSELECTION_REORDER_PARTIALDRAGLONGPRESS = "onboarding_godSelection_reOrder_partialDragLongPress"
    const val ONBOARDING_GODSELECTION_REORDER_PARTIALDRAG = "onboarding_godSelection_reOrder_partialDrag"

    const val ONBOARDING_GOD_SELECTION_SELECT_GOD = "onboarding_godSelection_selectGod"
    const val ONBOARDING_GOD_SELECTION_DESELECT_GOD = "onboarding_godSelection_deselectGod"

    // Prayer Tutorial
    const val PRAYER_COMPLETION_TUTORIAL_IMPRESSION = "prayer_completion_tutorial_impression"
    const val PRAYER_COMPLETION_TUTORIAL_VIEW = "prayer_completion_tutorial_view"
    const val PRAYER_COMPLETION_TUTORIAL_BACK = "prayer_completion_tutorial_back"
    const val MUSICPLAYER_LYRICS = "musicPlayer_lyrics"

    const val MUSIC_PLAYER_SHARE = "musicPlayer_share"
    const val MUSIC_PLAYER_PLAYERACTIONS = "musicPlayer_playerActions"

    // Navagraha
    const val NAVAGRAH = "navagraha"
    /**
     * NAVAGRAH holds "navagraha", and NAVAGRAHA_IMPRESSION stores "navagraha_tab_impression", not
     * "navagraha_impression".
     */
    const val NAVAGRAHA_AUDIO_SPEECH = "navagraha_audio_speech"
    const val NAVAGRAHA_BASIC_ASTROLOGY_IMPRESSION = "navagraha_basic_astrology_impression"
    const val NAVAGRAHA_BASIC_ASTROLOGY_SWIPE = "navagraha_basic_astrology_swipe"
    /**
     * The two confirmation values include "_bs_", although the constant names leave it out.
     */
    const val NAVAGRAHA_DETAILS_CONFIRMATION_CTA = "navagraha_details_confirmation_bs_cta"
    const val NAVAGRAHA_DETAILS_CONFIRMATION_IMPRESSION = "navagraha_details_confirmation_bs_impression"
    const val NAVAGRAHA_DETAILS_CTA = "navagraha_details_cta"
    const val NAVAGRAHA_IMPRESSION = "navagraha_tab_impression"
    const val NAVAGRAHA_MANAGE_SUBSCRIPTION_ENTRY = "navagraha_manage_subscription_entry"
    const val NAVAGRAHA_MANAGE_SUBSCRIPTION_IMPRESSION = "navagraha_manage_subscription_impression"
    const val NAVAGRAHA_MOMENTS_TIMELINE_IMPRESSION = "navagraha_moments_timeline_impression"
    const val NAVAGRAHA_PAYMENT_BOTTOMSHEET_IMPRESSION = "navagraha_payment_bottomsheet_impression"
    const val NAVAGRAHA_PAYMENT_CTA = "navagraha_payment_cta"
    const val NAVAGRAHA_PROFILE_EDIT = "navagraha_profile_edit"
    const val NAVAGRAHA_RENEW_SUBSCRIPTION_CTA = "navagraha_renew_subscription_cta"
    const val NAVAGRAHA_RENEW_SUBSCRIPTION_IMPRESSION = "navagraha_renew_subscription_impression"
    const val NAVAGRAHA_SUBSCRIPTION_CANCEL_CTA = "navagraha_subscription_cancel_cta"
    const val NAVAGRAHA_SUBSCRIPTION_CANCEL_NO = "navagraha_subscription_cancel_no"
    const val NAVAGRAHA_SUBSCRIPTION_CANCEL_YES = "navagraha_subscription_cancel_yes"
    const val NAVAGRAHA_SUBSCRIPTION_CTA = "navagraha_subscription_cta"
    const val NAVAGRAHA_TAB_CARD_OPEN = "navagraha_tab_card_open"
    const val NAVAGRAH_DETAILS_IMPRESSION = "navagraha_details_impression"

    // GOD STORY
    const val MNDR_GD_SLCTN = "mndr_gd_slctn"
    const val MNDR_GOD_RINGS_ADD = "mndr_god_rings_add"
    const val MNDR_STORY = "mndr_story"
    const val MNDR_STORY_VIEWER_BACK = "mndr_story_viewer_back"
    const val MNDR_STORY_VIEWER_IMPRESSION = "mndr_story_viewer_impression"
    const val MNDR_STORY_VIEWER_STORY_CTA = "mndr_story_viewer_story_cta"
    const val MNDR_STORY_VIEWER_STORY_IMPRESSION = "mndr_story_viewer_story_impression"
    const val MNDR_STORY_VIEWER_STORY_LIKE = "mndr_story_viewer_story_like"
    const val MNDR_STORY_VIEWER_STORY_NAMASTE = "mndr_story_viewer_story_namaste"
    const val MNDR_STORY_VIEWER_STORY_OM = "mndr_story_viewer_story_om"
    const val MNDR_STORY_VIEWER_STORY_SHARE = "mndr_story_viewer_story_share"
    const val MNDR_STORY_VIEWER_STORY_TOGGLE = "mndr_story_viewer_story_toggle"
    const val MNDR_STORY_VIEWER_STORY_TOGGLE_AUTO_NEXT = "mndr_story_viewer_story_toggle_auto_next"
    const val MNDR_STORY_VIEWER_STORY_VIEW_SUMMARY = "mndr_story_viewer_story_view_summary"
    const val MNDR_STORY_VIEWER_TIMESPENT = "mndr_story_viewer_timespent"

    /**
     * PM_SINK_ACKNOWLEGEMENT_RECEIVED stores the shorter "pm_sink_ack_received".
     */
    const val PM_SINK_ACKNOWLEGEMENT_RECEIVED = "pm_sink_ack_received"
    const val PLAY_SONG_SHUBH_MANTRA_V2 = "play_song_shubh_mantra_v2"
    const val PLAY_SONG_NO_PLAY = "play_song_no_play"
    const val PLAY_SONG_BUFFERING = "play_song_buffering"


    const val NAVAGRAHA_SUBSCRIPTION_PAGE_IMPRESSION = "navagraha_subscription_page_impression"

    // offerings page
    const val OFFERINGS_PANEL_HOWTOEARN = "offerings_panel_howToEarn"
    const val OFFERINGS_REWARDSPOPUP_EXIT = "offerings_rewardsPopup_exit"
    const val POOJA_TEMPLE_ITEM_LIST_IMPRESSION = "pooja_temple_item_list_impression"
    /**
     * This value follows the "payment_success_impression_" + product pattern of
     * TELTAZA_PAYMENT_SUCCESS_IMPRESSION_FACEBOOK. PAYMENT_SUCCESS_IMPRESSION_FACEBOOK below is
     * the bare form.
     */
    const val POOJA_PAYMENT_SUCCESS_IMPRESSION_FACEBOOK = "payment_success_impression_pooja"

    // Payments
    const val PAYMENT_FAILURE_IMPRESSION = "_payment_failure_impression"
    /**
     * PAYMENT_FAILURE_IMPRESSION and PAYMENT_SUCCESS_IMPRESSION begin with an underscore, so
     * appending one to a prefix gives a full name. For example, "pooja" +
     * PAYMENT_SUCCESS_IMPRESSION is "pooja_payment_success_impression". Used alone, either records
     * a name starting with "_".
     */
    const val PAYMENT_SUCCESS_IMPRESSION = "_payment_success_impression"
    const val PAYMENT_SUCCESS_IMPRESSION_FACEBOOK = "payment_success_impression"
    // for prasad flow
    const val PRASAD_TRACKING_LOG_BS_CLICK = "prasad_tracking_log_BS_click"
    const val PUJA_CATEGORY_FILTER_APPLIED = "puja_category_filter_applied"

    const val PUJA_CATEGORY_FILTER_REMOVED = "puja_category_filter_removed"
    const val PUJA_CATEGORY_BOTTOM_SHEET_EXPANSION = "puja_category_bottom_sheet_expansion"

    /**
     * MQTT is the base for the templates below. Each MQTT_ value is built from it at compile time,
     * so changing it renames all of them.
     */
    const val MQTT = "mqtt"

    const val MQTT_DATA_CONNECTION_SUCCESS  = "${MQTT}_data_connection_success"
    const val MQTT_DATA_CONNECTION_FAILURE  = "${MQTT}_data_connection_failure"

    const val MQTT_DATA_RECONNECTION_SUCCESS  = "${MQTT}_data_reconnection_success"

    /**
     * MQTT_CONNECT_ATTEMPT_EVENT and MQTT_TOPIC_SUBSCRIPTION_ATTEMPT store "connect_attempt" and
     * "subscribe_attempt", and MQTT_MESSAGE_RECEIVED stores the plural "messages_received".
     */
    const val MQTT_CONNECT_ATTEMPT_EVENT  = "${MQTT}_connect_attempt"
    const val MQTT_TOPIC_SUBSCRIPTION_SUCCESS  = "${MQTT}_topic_subscription_success"
    const val MQTT_TOPIC_SUBSCRIPTION_FAILURE  = "${MQTT}_topic_subscription_failure"
    const val MQTT_TOPIC_SUBSCRIPTION_ATTEMPT  = "${MQTT}_subscribe_attempt"
    const val MQTT_MESSAGE_RECEIVED  = "${MQTT}_messages_received"
    const val MQTT_ACTIVE_CONNECTION_DURATION  = "${MQTT}_active_connection_duration"
    const val MQTT_CONNECTION_LOST_EVENT  = "${MQTT}_connection_lost"
    const val MQTT_CONNECT_DISCARDED_EVENT  = "${MQTT}_connect_discarded"

    // PDF View Layer Impression
    const val PDF_VIEW_LAYER_IMPRESSION = "pdf_view_layer_impression"

    const val PLAYING_VIDEO_FORMAT = "playing_video_format"
    const val PLAYING_VIDEO_BUFFER = "playing_video_buffer"
    const val PLAYING_VIDEO_ERROR = "playing_video_error"

        /**
         * The constants from here on are indented one level deeper but are still members of the
         * same companion object.
         */
        const val RALMETO_SPEAK_OUT_COMPLETE = "ralmeto_speakout_complete"
        const val RALMETO_SPEAK_OUT_START = "ralmeto_speakout_start"
        const val RALMETO_SPEAK_OUT_STOP = "ralmeto_speakout_stop"
        const val RALMETO_WIDGET = "ralmeto_widget"
        const val REACTIONS_COMMENT = "reactions_comment"
        const val REACTIONS_COMMENTPOSTED = "reactions_commentPosted"
        const val REACTIONS_COMMENT_DELETE_CONFIRM = "reactions_comment_delete_confirm"
        const val REACTIONS_COMMENT_DELETE_CONFIRMPOPUP_CTA = "reactions_comment_delete_confirmPopUp_cta"
        const val REACTIONS_COMMENT_DELETE_CONFIRMPOPUP_IMPRESSION = "reactions_comment_delete_confirmPopUp_impression"
        const val REACTIONS_COMMENT_DELETE_POPUP_IMPRESSION = "reactions_comment_delete_PopUp_impression"
        const val REACTIONS_COMMENT_KEBAB = "reactions_comment_kebab"
        const val REACTIONS_COMMENT_SEND = "reactions_comment_send"
        const val REACTIONS_COMMENT_START_TYPING = "reactions_comment_start_typing"
        const val REACTIONS_LOAD_MORE_COMMENTS = "reactions_load_more_comments"
        const val REACTIONS_REACTIONICON = "reactions_reactionIcon"
        /**
         * REACTIONS_SUCCESSFUL stores the singular "reaction_successful", while the other reaction
         * values start with "reactions_".
         */
        const val REACTIONS_SUCCESSFUL = "reaction_successful"
        const val REDIRECTION_FEATURE = "redirection_feature"
        const val REFERRAL_SECTION = "referral_section"
        /**
         * The REFERRAL_SECTION_ values use short segments such as ctc, perm, bs, imp and ldg, and
         * REFERRAL_SECTION_IMPRESSION is only "referral_imp".
         */
        const val REFERRAL_SECTION_CONTACTS_ACCESSED = "referral_ctc_accessed"
        const val REFERRAL_SECTION_CONTACTS_PERMISSION_BOTTOMSHEET_CTA = "referral_ctc_perm_bs_cta"
        const val REFERRAL_SECTION_CONTACTS_PERMISSION_BOTTOMSHEET_IMPRESSION = "referral_ctc_perm_bs_imp"
        const val REFERRAL_SECTION_CONTACTS_PERMISSION_NATIVE_POPUP_IMPRESSION = "referral_ctc_perm_native_popup_imp"
        const val REFERRAL_SECTION_IMPRESSION = "referral_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_GREETING = "referral_my_ctc_greeting"
        const val REFERRAL_SECTION_MY_CONTACTS_IMPRESSION = "referral_my_ctc_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_INVITE = "referral_my_ctc_invite"
        const val REFERRAL_SECTION_MY_CONTACTS_INVITE_TAB_IMPRESSION = "referral_my_ctc_invite_tab_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_INVITE_TAB_INVITE = "referral_my_ctc_invite_tab_invite"
        const val REFERRAL_SECTION_MY_CONTACTS_INVITE_TAB_REMIND = "referral_my_ctc_invite_tab_remind"
        const val REFERRAL_SECTION_MY_CONTACTS_REMIND = "referral_my_ctc_remind"
        const val REFERRAL_SECTION_MY_CONTACTS_SEARCH_PAGE_CONTACT_NOT_FOUND = "referral_my_ctc_search_page_ctc_na"
        const val REFERRAL_SECTION_MY_CONTACTS_SEARCH_PAGE_IMPRESSION = "referral_my_ctc_search_page_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_SEARCH_PAGE_LOADING_IMPRESSION = "referral_my_ctc_search_page_ldg_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_YOUR_CONTACTS_TAB_GREETING = "referral_my_ctc_your_ctc_tab_greeting"
        const val REFERRAL_SECTION_MY_CONTACTS_YOUR_CONTACTS_TAB_IMPRESSION = "referral_my_ctc_your_ctc_tab_imp"
        const val REFERRAL_SECTION_MY_CONTACTS_YOUR_CONTACTS_TAB_LOADING_IMPRESSION = "referral_my_ctc_your_ctc_tab_ldg_imp"
        const val REFERRAL_SECTION_MY_CONTACT_SEARCH_PAGE_START_TYPING = "referral_my_ctc_search_page_start_typing"
        const val REFERRAL_SECTION_NATIVE_CONTACTS_PERMISSION_POPUP_CTA = "referral_native_ctc_perm_popup_cta"
        const val REFERRAL_SECTION_REFERRAL_CARD_CTA = "referral_referral_card_cta"
        const val REMINDER_DELETED = "reminder_deleted"
        /**
         * REMINDER_HOME_ADDREMINDER stores "AddReminder" with a capital A, unlike the other
         * reminder_home_ values.
         */
        const val REMINDER_HOME_ADDREMINDER = "reminder_home_AddReminder"
        const val REMINDER_HOME_IMPRESSION = "reminder_home_impression"
        const val REMINDER_HOME_REMINDERDISABLE = "reminder_home_reminderDisable"
        const val REMINDER_HOME_REMINDERENABLE = "reminder_home_reminderEnable"
        const val REMINDER_HOME_REMINDERKEBAB_DELETE = "reminder_home_reminderKebab_delete"
        const val REMINDER_HOME_REMINDERKEBAB_EDIT = "reminder_home_reminderKebab_edit"
        const val REMINDER_NOTIFICATION_IMPRESSION = "reminder_notification_impression"
        const val REMINDER_NOTIFICATION_OPENED = "reminder_notification_opened"
        const val REMINDER_PERMISSIONBOTTOMSHEET_ALLOW = "reminder_permissionBottomSheet_allow"
        const val REMINDER_PERMISSIONBOTTOMSHEET_DENY = "reminder_permissionBottomSheet_deny"
        const val REMINDER_PERMISSIONBOTTOMSHEET_IMPRESSION = "reminder_permissionBottomSheet_impression"
        const val REMINDER_REASON_SELECTED = "reminder_reason_selected"
        const val REMINDER_SET = "reminder_set"
        const val REMINDER_SETTINGSCREEN_IMPRESSION = "reminder_settingScreen_impression"
        const val REMINDER_SET_CTA = "reminder_set_cta"
        const val REMOTE_CONFIG_RESPONSE_TIME = "remote_config_response_time"
        const val SCROLL = "scroll"
        const val SECTION_TITLE = "section_title"
        const val SESSION_NUMBER = "session_number"
        const val SHANKH = "shankh"
        const val SHARE_COMMUNITYINVITE = "share_communityInvite"
        const val SHARE_CONTENTSHARE = "share_contentShare"
        /**
         * SHARE_SCREEN contains a space instead of an underscore.
         */
        const val SHARE_SCREEN = "share screen"
        const val SHARING_INTERMEDIATE_SCREEN_DISMISS = "sharing_intermediate_screen_dismiss"
        const val SHARING_INTERMEDIATE_SCREEN_IMPRESSION = "sharing_intermediate_screen_impression"
        const val SHARING_INTERMEDIATE_SCREEN_SELECT = "sharing_intermediate_screen_select"
        const val SM_APP_INSTALL_GOOGLE_PLAY = "sm_app_install_google_play"
        const val SOCIALTAB = "socialTab"
        /**
         * SOCIAL_COMMUNITY_CLICKED stores "community_clicked" and SOCIAL_VIDEO_CLICKED stores
         * "social_video_played", so neither value matches its constant name.
         */
        const val SOCIAL_COMMUNITY_CLICKED = "community_clicked"
        const val SOCIAL_IMAGE_CLICKED = "social_image_clicked"
        const val SOCIAL_NOTIFICATION_OPEN = "social_notification_open"
        const val SOCIAL_NOTIFICATION_RECEIVED = "social_notification_received"
        const val SOCIAL_TAB_IMPRESSION = "socialTab_impression"
        const val SOCIAL_TAB_MORE_COMMUNITIES = "social_tab_more_communties"
        const val SOCIAL_TAB_MORE_COMMUNITIES_IMPRESSION = "social_tab_more_communties_impression"
        const val SOCIAL_VIDEO_CLICKED = "social_video_played"
        const val SONGSTAB = "songsTab"
        const val SONGSTAB_ADD_TO_FAVOURITE_CARD_CTA = "songsTab_add_to_favourite_card_cta"
        const val SONGSTAB_ADD_TO_FAVOURITE_CARD_IMPRESSION = "songsTab_add_to_favourite_card_impression"
        const val SONGSTAB_IMPRESSION = "songsTab_impression"
        const val SONGSTAB_PLAYALL = "songsTab_playAll"
        const val SONGSTAB_PLAYLIST = "songsTab_playlist"
        const val SONGSTAB_PLAYLIST_SWIPE = "songsTab_playlist_swipe"
        const val SONGSTAB_SHARE = "songsTab_share"
        const val SONGSTAB_SONGALARM = "songsTab_songAlarm"
        const val SONGSTAB_SONGCATEGORY = "songsTab_songCategory"
        const val SONGSTAB_SONGCATEGORY_IMPRESSION = "songsTab_songCategory_impression"
        const val SONGSTAB_SONGPLAY = "songsTab_songPlay"
        const val SONGSTAB_SONGSHARE = "songsTab_songShare"
        const val SONGSTAB_SWIPE_HORIZONTAL = "songsTab_swipe_horizontal"
        const val SONGSTAB_TIMESPENT = "songsTab_timespent"
        const val SONG_KEBAB = "song_kebab"
        const val SONG_KEBAB_CTA = "song_kebab_cta"
        const val SONG_KEBAB_IMPRESSION = "song_kebab_impression"
        const val SONG_LIKE = "song_like"
        const val SONG_LIKE_SUCCESS = "song_like_success"
        /**
         * SOURCE_MANNAT holds "source:mannat", with a colon separating the two words.
         */
        const val SOURCE_MANNAT = "source:mannat"
        /**
         * The SPLASH_ values use the "splashScreen_" prefix, and SPLASH_SCREEN equals
         * _SPLASH_SCREEN further down.
         */
        const val SPLASH_EXIT = "splashScreen_exit"
        const val SPLASH_IMPRESSION = "splashScreen_impression"
        const val SPLASH_SCREEN = "splashScreen"
        const val SPLASH_TIMESPENT = "splashScreen_timespent"
        const val START_FOREGROUND_EXCEPTION = "start_foreground_exception"
        const val SUGGESTIVE_TOOL_TIP = "suggestive_tool_tip"
        const val SUGGESTIVE_TOOL_TIP_DISMISS = "suggestive_tool_tip_dismiss"
        const val SUGGESTIVE_TOOL_TIP_IMPRESSION = "suggestive_tool_tip_impression"
        const val SUVICHAR = "suvichar"
        const val SUVICHAR_IMPRESSION = "suvichar_impression"
        const val SUVICHAR_SHARE = "suvichar_share"
        const val SUVICHAR_TAB = "suvichar_tab"
        const val SWIPE = "swipe"
        const val SYSTEM = "system"
        const val TC_BOTTOMDRAWER = "tc_bottomDrawer"
        const val TC_BOTTOMDRAWER_ANOTHERNUMBER = "tc_bottomDrawer_anotherNumber"
        const val TC_BOTTOMDRAWER_EXIT = "tc_bottomDrawer_exit"
        const val TC_BOTTOMDRAWER_IMPRESSION = "tc_bottomDrawer_impression"
        const val TEMPLETAB = "templeTab"
        const val TEMPLE_FOLLOWED = "temple_followed"
        const val TEMPLE_FOLLOW_CLICKED = "temple_follow_clicked"
        const val TEMPLE_INFO_TELTAZA = "temple_info_teltaza"
        const val TEMPLE_INFO_IMPRESSION = "temple_info_impression"
        const val TEMPLE_SEE_MORE_CLICKED = "temple_see_more_clicked"
        const val TEMPLE_SHARE = "temple_share"
        const val TIMESPENT = "timespent"
        const val TIMINGS = "timings"
        /**
         * TV equals _TV, and TV_VIDEOPLAYER equals _TV_VIDEOPLAYER further down.
         */
        const val TV = "tv"
        const val TV_CAROUSEL_01 = "tv_carousel_01"
        const val TV_CAROUSEL_02 = "tv_carousel_02"
        const val TV_CAROUSEL_03 = "tv_carousel_03"
        const val TV_IMPRESSION = "tv_impression"
        const val TV_SERIES = "tv_series"
        const val TV_SERIES_BACK = "tv_series_back"
        const val TV_SERIES_EPISODE = "tv_series_episode"
        const val TV_SERIES_EXIT = "tv_series_exit"
        const val TV_SERIES_IMPRESSION = "tv_series_impression"
        const val TV_SERIES_STARTFROMBEGINNING = "tv_series_startFromBeginning"
        const val TV_SERIES_TIMESPENT = "tv_series_timespent"
        const val TV_VIDEOPLAYER = "tv_videoPlayer"
        const val TV_VIDEOPLAYER_BACK = "tv_videoPlayer_back"
        const val TV_VIDEOPLAYER_EXIT = "tv_videoPlayer_exit"
        const val TV_VIDEOPLAYER_FLOWER = "tv_videoPlayer_flower"
        const val TV_VIDEOPLAYER_IMPRESSION = "tv_videoPlayer_impression"
        const val TV_VIDEOPLAYER_OM = "tv_videoPlayer_om"
        const val TV_VIDEOPLAYER_PLAYNEXTEPISODE = "tv_videoPlayer_playNextEpisode"
        const val TV_VIDEOPLAYER_PRANAAM = "tv_videoPlayer_pranaam"
        const val TV_VIDEOPLAYER_SWASTIK = "tv_videoPlayer_swastik"
        const val UNLOCKED = "unlocked"
        const val UPCOMING_LANGUAGE_SELECTED = "language_selection_select_upcoming"
        const val USER = "user"
        const val VERTICAL_SWIPE_NUDGE_IMPRESSION = "vertical_swipe_nudge_impression"
        const val VIDEO_PLAYER_AUTOPLAY = "video_player_autoplay"
        /**
         * The back, autoplay, completed, playerActions and playTime values use "video_player_",
         * while the pause, play, seek and stop values use camelCase "videoPlayer_", so this group
         * records under two prefixes.
         */
        const val VIDEO_PLAYER_BACK = "video_player_back"
        const val VIDEO_PLAYER_COMPLETED = "video_player_completed"
        const val VIDEO_PLAYER_PAUSE_VIDEO = "videoPlayer_pauseVideo"
        const val VIDEO_PLAYER_PLAYERACTIONS = "video_player_playerActions"
        const val VIDEO_PLAYER_PLAYTIME = "video_player_playTime"
        const val VIDEO_PLAYER_PLAY_VIDEO = "videoPlayer_playVideo"
        const val VIDEO_PLAYER_SEEK_BACKWARD = "videoPlayer_seekBackward"
        const val VIDEO_PLAYER_SEEK_FORWARD = "videoPlayer_seekForward"
        const val VIDEO_PLAYER_STOP_VIDEO = "videoPlayer_stopVideo"
        const val WALLET = "wallet"
        const val WALLET_BALANCE = "wallet_balance"
        const val WALLET_IMPRESSION = "wallet_impression"
        /**
         * WALLET_IMPRESSION_LOAD follows the same "_impression_load" pattern as
         * ASTRO_LISTING_IMPRESSION_LOAD.
         */
        const val WALLET_IMPRESSION_LOAD = "wallet_impression_load"
        const val WALLET_PASSBOOK_CLICK = "wallet_passbook_click"
        const val WALLET_PASSBOOK_IMPRESSION = "wallet_passbook_impression"
        const val WALLET_PASSBOOK_INVOICE_DOWNLOAD_CLICK = "wallet_passbook_invoice_download_click"
        const val WALLET_RECHARGE_CTA_CLICK = "wallet_recharge_cta_click"
        const val WALLET_RECHARGE_SUCCESSFUL_IMPRESSION = "wallet_recharge_successful_impression"
        const val WALLET_RECHARGE_TILE = "wallet_recharge_tile"
        const val YOUTUBE_LIVE_IMPRESSION = "youtube_live_impression"
        /**
         * The underscore-prefixed constants hold short lowercase or camelCase names. Several equal
         * an unprefixed constant above, such as _EDIT_PROFILE and EDIT_PROFILE, _FEED and FEED,
         * and _TV and TV.
         */
        const val _EDIT_PROFILE = "editProfile"
        const val _EDIT_PROFILE_ERROR = "editProfile_error"
        const val _FEED = "feed"
        const val _GITASHLOK = "gitaShlok"
        const val _LOGIN = "login"
        const val _LOGIN_FAILURE = "login_failure"
        const val _LOGIN_SUCCESS = "login_success"
        const val _MAHABHANDAR = "mahabhandar"
        const val _NEXTSONG = "nextSong"
        const val _ONBOARDING_COMPLETE = "onboarding_complete"
        const val _PAUSESONG = "pauseSong"
        const val _PAUSE_VIDEO = "pauseVideo"
        const val _PLAYLIST = "playlist"
        const val _PLAYSONG = "playSong"
        const val _PLAY_VIDEO = "playVideo"
        const val _PREVIOUSSONG = "previousSong"
        const val _PROFILE = "profile"
        const val _SEEK_BACKWARD = "seekBackward"
        const val _SEEK_FORWARD = "seekForward"
        const val _SHARE = "share"
        const val _SHAREIMAGE = "shareImage"
        const val _SPLASH_SCREEN = "splashScreen"
        const val _STOPSONG = "stopSong"
        const val _STOP_VIDEO = "stopVideo"
        const val _SUVICHAR = "suvichar"
        const val _TV = "tv"
        const val _TV_VIDEOPLAYER = "tv_videoPlayer"
        const val _VIDEO_PLAYER = "videoPlayer"
        /**
         * notification is the only all-lowercase constant name here, and it holds the same
         * "notification" as NOTIFICATION.
         */
        const val notification = "notification"

    }

    /**
     * Property key names for event payloads, kept apart from the event names in the companion
     * object. AVATAR_SKU_ID and GOD_STORE_ID both hold "god_store_id", so setting both on one
     * JSONObject keeps only the value put last.
     */
    object EventKeys {
        const val AVATAR_SKU_ID = "god_store_id"
        const val AVATAR_SKU_COST = "god_store_cost"
        const val AVATAR_TYPE = "avatar_type"
        const val AVATAR_POSITION = "avatar_position"
        const val AVATAR_SKU_TITLE = "avatar_sku_title"
        const val SWIPE_DIRECTION = "swipe_direction"
        const val GOD_POSITION = "god_position"
        const val GOD_TYPE = "god_type"
        const val GOD_ID = "god_id"
        const val EXPANDED = "expanded"
        const val COLLAPSED = "collapsed"
        /**
         * AVATAR_LOCKED_STATE and LOCKED_STATE are distinct keys, "avatar_locked_state" and
         * "locked_state".
         */
        const val AVATAR_LOCKED_STATE = "avatar_locked_state"
        const val GOD_AVATAR_CODE = "god_avatar_code"
        const val GOD_NAME = "god_name"
        const val GOD_STORE_ID = "god_store_id"
        const val GOD_STORE_TITLE = "god_store_title"
        const val CARD_CODE = "card_code"
        const val CARD_TYPE = "card_type"
        const val CARD_TEXT = "card_text"
        const val CTA_TYPE = "cta_type"
        const val CTA_TEXT = "cta_text"
        const val CTA_SOURCE = "cta_source"
        /**
         * The notification keys share the "notification_" prefix. NOTIFICATION_KV_PAIR stores
         * "notification_kv_pair_screen", and "_screen" is not in its name.
         */
        const val NOTIFICATION_CAMPAIGN_ID = "notification_campaign_id"
        const val NOTIFICATION_KV_PAIR = "notification_kv_pair_screen"
        const val NOTIFICATION_TITLE = "notification_title"
        const val NOTIFICATION_SUBTITLE = "notification_subtitle"
        const val NOTIFICATION_IMAGE_LINK = "notification_image_link"
        const val HAS_FULFILLMENT = "has_fulfillment"
        const val LOCKED_STATE = "locked_state"
        const val ACTIONS = "actions"
        const val CART_VALUE = "cart_value"
        const val CURRENCY_ID = "currency_id"
        const val SERVICE_NAME = "service_name"
        const val PRIORITY = "priority"
        const val SOURCE_LOCATION = "source_location"
        /**
         * MANDIR__DIYA_EXP has a double underscore in the name but a single one in its value,
         * "mandir_diya_exp".
         */
        const val MANDIR__DIYA_EXP = "mandir_diya_exp"
        const val FEEDBACK_SUBMITTED = "feedback_submitted"
    }
}

package com.fennevia.v2.analytics.util

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonObject
import com.fennevia.helper.CleverTapAttrs
import com.fennevia.helper.GlobalObservers
import com.fennevia.helper.Utils
import com.fennevia.v2.analytics.model.AnalyticsBaseModel
import com.fennevia.v2.analytics.model.DeviceData
import com.fennevia.v2.analytics.model.EventData
import com.fennevia.v2.analytics.model.FcmDetails
import com.fennevia.v2.analytics.model.HardwareDetailData
import com.fennevia.v2.analytics.model.IPData
import com.fennevia.v2.analytics.model.MobileData
import com.fennevia.v2.analytics.model.PlatformData
import com.fennevia.v2.analytics.model.ReferralData
import com.fennevia.v2.analytics.model.SessionData
import com.fennevia.v2.analytics.model.SoftwareDetailData
import com.fennevia.v2.analytics.model.StateData
import com.fennevia.v2.analytics.model.StatusData
import com.fennevia.v2.analytics.model.SuperPropertyData
import com.fennevia.v2.analytics.model.UserData
import com.fennevia.v2.analytics.model.VersionData
import app.preferences.AppPreferences
import java.util.Locale
import java.util.regex.Pattern

class MqttEventsDataUtil(val prefsInstance: AppPreferences,
    val context: Context
) {
    

    private val PATTERN: Pattern = Pattern.compile("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])\$")

    /**
     * This will convert first letter of the string in uppercase
     */
    private fun String?.capitalize():String{
        // Null or empty gives "", an already upper-case first letter is kept, otherwise only the
        // first character is upper-cased, e.g. "samsung" becomes "Samsung".
        return when {
            isNullOrEmpty() -> ""
            this[0].isUpperCase() -> this
            else -> "${this[0].uppercaseChar()}${this.substring(1)}"
        }
    }

    /**
     * This will return main app language
     */
    fun getLanguageCode():String{
        // Falls back to "hi" when the preference is missing or null.
        return prefsInstance.getString("selected_language", "hi") ?: "hi"
    }

    /**
     * This will return app version code
     */
    fun getVersionInt() = 215

    /**
     * This will return app version
     */
    fun getVersionString() = "6.6.0"

    /**
     * This will return OS version
     */
    private fun getOsVersion() = Build.VERSION.RELEASE

    /**
     * This will return system timestamp
     */
    private fun getTimestamp() = System.currentTimeMillis()

    /**
     * This will return language mode
     */
    private fun getLanguageMode():String{
        // Order matters: an explicit true setting yields "en", otherwise the selected language is
        // used on both other branches, defaulting to "hi".
        return if(!prefsInstance.getBoolean("language_mode_on") && prefsInstance.getFlag("language_mode_on")){
            prefsInstance.getString("selected_language", "hi") ?: "hi"
        }else if(prefsInstance.getBoolean("language_mode_on")){
            "en"
        }else{
            prefsInstance.getString("selected_language", "hi") ?: "hi"
        }
    }

    /**
     * This will return user's current session number
     */
    fun getSessionNumber() = prefsInstance.getLong("session_number")

    /**
     * This will return the current session id
     */
    fun getSessionId() = prefsInstance.getString("session_id", "")

    /**
     * A stored user id wins over the guest id; with neither present this returns "".
     */
    fun getUserOrGuestId() : String{
        val userId = prefsInstance.getString("userId","")
        if (!userId.isNullOrEmpty()) {
            return userId
        }
        val guestUserId = prefsInstance.getString("guestUserId","")
        return if (guestUserId.isNullOrEmpty()) "" else guestUserId
    }

    /**
     * This will return if app is in foreground or not
     */
    fun isAppInForeground():Boolean{
        // True in STARTED or RESUMED.
        return  ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /**
     * This will return if app is in background or not
     */
    fun isAppInBackground():Boolean{
        // True only in CREATED, so both checks are false while the process lifecycle is still
        // INITIALIZED or DESTROYED.
        return  ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.CREATED
    }

    /**
     * This function will return app's version name
     */
    fun getAppVersion(context: Context): String? {
        // Returns null instead of throwing when the package lookup fails.
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * This will return if music is currently playing or not
     */
    fun isMusicPlaying(context: Context):Boolean{
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return manager.isMusicActive
    }

    /**
     * This will return if user is currently logged or not
     */
    fun isUserLogged() = GlobalObservers.isLoggedIn.get()

    fun getTimeZone(): String {
        return prefsInstance.getString(
            "device_time_zone_id",
            "Asia/Kolkata"
        ) ?: "Asia/Kolkata"
    }

    /**
     * This will return country code
     */
    fun getCountryCode(): String {
        return prefsInstance.getString(
            "device_county_code",
            "IN"
        ) ?: "IN"
    }

    /**
     * This will return coin balance synced
     */
    fun getCoinBalance(): Int {
        // The show_v2 flag picks which preference holds the balance; an empty or missing value
        // gives 0, and a non-numeric string throws NumberFormatException.
        val coinSyncBalance:Int
        if(prefsInstance.getFlag("show_v2")) {
            coinSyncBalance = if (!prefsInstance.getString("total_coins", "").isNullOrEmpty()) {
                prefsInstance.getString("total_coins", "")?.let { Integer.parseInt(it) } ?: 0
            } else {
                0
            }
        }else{
            coinSyncBalance = if (!prefsInstance.getString("coin_balance_synced", "").isNullOrEmpty()) {
                prefsInstance.getString("coin_balance_synced", "")?.let { Integer.parseInt(it) } ?: 0
            } else {
                0
            }
        }
        return coinSyncBalance
    }

    /**
     * This will return user detail
     */
    fun getUserDetail(): UserData {
        // Read once so the same id feeds both the user id field and the getMod segment.
        val userId = getUserOrGuestId()
        return UserData(
            Utils.generateDeviceSegment(prefsInstance.getString("ANDROID_ID","")?:""),
            prefsInstance.getString("clevertap_id", ""),
            prefsInstance.getString("mixpanel_distinct_id",""),
            userId,
            CleverTapAttrs.getMod(userId),
            getStateData()
        )
    }

    /**
     * This will return user's state data
     */
    private fun getStateData():StateData{
        return StateData(
            isUserLogged(),
            getCoinBalance(),
            getLanguageCode(),
            getLanguageMode(),
            getCountryCode(),
            getTimeZone()
        )
    }

    /**
     * This will return device's name
     */
    fun hardwareBrandName(): String {
        return android.os.Build.MANUFACTURER ?: ""
    }

    /**
     * This will return device's model
     */
    fun hardwareModelName(): String {
        // If the model already contains the manufacturer, ignoring case, only the model is used,
        // so "Samsung SM-G9" is not prefixed twice; otherwise the result is "Manufacturer Model".
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val firstLetterUc =
            model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()))
        return when {
            firstLetterUc -> {
                model.capitalize()
            }
            else -> {
                "${manufacturer.capitalize()} $model"
            }
        }
    }


    /**
     * This will return FCM token
     */
    fun getFcmToken():String{
        return prefsInstance.getString("fcm_token", "") ?: ""
    }

    /**
     * This will return an instance of super property data
     */
    fun getEventProperty(
        eventName: String,
        source:String,
        producer: String,
        type: String,
        data:JsonObject
    ):EventData{
        // The event timestamp is read separately from the base model timestamp, so the two can
        // differ by a few milliseconds.
        return EventData(
            SuperPropertyData(
                getTimestamp(),
                eventName,
                producer,
                type,
                source
            ),
            data
        )
    }

    /**
     * This will return platform detail
     */
    fun getPlatformDetail():PlatformData{
        return PlatformData(
            VersionData(
                getVersionInt(),
                getVersionString()
            )
        )
    }

    /**
     * This will return session detail
     */
    fun getSessionDetail():SessionData{
        return SessionData(
            getSessionId(),
            getSessionNumber()
        )
    }

    /**
     * This will return if app is in foreground or background
     * and also is there any music playing or not
     */
    fun getStatus():StatusData{
        return StatusData(isAppInForeground(), isAppInBackground(), isMusicPlaying(context = context))
    }

    /**
     * This will return device's basic details
     */
    fun getDeviceDetail():DeviceData{
        // A stored address that is not dotted IPv4 is treated as IPv6, so a missing or empty value
        // also lands there, as "null" or "".
        var ipv4 = prefsInstance.getString("ip", "")
        var ipv6 = ""
        if(isIpV4(ipv4)){
            ipv6 = ""
        }else{
            ipv6 = ipv4.toString()
            ipv4 = ""
        }
        // Android id and device id fall back to "" when missing, since toString is applied to the
        // preference value.
        return DeviceData(
            getDeviceId(),
            getStatus(),
            HardwareDetailData(
                hardwareBrandName(),
                hardwareModelName()
            ),
            SoftwareDetailData(
                MobileData(
                    version = getOsVersion()
                )
            ),
            Locale.getDefault().displayLanguage,
            IPData(ipv4.toString(),ipv6),
            FcmDetails(getFcmToken()),
            prefsInstance.getString("ANDROID_ID", "").toString()
        )
    }

    /**
     * This will get json object and return MqttAnalyticsBaseModel
     */
    fun getMqttAnalyticsBase(
        eventName: String,
        source:String,
        producer: String,
        type: String,
        data:JsonObject
    ):AnalyticsBaseModel{
        // Each part reads preferences and system state at call time, so the model is a snapshot of
        // the moment the event is built.
        return AnalyticsBaseModel(
            getTimestamp(),
            getUserDetail(),
            getDeviceDetail(),
            getSessionDetail(),
            getPlatformDetail(),
            getEventProperty(
                eventName,
                source,
                producer,
                type,
                data
            ),
            ReferralData(
                prefsInstance.getString("last_user_code", "").let {
                    // An empty referral code is sent as null, not as "".
                    if(it.isNullOrEmpty()) null
                    else it
                }
            )
        )
    }

    /**
     * This will return the stored device id
     */
    fun getDeviceId(): String {
        // A missing gaid yields "" or "null" from toString, never a null reference.
        return prefsInstance.getString("gaid", "").toString()
    }

    /**
     * The method is used to get the IP V4 format or not
     */
    fun isIpV4 (ipAddress: String?): Boolean {
        // Pattern.matcher throws on a null input, so callers must pass a non-null string.
        return PATTERN.matcher(ipAddress).matches()
    }



}

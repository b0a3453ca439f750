package com.fennevia.helper

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.fennevia.v2.analytics.helper.MqttAnalytics
import com.fennevia.v2.analytics.util.MqttEventsDataUtil
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.splash.data.model.ExperimentConfig
import app.preferences.AppPreferences
import java.util.regex.Pattern

/**
 * Central analytics helper that sends events to Firebase Analytics. The MQTT helpers and the
 * database provider are nullable, so any code that uses them has to handle their absence.
 */
class Analytics(
    private val context: Context,
    private var prefsInstance: AppPreferences,
    var mqttAnalytics: MqttAnalytics?,
    private val mqttEventsDataUtil: MqttEventsDataUtil?,
    private val appDatabase: AppDatabaseProvider?
) {
    private var experiments: List<ExperimentConfig>? = null
    /**
     * Declared without an initializer because the init block assigns it. Kotlin requires that
     * assignment before any use, so it cannot be read while still unset.
     */
    private val firebaseAnalytics: FirebaseAnalytics

    // Matches a dotted IPv4 address
    private val PATTERN = Pattern.compile("^(([01]?" + "\\d\\d?|2[0-4]" + "\\d|25[0-5])\\." + ")"
        + "{3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$")

    init {
        // FirebaseAnalytics.getInstance returns a shared instance for the application, so building
        // several Analytics objects does not create several Firebase clients.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    //*************************** Util Functions ***************************//

    private fun capitalize(s: String?): String? {
        // A null or empty input returns "" rather than null, so callers never get null back even
        // though the return type allows it.
        if (s == null || s.isEmpty()) {
            return ""
        }
        // Only the first character is examined. The rest of the string is kept as it is, so
        // "hELLO" becomes "HELLO" and is not normalized to "Hello".
        val first = s[0]
        // A string that already starts with an upper-case letter is returned unchanged, without
        // building a new string. Digits and symbols are not upper case, so they go to toUpperCase,
        // which leaves them as they are: "1abc" comes back as "1abc".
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
        // A null event name cannot match the special event, so it falls back to attr6 exactly as
        // an unmatched name does.
        return if (eventName != null) {
            // The comparison is exact and case-sensitive. Renaming this event string anywhere else
            // stops the substitution silently, with no error.
            if (eventName == "teltaza_payment_transaction_success_impression") {
                clevertapAdditionalAttr
            } else attr6
        } else attr6
    }
}

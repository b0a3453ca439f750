/*
 * Forwards the library's analytics calls to the MoEngage SDK. init can build and start the SDK
 * instance itself, and it tracks progress in a StateFlow. Events become MoEngage Properties. User
 * properties are written twice: once through the SDK's dedicated setters for recognised keys, and
 * once as plain custom attributes. Every SDK call except init runs inside runCatching, so SDK
 * errors are logged and never reach the caller. Untyped property values are first coerced by small
 * helpers into trimmed strings, booleans, genders, E.164 phone numbers or birth dates.
 */
package com.a4b.cam.analyticsclients.clients

import android.app.Application
import android.content.Context
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import com.a4b.cam.analyticsclients.MoEngageConfig
import com.a4b.cam.constants.UserProperty
import com.moengage.core.DataCenter
import com.moengage.core.MoECoreHelper
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.LogConfig
import com.moengage.core.model.UserGender
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Log2 as Log
import java.util.Date
import java.util.Locale

private const val TAG = "CAM"

// 1900-01-01T00:00:00Z in epoch seconds; smaller numeric values are not accepted as dates of birth.
private const val MIN_BIRTH_DATE_EPOCH_SECONDS = -2208988800L

/**
 * Integration adapter for the MoEngage platform.
 *
 * Note on initialization:
 * MoEngage requires an [android.app.Application] during initialization. If [MoEngageConfig.initializeMoEngage]
 * is `true`, `CAM` initializes the SDK with the application context of [context]; otherwise the client app is
 * expected to initialize it.
 */
class MoEngageClient(
    private val context: Context,
    private val config: MoEngageConfig,
) : AnalyticsClient {
    override val clientName: String = "MoEngage"

    /**
     * Only init moves this through INITIALISING to INITIALISED or INIT_FAILED. No other method
     * reads it, so they call the SDK whatever the status.
     */
    private val _clientStatus = MutableStateFlow(ClientStatus.UNINITIALISED)
    override val clientStatus: StateFlow<ClientStatus> = _clientStatus.asStateFlow()

    override fun identify(userId: String) {
        runCatching {
            MoEAnalyticsHelper.setUniqueId(context, userId)
        }.onSuccess {
            Log.info("MoEngage identify completed with user ID: $userId", TAG)
        }.onFailure { error ->
            Log.error("MoEngage identify failed for user ID: $userId", error)
        }
    }

    /**
     * Returns true also when the host app is left to initialise the SDK, since nothing in that
     * branch can fail. Any exception from the cast or the SDK builder is caught, recorded as
     * INIT_FAILED and reported as false.
     */
    override suspend fun init(): Boolean {
        return try {
            _clientStatus.value = ClientStatus.INITIALISING
            if (config.initializeMoEngage) {
                // The cast throws ClassCastException when the application context is not an
                // Application, and the catch below turns that into INIT_FAILED.
                val application = context.applicationContext as Application
                // Any value other than the two exact names selects DATA_CENTER_3, including a
                // differently cased one such as data_center_1.
                val dataCenter =
                    when (config.dataCenter) {
                        "DATA_CENTER_1" -> DataCenter.DATA_CENTER_1
                        "DATA_CENTER_2" -> DataCenter.DATA_CENTER_2
                        else -> DataCenter.DATA_CENTER_3
                    }
                val builder = MoEngage.Builder(application, config.appId, dataCenter)

                if (config.enableLogs) {
                    // Log level 5 is the most verbose level.
                    builder.configureLogs(LogConfig(5, true))
                }

                MoEngage.initialiseInstance(builder.build())
                Log.info("MoEngage initialized by CAM", TAG)
            } else {
                Log.info("MoEngage initialization bypassed (will be initialized by client app)", TAG)
            }
            _clientStatus.value = ClientStatus.INITIALISED
            true
        } catch (e: Exception) {
            _clientStatus.value = ClientStatus.INIT_FAILED
            Log.error("MoEngage initialization failed", e)
            false
        }
    }

    /**
     * A null attribute map yields an empty Properties object, so the event is still tracked under
     * its name alone.
     */
    override fun recordEvent(event: AnalyticsEvent) {
        val eventName = event.eventIdentifiers.eventName
        Log.debug("MoEngage event: $eventName, type=${event.eventType}, properties=${event.attributes}", TAG)
        val properties =
            Properties().apply {
                event.attributes?.forEach { (key, value) ->
                    when (value) {
                        is String -> addAttribute(key, value)

                        // This covers Int, Double, Float, Long, etc.
                        is Number -> addAttribute(key, value)
                        is Boolean -> addAttribute(key, value)

                        else -> {
                            // Fallback: Record raw value as string
                            addAttribute(key, value.toString())
                        }
                    }
                }
            }
        // Only the SDK call is guarded. A failure is logged, and the event is neither retried nor
        // kept.
        runCatching {
            MoEAnalyticsHelper.trackEvent(context, eventName, properties)
        }.onSuccess {
            Log.debug("MoEngage event recorded: $eventName with ${event.attributes?.size ?: 0} properties", TAG)
        }.onFailure { error ->
            Log.error("MoEngage event record failed: $eventName", error)
        }
    }

    override fun reset() {
        runCatching {
            MoECoreHelper.logoutUser(context)
        }.onSuccess {
            Log.info("MoEngage user logged out", TAG)
        }.onFailure { error ->
            Log.error("MoEngage logout failed", error)
        }
    }

    /**
     * Super properties have no separate store here, so they are saved as user attributes through
     * the same path.
     */
    override fun setSuperProperties(properties: Map<String, Any?>) {
        Log.debug("MoEngage super properties update requested: ${properties.size}", TAG)
        setUserProperties(properties)
    }

    /**
     * Null values are skipped entirely. The whole loop sits in one runCatching, so an SDK
     * exception on one key stops the remaining keys from being written and the success log is not
     * printed.
     */
    override fun setUserProperties(properties: Map<String, Any?>) {
        runCatching {
            properties.forEach { (key, value) ->
                if (value != null) {
                    // Recognised keys go to the SDK's dedicated setters first and are then also
                    // stored under their own key as custom attributes. For example, a gender value
                    // appears both as the SDK gender and as a plain attribute.
                    setReservedAttribute(key = key, value = value, properties = properties)
                    setCustomAttribute(key = key, value = value)
                }
            }
        }.onSuccess {
            Log.debug("MoEngage user properties updated: ${properties.size}", TAG)
        }.onFailure { error ->
            Log.error("MoEngage user properties update failed", error)
        }
    }

    /**
     * Stores a property as a custom user attribute; unsupported types are stored as strings.
     */
    private fun setCustomAttribute(key: String, value: Any) {
        when (value) {
            is String -> MoEAnalyticsHelper.setUserAttribute(context, key, value)
            is Number -> MoEAnalyticsHelper.setUserAttribute(context, key, value)
            is Boolean -> MoEAnalyticsHelper.setUserAttribute(context, key, value)

            // Covers List, Map, Enum
            else -> MoEAnalyticsHelper.setUserAttribute(context, key, value.toString())
        }
    }

    /**
     * Receives the whole map so name handling can see whether explicit first or last names came in
     * the same call. Keys not listed here reach only setCustomAttribute. Values the helpers cannot
     * convert, such as a blank email or gender "x", are skipped for the dedicated setter.
     */
    private fun setReservedAttribute(key: String, value: Any, properties: Map<String, Any?>) {
        when (key) {
            UserProperty.MAIL_ID.value -> asNonBlankString(value)?.let { email ->
                MoEAnalyticsHelper.setEmailId(context, email)
            }

            UserProperty.PHONE_NUMBER.value -> asNonBlankString(value)?.let { mobile ->
                MoEAnalyticsHelper.setMobileNumber(context, mobile.toE164())
            }

            UserProperty.USER_NAME.value -> asNonBlankString(value)?.let { fullName ->
                setName(fullName, properties)
            }

            UserProperty.FIRST_NAME.value -> asNonBlankString(value)?.let { firstName ->
                MoEAnalyticsHelper.setFirstName(context, firstName)
            }

            UserProperty.LAST_NAME.value -> asNonBlankString(value)?.let { lastName ->
                // Sets only last name; regardless of [UserProperty.USER_NAME] and [UserProperty.FIRST_NAME]
                // properties, has higher precedence than the [UserProperty.USER_NAME] splitting.
                MoEAnalyticsHelper.setLastName(context, lastName)
            }

            // Accepts male/m, female/f and other/o in any case and with surrounding spaces; for
            // example, " F " maps to FEMALE.
            UserProperty.GENDER.value -> asUserGender(value)?.let { gender ->
                MoEAnalyticsHelper.setGender(context, gender)
            }

            UserProperty.DOB.value -> setBirthDate(value)

            // Only true and false, in any case, are accepted. Values like "yes" or 1 give null,
            // and no push preference is tracked.
            UserProperty.NOTIFICATION_ENABLED.value -> asBoolean(value)?.let { enabled ->
                MoEAnalyticsHelper.trackUserPushPreference(context, enabled)
            }
        }
    }

    /**
     * The trimmed full name always has at least one non-blank part, so first() cannot fail.
     * Example: "A  B C" sets first name "A" and last name "B C", because blank parts from the
     * double space are filtered out. A single-word name sets no last name.
     */
    private fun setName(fullName: String, properties: Map<String, Any?>) {
        MoEAnalyticsHelper.setUserName(context, fullName)
        val nameParts = fullName.split(' ').filter { it.isNotBlank() }

        // Only derive first/last name from the full name when those were not also sent explicitly.
        if (!hasUsableValue(properties, UserProperty.FIRST_NAME.value)) {
            MoEAnalyticsHelper.setFirstName(context, nameParts.first())
        }
        if (nameParts.size > 1 && !hasUsableValue(properties, UserProperty.LAST_NAME.value)) {
            MoEAnalyticsHelper.setLastName(context, nameParts.drop(1).joinToString(" "))
        }
    }

    /**
     * Numbers and numeric strings are read as epoch seconds. A typical millisecond value lies
     * outside the accepted range and is dropped with a warning.
     */
    private fun setBirthDate(value: Any) {
        val raw = asNonBlankString(value) ?: return
        // A Number is truncated by toLong, so 1.9 becomes 1. A string counts as numeric only if it
        // parses as a whole Long.
        val epochSeconds = (value as? Number)?.toLong() ?: raw.toLongOrNull()
        if (epochSeconds == null) {
            // Not numeric — let MoEngage parse a date string such as 06/05/1995 or 1995-05-06.
            MoEAnalyticsHelper.setBirthDate(context, raw)
            return
        }
        val nowSeconds = System.currentTimeMillis() / 1000
        // The range ends at the current second, so future instants are rejected too.
        if (epochSeconds !in MIN_BIRTH_DATE_EPOCH_SECONDS..nowSeconds) {
            Log.warn("MoEngage birth date $epochSeconds ignored: not a date of birth in epoch seconds")
            return
        }
        MoEAnalyticsHelper.setBirthDate(context, Date(epochSeconds * 1000))
    }

    /**
     * Expands a phone number provided without international dialing prefix to E.164
     * format by prefixing with [MoEngageConfig.defaultCountryCode].
     */
    private fun String.toE164(): String {
        // Example: defaultCountryCode "+1" and input "(555) 0100" become "+15550100". The input is
        // returned unchanged when it already starts with +, when the country code has no digits,
        // or when the number has no digits.
        if (startsWith("+")) {
            return this
        }
        val countryCode = config.defaultCountryCode?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() } ?: return this
        val phoneNumber = filter { it.isDigit() }.takeIf { it.isNotEmpty() } ?: return this
        return "+$countryCode$phoneNumber"
    }

    /**
     * Sets an alias
     */
    override fun alias(previousId: String, newUserId: String) {
        // Only the new id is sent to the SDK; previousId appears just in the log.
        runCatching {
            MoEAnalyticsHelper.setAlias(context, newUserId)
        }.onSuccess {
            Log.info("MoEngage aliased $previousId -> $newUserId", TAG)
        }.onFailure { error ->
            Log.error("MoEngage alias failed for user ID: $newUserId", error)
        }
    }

    /**
     * True when the key maps to a value whose trimmed text is non-empty; a null or blank entry
     * counts as absent.
     */
    private fun hasUsableValue(properties: Map<String, Any?>, key: String): Boolean =
        properties[key]?.let { asNonBlankString(it) } != null

    /**
     * Works on toString() of any type, so the number 0 gives "0" and passes, while "   " gives
     * null.
     */
    private fun asNonBlankString(value: Any): String? = value.toString().trim().takeIf { it.isNotEmpty() }

    private fun asBoolean(value: Any): Boolean? =
        (value as? Boolean) ?: value.toString().trim().lowercase(Locale.ROOT).toBooleanStrictOrNull()

    private fun asUserGender(value: Any): UserGender? {
        val normalized = value.toString().trim().lowercase(Locale.ROOT)
        return when (normalized) {
            "male", "m" -> UserGender.MALE
            "female", "f" -> UserGender.FEMALE
            "other", "o" -> UserGender.OTHER
            else -> null
        }
    }
}

/*
 * Adapts Firebase Analytics to the AnalyticsClient interface. init obtains the FirebaseAnalytics
 * instance and stores it in firebaseAnalytics, and every other method reads that field. Before a
 * successful init, events and property updates return early, while identify and reset run as
 * no-ops. Nothing is queued for later, unlike the AppsFlyer client. Names are normalized and
 * values converted by type before they reach the SDK.
 */
package com.a4b.cam.analyticsclients.clients

import android.content.Context
import android.os.Bundle
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import com.a4b.cam.analyticsclients.FirebaseConfig
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Log2
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Firebase Analytics implementation of [AnalyticsClient], providing:
 *
 * - Event tracking
 * - Event parameters (including string length truncation)
 * - User ID management
 * - User property tracking
 * - Identity reset capability
 *
 * Implementation notes:
 *
 * - Event names and parameter keys are cut to 40 characters, and any character other than
 *   letters, numbers and underscores is replaced with an underscore
 * - String values for event parameters are cut to 100 characters, user property values to 36
 * - Super properties are implemented through [setUserProperties]
 */
class FirebaseClient(
    private val context: Context,
    private val config: FirebaseConfig,
) : AnalyticsClient {
    override val clientName = "Firebase"

    /**
     * Only init writes this status.
     */
    private val _clientStatus = MutableStateFlow(ClientStatus.UNINITIALISED)

    override val clientStatus: StateFlow<ClientStatus> = _clientStatus.asStateFlow()
    /**
     * Null until init succeeds; every other method treats null as "not ready".
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Truncation happens first and each replacement is one-for-one, so the result stays at most 40
     * characters, for example "add-to cart" becomes "add_to_cart".
     */
    private fun normalizeEventName(name: String): String = name
        .take(40)
        .replace(Regex("[^a-zA-Z0-9_]"), "_")

    /**
     * Used for event parameter keys and user property keys. Distinct keys can map to the same
     * name, such as "a-b" and "a.b" both becoming "a_b", and in that case the later value in the
     * Bundle wins.
     */
    private fun normalizeParamName(name: String): String = name
        .take(40)
        .replace(Regex("[^a-zA-Z0-9_]"), "_")

    /**
     * Returns null before init. It bridges the appInstanceId Task into a suspend call, resuming on
     * both success and failure so the coroutine cannot hang. The catch turns any exception,
     * including cancellation, into null.
     */
    suspend fun getFirebaseInstanceId(): String? {
        val analytics = firebaseAnalytics ?: return null

        return try {
            suspendCancellableCoroutine { continuation ->
                analytics.appInstanceId.addOnSuccessListener { firebaseInstanceId: String? ->
                    continuation.resume(firebaseInstanceId)
                }.addOnFailureListener {
                    continuation.resume(null)
                }
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Before init, the safe call does nothing, yet the success log still runs and the id is not
     * kept.
     */
    override fun identify(userId: String) {
        runCatching {
            firebaseAnalytics?.setUserId(userId)
        }.onSuccess {
            Log2.info(
                "Firebase identify completed",
                tag = TAG
            )
        }.onFailure { throwable ->
            Log2.error(
                "Firebase identify failed",
                throwable = throwable
            )
        }
    }

    /**
     * If getInstance throws, firebaseAnalytics keeps its previous value, which is null on a first
     * attempt.
     */
    override suspend fun init(): Boolean = try {
        _clientStatus.value = ClientStatus.INITIALISING

        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        _clientStatus.value = ClientStatus.INITIALISED

        Log2.info(
            "Firebase Analytics initialized",
            tag = TAG
        )

        true
    } catch (e: Exception) {
        _clientStatus.value = ClientStatus.INIT_FAILED

        Log2.error(
            "Firebase Analytics initialization failed",
            throwable = e
        )

        false
    }

    override fun recordEvent(event: AnalyticsEvent) {
        // Events recorded before init are dropped without a log.
        val analytics = firebaseAnalytics ?: return

        val eventEntry = normalizeEventName(event.eventIdentifiers.eventName)

        Log2.debug(
            "Firebase event: $eventEntry, type=${event.eventType}, properties=${event.attributes}",
            tag = TAG
        )

        // Any Number is stored as a Double, for example Int 3 becomes 3.0. A null value falls to
        // the else branch and is stored as the string "null". Other objects are stored through
        // toString, cut to 100 characters.
        val bundle = Bundle().apply {
            event.attributes?.forEach { (key, value) ->
                when (value) {
                    is String -> putString(normalizeParamName(key), value.take(100))
                    is Number -> putDouble(normalizeParamName(key), value.toDouble())
                    is Boolean -> putBoolean(normalizeParamName(key), value)
                    else -> putString(normalizeParamName(key), value.toString().take(100))
                }
            }
        }

        runCatching {
            analytics.logEvent(eventEntry, bundle)
        }.onSuccess {
            // The logged count is the raw attribute count, not the number of entries in the
            // Bundle.
            Log2.debug(
                "Firebase event recorded: $eventEntry with ${event.attributes?.size ?: 0} properties",
                tag = TAG
            )
        }.onFailure { throwable ->
            Log2.error(
                "Firebase event record failed: $eventEntry",
                throwable = throwable
            )
        }
    }

    /**
     * Clears both the user id and the stored analytics data.
     */
    override fun reset() {
        runCatching {
            firebaseAnalytics?.setUserId(null)
            firebaseAnalytics?.resetAnalyticsData()
        }.onSuccess {
            Log2.info(
                "Firebase reset completed",
                tag = TAG
            )
        }.onFailure { throwable ->
            Log2.error(
                "Firebase reset failed",
                throwable = throwable
            )
        }
    }

    /**
     * Super properties therefore use the user property rules, including the 36-character value
     * limit.
     */
    override fun setSuperProperties(properties: Map<String, Any?>) {
        Log2.debug(
            "Firebase super properties update requested: ${properties.size}",
            tag = TAG
        )

        setUserProperties(properties)
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        val analytics = firebaseAnalytics ?: return

        runCatching {
            // Values become strings, for example 12345 becomes "12345", and null passes through as
            // null. A throw stops the loop, but properties already set stay in place.
            properties.forEach { (key, value) ->
                analytics.setUserProperty(
                    normalizeParamName(key),
                    value?.toString()?.take(36)
                )
            }
        }.onSuccess {
            Log2.debug(
                "Firebase user properties updated: ${properties.size}",
                tag = TAG
            )
        }.onFailure { throwable ->
            Log2.error(
                "Firebase user properties update failed",
                throwable = throwable
            )
        }
    }
}

private const val TAG = "CAM"

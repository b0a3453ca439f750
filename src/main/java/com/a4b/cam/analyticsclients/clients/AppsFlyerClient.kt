/*
 * Adapts the AppsFlyer SDK to the AnalyticsClient interface, with every SDK call going through the
 * AppsFlyerLib singleton. The initialized flag is the state shared by identify and init: identify
 * called before init only stores the id in pendingUserId, and init sends it once it has run.
 * clientStatus moves from UNINITIALISED to INITIALISING, and then to INITIALISED or INIT_FAILED.
 * Event, reset and property calls wrap the SDK in runCatching, so SDK exceptions are logged rather
 * than thrown to the caller.
 */
package com.a4b.cam.analyticsclients.clients

import android.content.Context
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import com.a4b.cam.analyticsclients.AppsFlyerConfig
import com.appsflyer.AppsFlyerLib
import logging.Log2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * AppsFlyer implementation of [AnalyticsClient], providing:
 *
 * - Optional AppsFlyer SDK initialization
 * - Event tracking
 * - Customer user identification
 * - Additional data properties
 * - Identity reset capability
 *
 * Implementation notes:
 *
 * - Identification requested before initialization is deferred and applied once initialized
 * - Super properties are implemented as additional data through [setUserProperties]
 * - Initialization can be bypassed if AppsFlyer is initialized directly by the client application
 */
class AppsFlyerClient(
    private val context: Context,
    private val config: AppsFlyerConfig,
) : AnalyticsClient {
    override val clientName = "AppsFlyer"
    /**
     * Holds only the latest id passed to identify before init, so a second early call replaces the
     * first. It is cleared by the flush in init or by reset.
     */
    private var pendingUserId: String? = null

    private val _clientStatus = MutableStateFlow(ClientStatus.UNINITIALISED)

    override val clientStatus: StateFlow<ClientStatus> = _clientStatus.asStateFlow()

    /**
     * Both init branches set this to true, including the bypass; a failed init sets it back to
     * false, so identify defers again.
     */
    private var initialized = false

    /**
     * Returns null instead of throwing if the SDK call fails. It does not check the initialized
     * flag.
     */
    fun getAppsFlyerId(): String? {
        return try {
            AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        } catch (_: Exception) {
            null
        }
    }

    override fun identify(userId: String) {
        // The SDK is not called at all here, so an early id reaches AppsFlyer only through the
        // flush in init.
        if (!initialized) {
            pendingUserId = userId
            Log2.debug(
                "AppsFlyer identify deferred until initialization",
                tag = TAG
            )
            return
        }

        runCatching {
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(
                userId,
                context
            )
        }.onSuccess {
            Log2.info(
                "AppsFlyer identify completed",
                tag = TAG
            )
        }.onFailure { throwable ->
            Log2.error(
                "AppsFlyer identify failed",
                throwable = throwable
            )
        }
    }

    override suspend fun init(): Boolean {
        return try {
            Log2.info(
                "AppsFlyer initialization started",
                tag = TAG
            )

            // If any later step throws, the catch block replaces this status with INIT_FAILED.
            _clientStatus.value = ClientStatus.INITIALISING

            if (config.initializeAppsFlyer) {
                val appsFlyer = AppsFlyerLib.getInstance()

                // The null argument registers no conversion data listener.
                appsFlyer.init(
                    config.devKey,
                    null,
                    context
                )

                appsFlyer.setDebugLog(config.isDebug)
                // Tells the SDK to wait for a customer user id, which the flush below or identify
                // supplies through setCustomerIdAndLogSession.
                appsFlyer.waitForCustomerUserId(true)
                appsFlyer.start(context)

                // Set only after start returns, so an exception from init or start leaves the flag
                // false.
                initialized = true

                Log2.info(
                    "AppsFlyer initialized by CAM",
                    tag = TAG
                )
            } else {
                // Marks the client ready without touching the SDK; later calls rely on the app
                // having set AppsFlyer up itself.
                initialized = true
                Log2.info(
                    "AppsFlyer initialization bypassed (will be initialized by client app)",
                    tag = TAG
                )
            }

            // Unlike identify, this call is not wrapped in runCatching. A throw here reaches the
            // outer catch, and pendingUserId is kept because the line that clears it is never
            // reached.
            pendingUserId?.let { queuedUserId ->
                AppsFlyerLib.getInstance().setCustomerIdAndLogSession(
                    queuedUserId,
                    context
                )

                Log2.debug(
                    "AppsFlyer pending user id flushed",
                    tag = TAG
                )

                pendingUserId = null
            }

            _clientStatus.value = ClientStatus.INITIALISED
            true
        } catch (e: Exception) {
            initialized = false
            _clientStatus.value = ClientStatus.INIT_FAILED

            Log2.error(
                "AppsFlyer initialization failed",
                throwable = e
            )

            false
        }
    }

    /**
     * Does not check initialized; events go straight to the SDK.
     */
    override fun recordEvent(event: AnalyticsEvent) {
        val eventEntry = event.eventIdentifiers.eventName

        Log2.debug(
            "AppsFlyer event: $eventEntry, type=${event.eventType}, properties=${event.attributes}",
            tag = TAG
        )

        // Drops null-valued attributes so the map fits logEvent's non-null values, for example
        // {a=1, b=null} becomes {a=1}. Null attributes give an empty map.
        val safeProperties = event.attributes?.filterValues { it != null }?.mapValues { entry -> entry.value as Any } ?: emptyMap()

        runCatching {
            AppsFlyerLib.getInstance().logEvent(
                context,
                eventEntry,
                safeProperties
            )
        }.onSuccess {
            Log2.debug(
                "AppsFlyer event recorded: $eventEntry with ${safeProperties.size} properties",
                tag = TAG
            )
        }.onFailure { throwable ->
            Log2.error(
                "AppsFlyer event record failed: $eventEntry",
                throwable = throwable
            )
        }
    }

    /**
     * Clearing the pending id first stops a later init from applying an identity that was reset.
     */
    override fun reset() {
        runCatching {
            pendingUserId = null
            AppsFlyerLib.getInstance().setCustomerUserId(null)
        }.onSuccess {
            Log2.info(
                "AppsFlyer reset completed",
                tag = TAG
            )
        }.onFailure { throwable ->
            Log2.error(
                "AppsFlyer reset failed",
                throwable = throwable
            )
        }
    }

    /**
     * Super properties share the same additional data path as user properties.
     */
    override fun setSuperProperties(properties: Map<String, Any?>) {
        Log2.debug(
            "AppsFlyer super properties update requested: ${properties.size}",
            tag = TAG
        )

        setUserProperties(properties)
    }

    /**
     * Each entry is sent as its own one-entry map, and null values pass through unchanged. A throw
     * stops the loop, but entries already sent remain set.
     */
    override fun setUserProperties(properties: Map<String, Any?>) {
        runCatching {
            properties.forEach { (key, value) ->
                AppsFlyerLib.getInstance().setAdditionalData(mapOf(key to value))
            }
        }.onSuccess {
            Log2.debug(
                "AppsFlyer user properties updated: ${properties.size}",
                tag = TAG
            )
        }.onFailure { throwable ->
            Log2.error(
                "AppsFlyer user properties update failed",
                throwable = throwable
            )
        }
    }
}

/**
 * Being private to the file lets FirebaseClient declare its own TAG in the same package.
 */
private const val TAG = "CAM"

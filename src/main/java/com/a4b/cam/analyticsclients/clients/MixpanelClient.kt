/*
 * Adapts the Mixpanel Android SDK to the AnalyticsClient interface. init obtains a MixpanelAPI
 * instance and reports its progress through a ClientStatus StateFlow, and every later call goes
 * through that instance. Attribute and property maps are converted recursively into org.json
 * values before they reach the SDK. SDK failures are caught and logged rather than thrown to
 * callers.
 */
package com.a4b.cam.analyticsclients.clients

import android.content.Context
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import com.a4b.cam.analyticsclients.MixpanelConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import logging.Log2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "CAM"

/**
 * Mixpanel analytics client implementation.
 * Handles all interactions with Mixpanel SDK.
 */
class MixpanelClient(
    private val context: Context,
    private val config: MixpanelConfig
) : AnalyticsClient {

    override val clientName = "Mixpanel"

    /**
     * Starts as UNINITIALISED; only init changes it, moving to INITIALISING and then to
     * INITIALISED or INIT_FAILED.
     */
    private val _clientStatus = MutableStateFlow(ClientStatus.UNINITIALISED)
    override val clientStatus: StateFlow<ClientStatus> = _clientStatus.asStateFlow()

    /**
     * Stays null until init succeeds, and every SDK call is guarded on it.
     */
    private var mixpanel: MixpanelAPI? = null

    /**
     * A thrown Exception is logged and reported as false with INIT_FAILED, so callers can retry by
     * calling init again.
     */
    override suspend fun init(): Boolean {
        return try {
            _clientStatus.value = ClientStatus.INITIALISING
            mixpanel = MixpanelAPI.getInstance(context, config.token, config.trackAutomaticEvents)
            _clientStatus.value = ClientStatus.INITIALISED
            Log2.i("Mixpanel initialized", TAG)
            true
        } catch (e: Exception) {
            _clientStatus.value = ClientStatus.INIT_FAILED
            Log2.e("Mixpanel initialization failed", e)
            false
        }
    }

    override fun recordEvent(event: AnalyticsEvent) {
        // Events recorded before a successful init are dropped, not queued.
        val mixpanelInstance = mixpanel ?: return

        val eventName = event.eventIdentifiers.eventName
        Log2.d("Mixpanel event: $eventName, type=${event.eventType}, properties=${event.attributes}", TAG)

        // When attributes is null, the event is still tracked with an empty properties object.
        val properties = JSONObject()

        runCatching {
            // A value put rejects (such as a NaN or infinite number) fails the event here and is
            // logged below, without the exception leaving recordEvent.
            event.attributes?.forEach { (key, value) ->
                properties.put(key, value.toJsonValue())
            }
            mixpanelInstance.track(eventName, properties)
        }.onFailure {
            Log2.e("Mixpanel event record failed: $eventName", it)
        }.onSuccess {
            Log2.d("Mixpanel event recorded: $eventName with ${event.attributes?.size ?: 0} properties", TAG)
        }
    }

    override fun identify(userId: String) {
        // Before init the let yields null and runCatching succeeds, so the completion message is
        // logged although nothing reached Mixpanel; alias and reset behave the same way.
        runCatching {
            mixpanel?.let {
                it.identify(userId)
            }
        }.onFailure {
            Log2.e("Mixpanel identify failed", it)
        }.onSuccess {
            Log2.i("Mixpanel identify completed", TAG)
        }
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        val mixpanelInstance = mixpanel ?: return

        runCatching {
            val json = properties.toJsonObject()
            // setMap takes a Map, so the JSON is turned back into one; nested values stay
            // JSONObject or JSONArray, and nulls arrive as JSONObject.NULL.
            mixpanelInstance.people.setMap(json.toMap())
        }.onFailure {
            Log2.e("Mixpanel user properties update failed", it)
        }.onSuccess {
            Log2.d("Mixpanel user properties updated: ${properties.size}", TAG)
        }
    }

    override fun setSuperProperties(properties: Map<String, Any?>) {
        val mixpanelInstance = mixpanel ?: return

        Log2.d("Mixpanel super properties update requested: ${properties.size}", TAG)

        runCatching {
            mixpanelInstance.registerSuperProperties(properties.toJsonObject())
        }.onFailure {
            Log2.e("Mixpanel super properties update failed", it)
        }
    }

    override fun alias(previousId: String, newUserId: String) {
        runCatching {
            mixpanel?.let {
                // Passed as (newUserId, previousId), the reverse of this method's parameter order,
                // since the SDK takes the alias first and the original id second.
                it.alias(newUserId, previousId)
            }
        }.onFailure {
            Log2.e("Mixpanel alias failed", it)
        }.onSuccess {
            Log2.i("Mixpanel alias completed: $previousId -> $newUserId", TAG)
        }
    }

    override fun reset() {
        runCatching {
            mixpanel?.let {
                it.reset()
            }
        }.onFailure {
            Log2.e("Mixpanel reset failed", it)
        }.onSuccess {
            Log2.i("Mixpanel reset completed", TAG)
        }
    }

    /**
     * Returns null before init or if the SDK throws.
     */
    fun getDistinctId(): String? {
        return try {
            mixpanel?.distinctId
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Recursive, e.g. mapOf("a" to listOf(1, null)) becomes {"a":[1,null]}. Map keys go through
     * toString, so a null key becomes "null". Sets and other types pass through unchanged for put
     * to accept or reject.
     */
    private fun Any?.toJsonValue(): Any {
        return when (this) {
            null -> JSONObject.NULL
            is Map<*, *> -> {
                val obj = JSONObject()
                forEach { (k, v) -> obj.put(k.toString(), v.toJsonValue()) }
                obj
            }
            is List<*> -> {
                val arr = JSONArray()
                forEach { arr.put(it.toJsonValue()) }
                arr
            }
            is Array<*> -> {
                val arr = JSONArray()
                forEach { arr.put(it.toJsonValue()) }
                arr
            }
            else -> this
        }
    }

    private fun Map<String, Any?>.toJsonObject(): JSONObject {
        val obj = JSONObject()
        forEach { (k, v) -> obj.put(k, v.toJsonValue()) }
        return obj
    }

    private fun JSONObject.toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        // get returns JSONObject.NULL for null entries, never Kotlin null.
        keys().forEach { key ->
            map[key] = get(key)
        }
        return map
    }
}

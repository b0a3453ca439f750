/*
 * Adapts the PostHog SDK to the AnalyticsClient interface: init builds a PostHogAndroidConfig from
 * the injected key and host, sets up the SDK and publishes its progress through a status flow. The
 * other methods forward identity, property, event and reset calls to the static PostHog API. Each
 * SDK call is wrapped so that an exception is logged, not thrown. No method checks clientStatus
 * before forwarding, so the caller decides when init runs.
 */
package com.a4b.cam.analyticsclients.clients

import android.content.Context
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import com.a4b.cam.analyticsclients.PostHogConfig
import logging.Log2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.posthog.PostHog
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig

private const val TAG = "CAM"

/**
 * Analytics client backed by the PostHog SDK.
 */
class PostHogClient(
    private val context: Context,
    private val config: PostHogConfig
) : AnalyticsClient {
    override val clientName: String = "PostHog"

    /**
     * Starts as UNINITIALISED and only init moves it, to INITIALISING and then INITIALISED or
     * INIT_FAILED; outside code sees it read-only through clientStatus.
     */
    private val _clientStatus = MutableStateFlow(ClientStatus.UNINITIALISED)
    override val clientStatus: StateFlow<ClientStatus> = _clientStatus.asStateFlow()

    /**
     * Returns true when setup completes and false when it throws; the exception is caught, so
     * collectors of clientStatus see INIT_FAILED instead.
     */
    override suspend fun init(): Boolean {
        return try {
            _clientStatus.value = ClientStatus.INITIALISING

            val postHogConfig = PostHogAndroidConfig(config.apiKey, config.host)
            PostHogAndroid.setup(context, postHogConfig)

            _clientStatus.value = ClientStatus.INITIALISED
            Log2.info("PostHog initialized", TAG)
            true
        } catch (e: Exception) {
            _clientStatus.value = ClientStatus.INIT_FAILED
            Log2.error("PostHog initialization failed", e)
            false
        }
    }

    override fun identify(userId: String) {
        runCatching {
            // Passing null userProperties sets userId as the distinct id without sending any
            // properties.
            PostHog.identify(
                distinctId = userId,
                userProperties = null
            )
        }.onSuccess {
            Log2.info("PostHog identify completed", TAG)
        }.onFailure { e ->
            Log2.error("PostHog identify failed", e)
        }
    }

    override fun alias(previousId: String, newId: String) {
        super.alias(previousId, newId)
    }

    override fun setUserProperties(properties: Map<String, Any?>) {
        // Null values become an empty string, so a map like plan to null sends plan as "".
        val stringProperties = properties.mapValues { (_, value) -> value ?: "" }

        runCatching {
            // Before any identify call the SDK's anonymous distinct id is passed along with the
            // properties.
            val distinctId = if (PostHog.isIdentified()) {
                PostHog.distinctId()
            } else {
                PostHog.distinctId()
            }

            PostHog.identify(
                distinctId = distinctId,
                userProperties = stringProperties
            )
        }.onSuccess {
            Log2.debug("PostHog user properties updated: ${properties.size}", TAG)
        }.onFailure { e ->
            Log2.error("PostHog user properties update failed", e)
        }
    }

    override fun setSuperProperties(properties: Map<String, Any?>) {
        Log2.debug("PostHog super properties update requested: ${properties.size}", TAG)
        runCatching {
            // Keys are registered one at a time; if one register call throws, runCatching ends the
            // loop, so keys already registered stay and later keys are skipped.
            properties.forEach { (key, value) ->
                PostHog.register(key, value ?: "")
            }
        }.onFailure { e ->
            Log2.error("PostHog super properties update failed", e)
        }
    }

    override fun recordEvent(event: AnalyticsEvent) {
        val eventName = event.eventIdentifiers.eventName

        Log2.debug(
            "PostHog event: $eventName, type=${event.eventType}, " +
                    "properties=${event.attributes}", TAG
        )

        // A null attributes map becomes an empty map and null values become "", so capture always
        // gets a non-null map.
        val properties = event.attributes?.mapValues { (_, value) -> value ?: "" } ?: emptyMap()

        runCatching {
            PostHog.capture(
                event = eventName,
                properties = properties
            )
        }.onSuccess {
            Log2.debug("PostHog event recorded: $eventName with ${event.attributes?.size ?: 0} properties", TAG)
        }.onFailure { e ->
            Log2.error("PostHog event record failed: $eventName", e)
        }
    }

    /**
     * Only the SDK state is cleared; clientStatus is not touched and keeps its last value.
     */
    override fun reset() {
        runCatching {
            PostHog.reset()
        }.onSuccess {
            Log2.info("PostHog reset completed", TAG)
        }.onFailure { e ->
            Log2.error("PostHog reset failed", e)
        }
    }
}

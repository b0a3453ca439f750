/*
 * Turns each step of deeplink handling into an analytics event. Every track method builds a debug
 * log line and a lambda that fills in properties, and passes both to the private trackWidget.
 * trackWidget logs the line, runs the lambda on a fresh EventBuilder and sends the result as an
 * APP screen, DEEPLINK widget event with the chosen action. The companion holds the pure mappings
 * from a source name to result_state and from a URL to destination_screen. Both builder-based
 * calls and the instance methods that fill a plain property map share these mappings. The only
 * shared mutable state is entrySource, which every track method copies into its event when it is
 * set and leaves out when it is null.
 */
package deeplink

import android.util.Log

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker

import event.EventBuilder

import kotlinx.serialization.json.JsonObject

/**
 * Deeplink analytics. Holds the entry source (deeplink_source) and sends every event
 * through [CamAnalyticsTracker.trackWidget].
 */
class DeeplinkAnalytics(val tracker: AnalyticsTracker) {

    @Volatile
    var entrySource: String? = null

    /**
     * Private builder-side twin of the public map overload below; every track method calls it
     * inside its property lambda.
     */
    private fun putEntrySource(builder: EventBuilder) {
        entrySource?.let { builder.put(EventProperty.ENTRY_SOURCE, it) }
    }

    // The same properties for callers that build a plain property map.
    fun putEntrySource(properties: MutableMap<in EventProperty, in String>) {
        // Leaves the map untouched when entrySource is null, rather than writing an empty value.
        entrySource?.let { properties[EventProperty.ENTRY_SOURCE] = it }
    }

    /**
     * Map-side counterpart of the companion's builder overload; both go through the same
     * resultState mapping, so map and builder events agree.
     */
    fun putResultState(source: String, properties: MutableMap<in EventProperty, in String>) {
        properties[EventProperty.RESULT_STATE] = resultState(source)
    }

    /**
     * Same derivation as the companion's builder overload, written into a map instead.
     */
    fun putDestinationScreen(urlString: String, properties: MutableMap<in EventProperty, in String>) {
        properties[EventProperty.DESTINATION_SCREEN] = destinationScreen(urlString)
    }

    /**
     * The three add* methods are plain aliases that forward to the put* map methods above.
     */
    fun addCommonProperties(properties: MutableMap<in EventProperty, in String>) = putEntrySource(properties)

    fun addSourceProperties(source: String, properties: MutableMap<in EventProperty, in String>) = putResultState(source, properties)

    fun addRouteProperties(route: String, properties: MutableMap<in EventProperty, in String>) = putDestinationScreen(route, properties)

    companion object {
        private const val TAG = "DeeplinkAnalytics"

        /** destination_screen taken from the URL's host part, or "unknown". Never paths. */
        fun putDestinationScreen(urlString: String, builder: EventBuilder) {
            // The URL is reduced to a single word before it is stored, so no path or query text
            // reaches the event.
            builder.put(EventProperty.DESTINATION_SCREEN, destinationScreen(urlString))
        }

        private fun destinationScreen(urlString: String): String =
            if (urlString.isBlank()) "unknown" else run {
                val afterScheme = urlString.substringAfter("://", urlString)
                val host = afterScheme.substringBefore('/').substringBefore('?')
                host.substringAfterLast('.', host).takeIf { it.isNotBlank() } ?: "unknown"
            }

        /**
         * Canonical result_state for a deeplink source: "sdk", "direct", "stored",
         * "onelink_fallback" or "none".
         */
        fun putResultState(source: String, builder: EventBuilder) {
            // Writes a value from the fixed set that resultState returns, never the raw source
            // string.
            builder.put(EventProperty.RESULT_STATE, resultState(source))
        }

        // Matching is exact and case-sensitive. "meta" maps to "sdk", but "Meta", an empty string,
        // or any unlisted name falls through to "none".
        private fun resultState(source: String): String =
            when (source) {
                "appsflyer", "google_ads", "meta", "install_referrer" -> "sdk"
                "onelink_fallback" -> "onelink_fallback"
                "intent", "notification" -> "direct"
                "stored" -> "stored"
                else -> "none"
            }
    }

    /**
     * deeplinkAgeMs is recorded as ELAPSED_MS, and resolverOverwrite only chooses between the two
     * ELEMENT_STATUS labels.
     */
    fun trackCallbackReceived(
        source: String,
        resolverOverwrite: Boolean,
        deeplinkAgeMs: Long,
        url: String,
    ) {
        // The log line carries the full URL, while the event property below is cut to 200
        // characters.
        val logMessage = buildString {
            append("🔥 App_Deeplink_Entry: callback_received ")
            append("source=$source ")
            append("url=$url ")
            append("elapsed=$deeplinkAgeMs")
        }

        trackWidget(
            action = Action.ENTRY,
            logMessage = logMessage,
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "callback_received")
            builder.put(EventProperty.SOURCE, source)
            putResultState(source, builder)
            // take(200) returns shorter strings unchanged and never throws, so no length check is
            // needed.
            builder.put(EventProperty.DEEPLINK, url.take(200))
            builder.put(EventProperty.ELAPSED_MS, deeplinkAgeMs.toString())
            // Records whether this callback replaced an earlier resolver result
            // ("resolver_overwrite") or arrived fresh ("new").
            builder.put(EventProperty.ELEMENT_STATUS, if (resolverOverwrite) "resolver_overwrite" else "new")
            putEntrySource(builder)
        }
    }

    /**
     * The host is stored whole as ELEMENT_DETAILS; only the URL is truncated.
     */
    fun trackResolverHostHeld(
        url: String,
        host: String,
    ) {
        val logMessage = buildString {
            append("🔥 App_Deeplink_Interaction: resolver_host_held ")
            append("url=$url ")
            append("host=$host")
        }

        trackWidget(
            action = Action.INTERACTION,
            logMessage = logMessage,
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "resolver_host_held")
            putEntrySource(builder)
            builder.put(EventProperty.DEEPLINK, url.take(200))
            builder.put(EventProperty.ELEMENT_DETAILS, host)
        }
    }

    /**
     * Both URLs are kept. The dropped one goes in DEEPLINK, matching the other events, and the one
     * that stays active goes in ELEMENT_DETAILS.
     */
    fun trackCallbackIgnored(
        deeplinkAgeMs: Long,
        source: String,
        reason: String,
        keptUrl: String,
        droppedUrl: String,
    ) {
        val logMessage = buildString {
            append("🔥 App_Deeplink_Dismiss: callback_ignored ")
            append("source=$source ")
            append("reason=$reason")
        }

        trackWidget(
            action = Action.DISMISS,
            logMessage = logMessage,
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "callback_ignored")
            putEntrySource(builder)
            builder.put(EventProperty.SOURCE, source)
            builder.put(EventProperty.REASON, reason)
            // DEEPLINK holds the URL that was discarded, not the one that survived.
            builder.put(EventProperty.DEEPLINK, droppedUrl.take(200))
            builder.put(EventProperty.ELEMENT_DETAILS, keptUrl.take(200))
            builder.put(EventProperty.ELAPSED_MS, deeplinkAgeMs.toString())
        }
    }

    /**
     * After BFF resolve completes (success or failure).
     */
    fun trackBffResolve(
        success: Boolean,
        campaignDataPresent: Boolean,
        details: String?,
        landing: String?,
        elapsedMs: Long,
        failReason: String?,
    ) {
        // When landing is null, the log line reads "landing=null", while the event leaves
        // DESTINATION out.
        val logMessage = buildString {
            append("🔥 App_Deeplink_")
            append(if (success) "Success" else "Failed")
            append(": bff_resolve ")
            append("landing=$landing ")
            append("elapsed=$elapsedMs")
        }

        // The success flag chooses both the action (SUCCESS or FAILED) and the word in the log
        // prefix, so the two always agree.
        trackWidget(
            action = if (success) Action.SUCCESS else Action.FAILED,
            logMessage = logMessage,
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "bff_resolve")
            putEntrySource(builder)
            putResultState("", builder)
            builder.put(EventProperty.ELEMENT_STATUS, "campaign_data_present=$campaignDataPresent")
            // Each optional field is added only when it is non-blank, so consumers must treat a
            // missing DETAILS, DESTINATION or FAILURE_REASON as "not available".
            if (!details.isNullOrBlank()) builder.put(EventProperty.ELEMENT_DETAILS, details.take(200))
            if (!landing.isNullOrBlank()) builder.put(EventProperty.DESTINATION, landing)
            builder.put(EventProperty.ELAPSED_MS, elapsedMs.toString())
            if (!failReason.isNullOrBlank()) builder.put(EventProperty.FAILURE_REASON, failReason.take(200))
        }
    }

    /**
     * Store+resolve integrity: when we store normalized data (resolved or fallback).
     */
    fun trackBffResolving(requestJson: JsonObject, sdkResults: String) {
        // The log line holds the untruncated sdkResults and the full request JSON, while the event
        // keeps only 200 characters of sdkResults.
        trackWidget(
            action = Action.INTERACTION,
            logMessage = "$sdkResults | request=$requestJson",
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "bff_resolving")
            putEntrySource(builder)
            builder.put(EventProperty.ELEMENT_STATUS, sdkResults.take(200))
            // The request object is passed to the builder as it is, without truncation.
            builder.put(EventProperty.ELEMENT_DETAILS, requestJson)
        }
    }

    /** A stored deeplink was ignored for the given reason. */
    fun trackStoredIgnored(deeplinkAgeMs: Long, url: String, reason: String) {
        // The reason and the age appear in both the log line and the event, but the URL appears
        // only in the event.
        val logMessage = buildString {
            append("🔥 App_Deeplink_Dismiss: stored_ignored ")
            append("reason=$reason age_ms=$deeplinkAgeMs")
        }

        trackWidget(
            action = Action.DISMISS,
            logMessage = logMessage,
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "stored_ignored")
            putEntrySource(builder)
            builder.put(EventProperty.REASON, reason)
            builder.put(EventProperty.DEEPLINK, url.take(200))
            builder.put(EventProperty.ELAPSED_MS, deeplinkAgeMs.toString())
        }
    }

    /** Invalid route: no matching route for the URL */
    fun trackTargetInvalid(url: String, logMessage: String) {
        // The logMessage parameter is not part of this log line. It is stored only as
        // ELEMENT_DETAILS, and only when it is non-blank.
        val fullMessage = buildString {
            append("🔥 App_Deeplink_Failed: target_invalid ")
            append("url=$url ")
            append("reason=no_matching_route")
        }

        trackWidget(
            action = Action.FAILED,
            logMessage = fullMessage,
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "target_invalid")
            putEntrySource(builder)
            builder.put(EventProperty.DEEPLINK, url.take(200))
            if (logMessage.isNotBlank()) builder.put(EventProperty.ELEMENT_DETAILS, logMessage.take(200))
            // The reason is fixed, so every target_invalid event reports no_matching_route.
            builder.put(EventProperty.REASON, "no_matching_route")
        }
    }

    /** Target URL points to an external host */
    fun trackTargetExternal(url: String, host: String) {
        // Same shape as trackResolverHostHeld, but sent under the target_external element name.
        val logMessage = buildString {
            append("🔥 App_Deeplink_Interaction: target_external ")
            append("url=$url ")
            append("host=$host")
        }

        trackWidget(
            action = Action.INTERACTION,
            logMessage = logMessage,
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "target_external")
            putEntrySource(builder)
            builder.put(EventProperty.DEEPLINK, url.take(200))
            builder.put(EventProperty.ELEMENT_DETAILS, host)
        }
    }

    /** Target resolution timed out */
    fun trackTargetTimeout(targetResolutionAgeMs: Long, source: String, url: String) {
        // targetResolutionAgeMs is recorded as ELAPSED_MS, just like the age fields of the other
        // events.
        val logMessage = buildString {
            append("🔥 App_Deeplink_Failed: target_timeout ")
            append("source=$source ")
            append("url=$url ")
            append("elapsed=$targetResolutionAgeMs")
        }

        trackWidget(
            action = Action.FAILED,
            logMessage = logMessage,
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "target_timeout")
            putEntrySource(builder)
            builder.put(EventProperty.SOURCE, source)
            builder.put(EventProperty.DEEPLINK, url.take(200))
            builder.put(EventProperty.ELAPSED_MS, targetResolutionAgeMs.toString())
        }
    }

    /**
     * Fallback to Home/Welcome screen.
     */
    fun trackFallbackHome(reason: String, deeplink: String?) {
        // The deeplink is optional here. A null or blank value leaves DEEPLINK out, and the log
        // line shows only the reason.
        trackWidget(
            action = Action.DISMISS,
            logMessage = "🔥 App_Deeplink_Dismiss: fallback_home reason=$reason",
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "fallback_home")
            putEntrySource(builder)
            builder.put(EventProperty.REASON, reason)
            if (!deeplink.isNullOrBlank()) builder.put(EventProperty.DEEPLINK, deeplink.take(200))
        }
    }

    /** SDK resolve result. */
    fun trackSdkResolve(sdgResolveElapsedMs: Long, sdk: String, result: String, url: String? = null, failureReason: String? = null) {
        // The log line leaves out the URL and failure reason, which appear only in the event when
        // they are non-blank.
        val logMessage = buildString {
            append("🔥 App_Deeplink_Interaction: sdk_resolve ")
            append("sdk=$sdk ")
            append("result=$result ")
            append("elapsed=$sdgResolveElapsedMs")
        }

        trackWidget(
            action = Action.INTERACTION,
            logMessage = logMessage,
        ) { builder ->
            builder.put(EventProperty.ELEMENT_NAME, "sdk_resolve")
            // The SDK name goes in SOURCE, but no result_state is derived for it, unlike
            // trackCallbackReceived.
            builder.put(EventProperty.SOURCE, sdk)
            builder.put(EventProperty.ELEMENT_STATUS, result)
            builder.put(EventProperty.ELAPSED_MS, sdgResolveElapsedMs.toString())
            if (!url.isNullOrBlank()) builder.put(EventProperty.DEEPLINK, url.take(200))
            if (!failureReason.isNullOrBlank()) builder.put(EventProperty.FAILURE_REASON, failureReason.take(200))
            putEntrySource(builder)
        }
    }

    /** Single emission path for all deeplink analytics. */
    private fun trackWidget(
        action: Action,
        logMessage: String,
        buildProperties: (EventBuilder) -> Unit,
    ) {
        // Logs before building, so the debug line appears even if filling the properties fails.
        Log.d(TAG, logMessage)
        val builder = EventBuilder()
        // The lambda must run before build() so its puts end up in the properties.
        buildProperties(builder)
        // The built properties are then sent through a cast of tracker to CamAnalyticsTracker. The
        // tracker given to the constructor must therefore be that type for any event to be sent.
        val properties = builder.build()
        (tracker as CamAnalyticsTracker).trackWidget(
            ScreenName.APP,
            Widget.DEEPLINK,
            action,
            properties,
        )
    }
}

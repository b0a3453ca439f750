/*
 * Makes one more try at Meta's deferred app-link lookup after a fixed wait, but only if no target
 * URI has been recorded in the meantime. The fetched URI goes to FacebookDeeplinkPolicy, and its
 * decision selects the action: store the link with Facebook attribution, clear the deferred link
 * and invite data, or only log.
 */
package app.deeplink2

import com.facebook.applinks.AppLinkData
import com.fennevia.common.navigation.AttributionSource
import kotlinx.coroutines.delay

/**
 * Runs one delayed retry for Meta's deferred app-link lookup.
 */
internal class DeferredDeeplinkRetry(
    private val handler: FacebookDeeplinkHandler,
    private val attempt: Int
) {
    /**
     * Suspends only for the delay. The fetch result arrives later in a callback, so the function
     * returns before any decision is handled.
     */
    suspend fun run() {
        delay(3000L)
        // The target-URI flow is read once, after the wait. If any value has arrived by then, no
        // second fetch is made.
        if (handler.deeplinkHandler.targetUriFlow.value == null) {
            DeeplinkTracker.log(
                "Deeplink",
                "FACEBOOK_DEFERRED | retrying after null targetUri (attempt=$attempt)"
            )
            AppLinkData.fetchDeferredAppLinkData(handler.activity) { appLinkData ->
                val targetUri = appLinkData?.targetUri
                // The decision depends on both the fetched URI and the value of
                // nonBlankAppInstalledFlagOrNull(), so the same URI can be stored or skipped.
                when (val decision = FacebookDeeplinkPolicy.decideDeferred(
                    targetUri,
                    handler.userPreferencesManager.nonBlankAppInstalledFlagOrNull()
                )) {
                    is FacebookDeeplinkPolicy.Decision.Store -> {
                        DeeplinkTracker.log(
                            DeeplinkLogTags.FACEBOOK_DEFERRED,
                            "SUCCESS after retry: stored NavKey=${decision.key}"
                        )
                        analytics.log("deferred_deeplink", mapOf("uri" to "$targetUri"))
                        analytics.log("fb_deferred_deeplink_resolved",
                            mapOf("uri" to "$targetUri", "attempt" to "$attempt"))
                        // The URI is stored in its string form, tagged with Facebook attribution,
                        // after both analytics events are logged.
                        handler.deeplinkHandler.storeDeferredDeeplink(
                            deeplink = "$targetUri",
                            source = AttributionSource.FACEBOOK
                        )
                    }
                    is FacebookDeeplinkPolicy.Decision.Skip -> {
                        when (decision.reason) {
                            // For an existing install, the deferred link, the last applied invite
                            // code and the stored invite code are all cleared in that order.
                            FacebookSkipReason.ALREADY_INSTALLED -> {
                                DeeplinkTracker.log(
                                    DeeplinkLogTags.FACEBOOK_DEFERRED,
                                    "already_installed — clearing"
                                )
                                handler.deeplinkHandler.clearDeferredDeeplink()
                                handler.deeplinkHandler.clearLastAppliedInviteCode()
                                handler.userPreferencesManager.setInviteCode("")
                            }
                            // This skip reason and the next one only log; nothing is stored or
                            // cleared.
                            FacebookSkipReason.NULL_TARGET_URI ->
                                DeeplinkTracker.log(
                                    DeeplinkLogTags.FACEBOOK_DEFERRED,
                                    "no target_uri after retry"
                                )
                            FacebookSkipReason.ALREADY_CONSUMED ->
                                DeeplinkTracker.log(
                                    DeeplinkLogTags.FACEBOOK_DEFERRED,
                                    "already consumed, skipping retry store"
                                )
                        }
                    }
                }
            }
        } else {
            handler.deeplinkHandler.emitSdkResult("meta", "nothing_received")
        }
    }
}

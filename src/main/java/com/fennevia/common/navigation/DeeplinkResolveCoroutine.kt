/*
 * Resolves a landing deeplink through a deferred lookup and DeeplinkResponseResolver, then
 * finalizes landing with the resolved or original URL. A result is dropped when its generation no
 * longer matches resolutionGeneration. A given URL is saved before resolving, and a resolved URL
 * is saved only when none was given; each save refreshes the global property manager.
 */
package com.fennevia.common.navigation

import android.util.Log
import com.fennevia.MainApplication
import app.flow3.DeeplinkLandingService
import resolver.DeeplinkResponseResolver

internal suspend fun DeeplinkHandler.resolveDeeplinkCoroutine(
    deeplinkUrl: String,
    parsedQueryParams: Map<String, String>?,
    queryParams: String,
    source: DeeplinkLandingService,
    generation: Long,
    s: AttributionSource,
    sk: Boolean
) {
    val deferredDeeplinkResponse = resolveDeferred(queryParams, deeplinkUrl, parsedQueryParams)
    if (deeplinkUrl.isNotEmpty()) {
        userPreferences.saveLandingDeeplinkUrl(deeplinkUrl)
        appHost?.also {
            (it.application as MainApplication).getCamGlobalPropertyManager().refresh()
        }
    }

    val resolveResult = DeeplinkResponseResolver(source, analytics)
        .resolve(deferredDeeplinkResponse) { resolutionGeneration == generation }

    // Rechecked after resolve returns, since a newer request may have changed resolutionGeneration
    // meanwhile; a stale result must not save, notify or finalize.
    if (resolutionGeneration != generation) {
        Log.d(
            "Deeplink",
            "BFF_STALE | resolved-deeplink response from generation=$generation current=$resolutionGeneration"
        )
        return
    }

    if (deeplinkUrl.isEmpty() && resolveResult != null && resolveResult.isNotEmpty()) {
        userPreferences.saveLandingDeeplinkUrl(resolveResult)
        appHost?.also {
            (it.application as MainApplication).getCamGlobalPropertyManager().refresh()
        }
    }

    if (resolveResult != null) {
        markResolutionStarted("bff", resolveResult)
        appHost?.onDeeplinkResolved(resolveResult)
    }

    // With a null result the original URL is used, so an empty URL with nothing resolved finalizes
    // with "".
    val resolvedUrl = resolveResult ?: deeplinkUrl
    finalizeLanding(resolvedUrl, s, sk)
}

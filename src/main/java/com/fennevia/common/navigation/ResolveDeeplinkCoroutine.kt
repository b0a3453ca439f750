/*
 * Resolves a deferred deep link through the landing service and, if the response is still current,
 * either navigates to it or reports why it could not. Each invocation first builds the request
 * from the handler, tracks it as analytics, then awaits the service call. A response is dropped
 * when the handler's generation no longer matches the one given at construction. Success paths
 * must pass an own-domain check and win the landing slot under the handler's lock, while network
 * failures take a separate fallback path that skips reportUnresolved.
 */
package com.fennevia.common.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import app.flow3.DeeplinkLandingRequest
import app.flow3.DeeplinkLandingService
import logging.Logger
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ErrorSource
import url.HttpUrlParser

/**
 * Calls the BFF landing service via [DeeplinkLandingService], navigates on success,
 * and tracks success / failure analytics.
 */
internal class ResolveDeeplinkCoroutine(
    private val viewModel: DeeplinkHandler,
    private val deeplinkUrl: String,
    private val params: Map<String, Any?>,
    private val deeplinkHandler: DeeplinkLandingService,
    private val generation: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startTime = Clock.System.now().toEpochMilliseconds()
        // A lambda rather than a value, so each tracking call measures up to its own moment:
        // started at 1000 ms and called at 1350 ms gives 350.
        val elapsed = { Clock.System.now().toEpochMilliseconds() - startTime }
        val bffResponse = viewModel.resolveDeferred(deeplinkUrl, null, params = params)
        // Either field alone is enough: utmCampaign blank with utmContent "x" still counts as
        // campaign params.
        val hasCampaignParams =
            !bffResponse.utmCampaign.isNullOrBlank() || !bffResponse.utmContent.isNullOrBlank()
        // An empty object is tracked when the request can't be encoded as a JSON object.
        val requestJson =
            runCatching {
                Json.encodeToJsonElement(DeeplinkLandingRequest.serializer(), bffResponse) as? JsonObject
            }.getOrNull() ?: JsonObject(emptyMap())
        viewModel.analytics.trackBffResolving(
            request = requestJson,
            sdkResponse = DeeplinkHandler.formatSdkResults(params),
        )
        val apiState = deeplinkHandler.fetchDeeplinkLanding(bffResponse)
        // Another resolve started after this one (say this job holds 3 and the handler now holds
        // 4), so no resolve analytics, navigation or unresolved report is produced for this
        // response.
        if (viewModel.generation != generation) {
            Logger.d(
                "Deeplink",
                "BFF_STALE | response from generation=$generation current=${viewModel.generation}",
            )
            return
        }
        when (apiState) {
            is ApiStateSuccess -> {
                val data = apiState.data
                val deeplinkPath = data.deeplink
                if (!deeplinkPath.isNullOrBlank()) {
                    // A parse failure gives null and is treated the same as a foreign domain,
                    // falling through to the invalid-scheme branch.
                    val normalizedDeeplink = DeeplinkResolver.convert(deeplinkPath)
                    val parsedUrl = runCatching { HttpUrlParser.parse(normalizedDeeplink) }.getOrNull()
                    val isAcceptedScheme = parsedUrl != null && DeeplinkHandler.isOwnDomain(parsedUrl)
                    if (isAcceptedScheme) {
                        viewModel.analytics.trackBffResolve(
                            resolved = true,
                            hasCampaignParams = hasCampaignParams,
                            deeplink = deeplinkPath,
                            landingType = data.landingType,
                            elapsed = elapsed.invoke(),
                            error = null,
                        )
                        // The error reporter, tracking and prefetch all run before the slot check,
                        // so they happen even when the slot is later lost.
                        viewModel.errorReporter?.A(normalizedDeeplink)
                        // Launched in a fresh IO scope, so the prefetch is not tied to the scope
                        // passed to invoke.
                        CoroutineScope(Dispatchers.IO).launch(
                            block = DeeplinkPrefetchJob(viewModel, deeplinkPath),
                        )
                        // Locking the handler makes the check-and-claim atomic against user or SDK
                        // landings that set pendingLanding or landingSlotClaimed concurrently.
                        synchronized(viewModel) {
                            if (viewModel.pendingLanding.value == null && !viewModel.landingSlotClaimed) {
                                viewModel.recordLandingSource("bff", deeplinkPath)
                                viewModel.finalizeLanding(deeplinkPath, false)
                                return
                            }
                        }
                        Logger.d("Deeplink", "BFF_SLOT_LOST | slot claimed by user/SDK meanwhile")
                        return
                    }
                    val bffInvalidMessage =
                        "BFF_INVALID | returned=$deeplinkPath normalized=$normalizedDeeplink"
                    Logger.d("Deeplink", bffInvalidMessage)
                    viewModel.analytics.trackBffResolve(
                        resolved = false,
                        hasCampaignParams = hasCampaignParams,
                        deeplink = deeplinkPath,
                        landingType = data.landingType,
                        elapsed = elapsed.invoke(),
                        error = "invalid_deeplink_scheme",
                    )
                    viewModel.reportUnresolved()
                    return
                }
                // Reached when the service succeeded but its deeplink was null or blank; the
                // invalid-scheme case returned earlier.
                viewModel.analytics.trackBffResolve(
                    resolved = false,
                    hasCampaignParams = hasCampaignParams,
                    deeplink = null,
                    landingType = data.landingType,
                    elapsed = elapsed.invoke(),
                    error = "empty_deeplink_in_response",
                )
                viewModel.reportUnresolved()
            }

            is BackendError -> {
                // Network errors mark the service unreachable, bump the counter and track a
                // fallback instead of calling reportUnresolved.
                if (apiState.type == ErrorSource.NETWORK) {
                    viewModel.analytics.trackBffUnreachable(
                        apiState.message,
                        elapsed.invoke(),
                    )
                    viewModel.bffUnreachable = true
                    viewModel.onBffUnreachable()
                    viewModel.bffUnreachableCount.value = viewModel.bffUnreachableCount.value + 1
                    viewModel.analytics.trackFallback("bff_unreachable", null)
                    return
                }
                // The error text joins the lowercased error type name, an underscore, the code, a
                // colon and the message.
                viewModel.analytics.trackBffResolve(
                    resolved = false,
                    hasCampaignParams = hasCampaignParams,
                    landingType = null,
                    deeplink = null,
                    elapsed = elapsed.invoke(),
                    error = "${apiState.type.name.lowercase()}_${apiState.code}: ${apiState.message}",
                )
                viewModel.reportUnresolved()
            }

            else -> Unit
        }
    }
}

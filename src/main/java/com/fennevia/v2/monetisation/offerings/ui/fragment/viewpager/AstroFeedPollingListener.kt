/*
 * Logs each active-call value from the fragment's polling flow under the PollingAstro tag,
 * suspending until the flow completes.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AstroFeedFragment.listenToAstroPolling(
  pollingDuration: Int?,
  callId: String,
) {
  startPolling(pollingDuration, callId).collectLatest { isActiveCall ->
    logging.AppLogger.tree.tag("PollingAstro")
    logging.AppLogger.tree.log("PollingResponse: collectData $isActiveCall")
  }
}

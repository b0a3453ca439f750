/*
 * Logs whether a call is active, tagged PollingAstro; null prints literally.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

internal suspend fun logStartPollingIfOnCallResponse(isActiveCall: Boolean?) {
  logging.AppLogger.tree.tag("PollingAstro")
  logging.AppLogger.tree.log("PollingResponse: collectData $isActiveCall")
}

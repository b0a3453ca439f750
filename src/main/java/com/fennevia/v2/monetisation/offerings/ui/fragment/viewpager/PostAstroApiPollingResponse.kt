/*
 * Logs a polling result after setting the PollingAstro tag; null prints as null.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

internal suspend fun logPostAstroApiPollingResponse(posAstroApiPollingResponse: Boolean?) {
  logging.AppLogger.tree.tag("PollingAstro")
  logging.AppLogger.tree.log("PollingResponse: collectData $posAstroApiPollingResponse")
}

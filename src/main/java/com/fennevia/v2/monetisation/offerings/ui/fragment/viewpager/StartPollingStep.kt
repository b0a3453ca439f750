/*
 * Delegates to the fragment's callAstroFeedApi, doing nothing else itself.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

internal suspend fun AstroFeedFragment.startPollingStep() {
  callAstroFeedApi()
}

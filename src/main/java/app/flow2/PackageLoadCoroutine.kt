package app.flow2

import app.lastviewed.LastViewed
import app.puja2.ClickHandlerFactory
import com.fennevia.common.navigation.CtaMetaDataCodec

/**
 * Collects all [LastViewed] emissions.
 */
private suspend fun PujaViewModel.collectLastViewed() {
  // This suspends for as long as the flow emits, so nothing after it in the same coroutine runs.
  LastViewed.flow.collect { getLastViewedPaginatedContent(it) }
}

/**
 * Collects the next page of paginated puja content.
 */
private suspend fun PujaViewModel.collectNextPage() {
  repository.loadPage(pageName, page + 1, queryParams).collect { (state, nextPage) ->
    applyResolvedState(state)
    // After an action state the page counter comes from the emitted state; otherwise the counter
    // advances to nextPage.
    page = currentState?.takeIf { it is BaseAction }?.let { state.page } ?: nextPage
  }
}

/**
 * Requests the puja package list for the current route.
 */
private suspend fun PujaViewModel.fetchPackageList() {
  // Uses the cache, so a repeat call may serve the earlier list.
  bottomSheetRepository.fetchAndCache(
    ClickHandlerFactory.PUJA_PACKAGE_LIST.key,
    CtaMetaDataCodec.toQueryMap(route),
    useCache = true
  )
}

/*
 * Advances the pager to the page after the given index with animation, and does nothing once that
 * index is the carousel's last item.
 */
package app.widgets

import androidx.compose.foundation.pager.PagerState
import teltaza.data.FeaturedStoresCardWidgetV0

suspend fun autoScrollLambda(
	index: Int,
	carouselState: FeaturedStoresCardWidgetV0,
	pagerState: PagerState
) {
	val nextPage = index + 1
	if (nextPage < carouselState.items.size) {
		pagerState.animateScrollToPage(nextPage)
	}
}

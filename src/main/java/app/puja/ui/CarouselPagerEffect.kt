/*
 * Collects the pager's page values with repeats dropped, and passes each one to a
 * PagerPageCollector that shares lastPage and the click-ignore holder with this function. It
 * suspends for as long as that flow keeps collecting.
 */
package app.puja.ui

import kotlin.jvm.functions.Function4 as AnimatedPaymentContent
import flow.Flows
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.pager.PagerState
import app.compose4.ComposeUtils
import app.compose4.IntStateHolder
import app.components2.MediaComponent
import app.mandir2.LazyValueSupplier

suspend fun CarouselPagerEffect(
    pagerState: PagerState,
    pageCount: Int,
    pageClickIgnore: IntStateHolder,
    onPageChange: AnimatedPaymentContent?,
    mediaItems: ArrayList<MediaComponent>
) {
    val lastPage = Ref.IntRef()
    // Seeded with the item index already on screen, so the collector reports no change for the
    // page that is showing.
    lastPage.element = pagerState.currentPage() % pageCount
    val flow = Flows.distinctUntilChanged(
        ComposeUtils.snapshotFlow(LazyValueSupplier(pagerState, 4))
    )
    val collector = PagerPageCollector(pageCount, lastPage, pageClickIgnore, onPageChange, mediaItems)
    flow.collect(collector)
}

/*
 * When enabled, watches the first visible item index through snapshotFlow and drops repeated
 * indices. Each new index is passed to a PageSwipeCollector.
 */
package app.cart

import app.analytics2.TeltazaAnalytics2
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.checkout.StoreSelectViewModel

import kotlin.jvm.internal.Ref

private suspend fun pageSwipeCoroutine(
    enabled: Boolean,
    state: t1.w_2,
    reachedPages: MutableSet<Int>,
    tracker: TeltazaAnalytics2,
    storeId: String,
    previousScreen: String?,
    pageInfo: StoreSelectViewModel
) {
    if (!enabled) return
    // A new flag on each call makes a restarted collection reseed, while the caller's reachedPages
    // keeps steps already reported.
    val firstEmission = Ref.BooleanRef()
    snapshotFlow { state.firstVisibleItemIndex }
        .distinctUntilChanged()
        .collect(PageSwipeCollector(firstEmission, reachedPages, tracker, storeId, previousScreen, pageInfo))
}

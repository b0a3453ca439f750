package app.widgets

import androidx.compose.runtime.snapshotFlow
import app.compose4.IntStateHolder
import app.compose4.MutableState2
import app.flow.SelectorFlowCollector
import app.scope.CarouselScrollState
import app.snapshot.PagerSnapshotReader

internal suspend fun collectReviewState(
    pagerState: CarouselScrollState,
    index: IntStateHolder,
    state: MutableState2,
    kind: Int,
) {
    // Kind 0 and every other kind observe different snapshot values and hand them to their own handler
    if (kind == 0) {
        // Kind 0 reads snapshot value 1 and pairs it with handler variant 0 and selector 18.
        snapshotFlow(PagerSnapshotReader(pagerState, 1))
            .collect(SelectorFlowCollector(PageStateHandler(pagerState, index, state, 0), 18))
    } else {
        // Every nonzero kind reads snapshot value 3 and uses handler variant 1 and selector 19.
        snapshotFlow(PagerSnapshotReader(pagerState, 3))
            .collect(SelectorFlowCollector(PageStateHandler(pagerState, index, state, 1), 19))
    }
}

/*
 * Watches a pager's current page and logs each change through ValueChangeCollector. The filter and
 * the collector share one previous-page ref, so both compare against the last logged page. The
 * call suspends for as long as collection runs.
 */
package app.di2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlin.jvm.internal.Ref

public suspend fun ValueChangeLoop(viewModel: PagerState, logger: (String, Int, Int, String, String) -> Unit, tag: String) {
    val previous: Ref.IntRef = Ref.IntRef()

    // Seeded with the starting page, so the snapshot flow's first emission matches it, is filtered
    // out, and is not logged.
    previous.element = viewModel.currentPage

    val values: Flow<Int> = snapshotFlow { viewModel.currentPage }.distinctUntilChanged()

    values
        .filter { it != previous.element }
        .collect(ValueChangeCollector(previous, logger, tag))
}

/*
 * Runs one of two suspend jobs for a SectionViewModel, chosen by sequence. Sequence 0 collects the
 * repository session and passes values other than offset to a ValueCollector. Any other sequence
 * loads a suggestions page, then re-reads the session. It stops if the session no longer equals
 * offset. Otherwise it marks an error on null, or applies the page once the repository accepts it
 * into its cache.
 */
package app.flow2

import app.flow12.AstroSuggestionsPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

public final class SuggestionsCollectJob public constructor(private val viewModel: SectionViewModel, private val offset: Int, private val sequence: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.sequence == 0) {
            // forwards session values that differ from this offset
            viewModel.repository.session.collect(FilterFlowCollector(ValueCollector(viewModel, 0), offset, 0))
        } else {
            val page: AstroSuggestionsPage? = viewModel.repository.fetchSuggestionsPage(null)
            // The cast assumes the session holds an Int, so any other type throws.
            val currentOffset = (viewModel.repository.session.value as Int).toInt()
            // the result is outdated once the offset has moved on
            if (currentOffset != offset) {
                return
            }
            // A failed load clears the loading flag and sets the error flag, and keeps the cards
            // already shown.
            if (page == null) {
                viewModel.stateFlow.update { it.copy(isLoading = false, isError = true) }
            } else if (viewModel.repository.cacheFirstPage(offset, page)) {
                viewModel.applyData(page)
            }
        }
    }
}

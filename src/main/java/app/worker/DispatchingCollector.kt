/*
 * Routes flow values to one of four targets chosen by kind: a channel of indexed values, a
 * PujaViewModel, a set of progress milestones, or a HomeViewModel. index is the source position
 * for the channel, a page index for the view models, and the total count for the milestone set.
 * Each branch casts target and value to the types it expects, so a mismatched pairing fails with a
 * cast exception at emit time.
 */
package app.worker

import app.audio.AudioPolicyUtils
import app.audio.FilterNone
import app.audio.FilterReset
import app.audio.HomeViewModel
import app.audio.StoryError
import app.audio.StoryIdle
import app.audio.StoryPageSuccess
import app.audio.StoryRefresh
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import app.lastviewed.AstroSuggestionChip
import app.lastviewed.SessionState
import app.lanvomex.model.Calendar2
import app.lanvomex.model.FilterChips
import app.lanvomex.model.LanvomexCardDecoder
import app.lanvomex.model.LorsanixDetailDataWrapper
import app.lanvomex.model.UpcomingEvents
import app.payload2.StoreCard
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.LoadingState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.yield

class DispatchingCollector(
    @JvmField val target: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int
) : FlowCollector<Any?> {
    /**
     * Builds the milestone collector: kind 2, with index holding the total that positions are
     * divided by.
     */
    constructor(index: Int, target: MutableSet<Int>) : this(target, index, 2)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Tagging each value with index lets one channel take values from several sources and
            // still tell them apart; yield then lets other coroutines run after each send.
            0 -> {
                (target as Channel<IndexedValue<Any?>>).send(IndexedValue(index, value))
                yield()
            }

            1 -> {
                val state = value as DownloadState
                val viewModel = target as PujaViewModel
                // The reduced state is published first; the chip step after it runs only for a
                // success on the "puja-l2" page.
                val reduced = PujaViewModel.reduce(viewModel, state, false)
                viewModel.uiState.value = reduced
                if (state is ApiStateSuccess) {
                    val success = reduced as? CheckoutSuccessState
                    if (success == null || viewModel.pageName != "puja-l2") return
                    val suggestion = success.page.items.filterIsInstance<StoreCard>()
                        .mapNotNull { it.payload?.astroSuggestion }.firstOrNull()
                    // A blank or missing label gives no chip, which the update below treats as
                    // removing that store's entry.
                    val chip = suggestion?.let { u ->
                        val title = u.label?.text?.takeIf { it.isNotBlank() } ?: return@let null
                        val subtitle = u.subLabel?.text?.takeIf { it.isNotBlank() }
                        AstroSuggestionChip(title, subtitle, u.action != null)
                    }
                    // A non-blank store id from the navigation arguments takes precedence over the
                    // one resolved from the page.
                    val storeId = viewModel.navArgs?.storeId?.takeIf { it.isNotBlank() }
                        ?: success.resolvedStoreId
                    if (storeId.isNotBlank()) {
                        // The map changes only when the stored page index equals this collector's
                        // index; otherwise the current state is returned untouched.
                        viewModel.astroSuggestionStore.state.update { current ->
                            if (current.pageIndex != index) {
                                current
                            } else if (chip == null) {
                                SessionState.withByStoreId(current, current.byStoreId - storeId)
                            } else {
                                SessionState.withByStoreId(current, current.byStoreId + (storeId to chip))
                            }
                        }
                    }
                }
            }

            2 -> {
                // Records reached progress milestones in quarter steps
                val position = (value as Number).toInt()
                // With index 8, position 3 gives 4 / 8 * 100 = 50 and records 50; position 0 gives
                // 12 and records nothing. The set ignores duplicates, so each milestone is stored
                // once.
                val percent = ((position + 1).toFloat() / index * 100).toInt()
                val milestone = when {
                    percent >= 100 -> 100
                    percent >= 75  -> 75
                    percent >= 50  -> 50
                    percent >= 25  -> 25
                    else      -> 0
                }
                if (milestone > 0) {
                    (target as MutableSet<Int>).add(milestone)
                }
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here.
                val state = value as DownloadState
                val viewModel = target as HomeViewModel
                val status = viewModel.status
                val filter = viewModel.filter
                // When a page is already shown, loading and errors only change the filter so the
                // page stays visible; without one they replace the status.
                val hasPage = (status.value is StoryPageSuccess)
                when (state) {
                    is LoadingState -> if (hasPage) {
                        filter.value = StoryRefresh(viewModel.query)
                    } else {
                        status.value = StoryIdle
                    }

                    is BackendError -> if (hasPage) {
                        filter.value = FilterNone
                    } else {
                        status.value = StoryError(state.message, state.type)
                    }

                    is ApiStateSuccess -> {
                        filter.value = FilterReset
                        // status becomes StoryPageSuccess only at the end, after pager and date
                        // have been updated.
                        val page = LanvomexCardDecoder.decodeCardList(state.data as LorsanixDetailDataWrapper, viewModel.json)
                        val selectedDate = viewModel.selectedDate
                        val pager = viewModel.pager
                        val cards = page.cards
                        val events = cards.filterIsInstance<UpcomingEvents>().firstOrNull()?.payload
                        // Pager state is refreshed only when this collector's index is the pager's
                        // current page.
                        if (index == pager.page) {
                            val chips = cards.filterIsInstance<FilterChips>().firstOrNull()?.payload
                            pager.initialized = chips?.selectionMode == "multi"
                            // No chips, or no selected chip, falls back to ALL_ONLY.
                            val selected = chips?.items?.filter { it.selected }?.map { it.id }?.toSet()?.takeIf { it.isNotEmpty() }
                                ?: AudioPolicyUtils.ALL_ONLY
                            // If the selection and event groups match the last load, the running
                            // job and the loading and error flags are left alone; otherwise the
                            // job is cancelled and the flags reset.
                            val unchanged = selected == pager.pageSet && events?.groups == pager.loadJob?.groups
                            pager.loadJob = events
                            pager.pagesState.value = selected
                            if (!unchanged) {
                                pager.currentJob?.cancel(null)
                                pager.loadingState.value = false
                                pager.errorState.value = null
                                pager.pageSet = selected
                            }
                        }
                        val calendar = cards.filterIsInstance<Calendar2>().firstOrNull()?.payload
                        // The held date is kept while it is among the calendar's days; otherwise
                        // the calendar's own selected date is used if it is among them, else null.
                        // A missing calendar gives no days, so any held date is cleared.
                        val dates = calendar?.days?.map { it.date }?.toSet() ?: emptySet()
                        if (selectedDate.value !in dates) {
                            selectedDate.value = calendar?.selectedDate?.takeIf { it in dates }
                        }
                        status.value = StoryPageSuccess(page)
                    }
                }
            }
        }
    }
}

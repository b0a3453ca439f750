/*
 * Turns each (settled page, scrolling) pair from the pager into at most one `selectGod` call on
 * the view model. The raw page wraps modulo the current gods list. State shared with other code
 * steers each decision: `settledInitial` is set once, by the first usable emission;
 * `pendingPageTarget` is cleared when a programmatic target is reached or interrupted;
 * `collectedSettle` counts committed swipes for analytics; `currentPageState` holds the last
 * committed normalized page. The checks run in a fixed order, and each one can end the emission
 * early.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import app.compose4.IntStateHolder
import androidx.compose.runtime.MutableState as MutableState2
import app.counter.IntStateUtils
import kotlinx.coroutines.flow.FlowCollector
import app.scope.AnimatedSlider
import app.ui6.logDebug
import kotlin.jvm.internal.Ref
import mandir.TaskGodViewModel
import mandir.network.response.God

/**
 * Collector for the god-selector pager settle.
 *
 * Each settled page emission resolves to a god in `gods`. The initial baseline, programmatic
 * target pages, scrolls in progress and already-selected gods are skipped before the new
 * selection is committed.
 */
class GodSettleCollector(
    private val gods: MutableState2<*>,
    private val progTarget: MutableState2<*>,
    private val viewModel: TaskGodViewModel,
    private val pagerState: AnimatedSlider,
    private val selectedGod: MutableState2<*>,
    private val tabOrigin: MutableState2<*>,
    private val settledInitial: Ref.BooleanRef,
    private val analytics: MandirAnalytics,
    private val pendingPageTarget: MutableState2<in ProgrammaticPageTarget?>,
    private val collectedSettle: IntStateHolder,
    private val currentPageState: IntStateHolder,
) : FlowCollector<Pair<Int, Boolean>> {
    override suspend fun emit(value: Pair<Int, Boolean>) {
        val (settledRaw, scrolling) = value
        val settled = settledRaw
        val list = gods.value as List<*>
        val normalizedPage =
            if (list.isNotEmpty()) settled % list.size else 0
        val progPage = progTarget.value as ProgrammaticPageTarget?
        val selected = list.getOrNull(normalizedPage) as God?
        val currentVmId = viewModel.hashCode()
        val currentPage = pagerState.scrollPosition.currentPageState.intValue
        val prevSelectedId = (selectedGod.value as God?)?.id
        val progPageStr = if(progPage != null) progPage.page else "none"
            val stateSummary =
                "PAGER_STATE | vm=$currentVmId | settled=$settled/${normalizedPage}(${formatGodId(selected?.id)}) | " +
                        "scrolling=$scrolling | current=$currentPage | selected=${formatGodId(prevSelectedId)} | " +
                        "pending=${progPageStr} | tabOrigin=${tabOrigin.value} | gods=${list.size}"
        val alreadyInitialized = settledInitial.element
        logDebug(
            "MandirTaskGodNav", stateSummary
        )
        // With an empty list or no god at the page, the emission is only logged and
        // `settledInitial` stays false, so the next usable emission is still treated as the
        // baseline.
        if (list.isNotEmpty() && (selected != null)) {
            // The first usable emission only marks the baseline and clears a programmatic target
            // that matches it; no god is selected and no analytics are sent.
            if (!alreadyInitialized) {
                settledInitial.element = true
                if(progPage != null && progPage.page == settled && progPage.godId == selected.id){
                    pendingPageTarget.value = null
                }
                logDebug(
                    "MandirTaskGodNav",
                    "SETTLE_DECISION | skip_baseline"
                )
                return
            } else {
                if(progPage != null){
                    // The target matches only when the raw settled index equals the target page
                    // and the god ids agree; it is then cleared with no selection and no
                    // analytics.
                    if(settled == progPage.page && selected.id == progPage.godId){
                        logDebug(
                            "MandirTaskGodNav",
                            "SETTLE_DECISION | suppress_programmatic | page=$settled | god=${formatGodId(selected.id)} | origin=${progPage.origin}"
                        )
                        pendingPageTarget.value = null
                        return
                    } else {
                        // While a scroll is still running away from the target, both the target
                        // and the emission are left alone.
                        if (scrolling) {
                            logDebug(
                                "MandirTaskGodNav",
                                "SETTLE_DECISION | keep_programmatic_target | actual=$settled | expected=${progPage.page} | origin=${progPage.origin}"
                            )
                            return
                        } else {
                            // The pager stopped somewhere other than the target, so the target is
                            // dropped and this emission goes on to the normal checks below.
                            logDebug(
                                "MandirTaskGodNav",
                                "SETTLE_DECISION | programmatic_interrupted | actual=$settled | expected=${progPage.page} | origin=${progPage.origin}"
                            )
                            pendingPageTarget.value = null
                        }
                    }
                }
                if (scrolling) {
                    logDebug(
                        "MandirTaskGodNav",
                        "SETTLE_DECISION | skip_scroll_in_progress"
                    )
                    return
                }
                if (selected.id == (selectedGod.value as God?)?.id) {
                    logDebug(
                        "MandirTaskGodNav",
                        "SETTLE_DECISION | skip_already_selected | god=${formatGodId(selected.id)}"
                    )
                    return
                }
                logDebug(
                    "MandirTaskGodNav",
                    "SETTLE_DECISION | select_god | from=${formatGodId((selectedGod.value as God?)?.id)} | to=${formatGodId(selected.id)} | page=${settled} | tabOrigin=${tabOrigin.value}"
                )
                // Swipe analytics are sent only when `tabOrigin` holds false, and the cast
                // requires it to hold a Boolean.
                if (!(tabOrigin.value as Boolean)) {
                    IntStateUtils.increment(collectedSettle, 1)
                    // The new page is compared with the page committed before this one, so this
                    // must run before the update below; moving from 1 to 3 gives "left", and
                    // moving from 3 to 1 gives "right".
                    val direction = if (normalizedPage > currentPageState.intValue) "left" else "right"

                    analytics.trackFilterSwipe(selected.name, normalizedPage, collectedSettle.intValue, direction)
                }
                // The page is recorded before `selectGod`, so the next emission compares against
                // this page.
                currentPageState.intValue = normalizedPage

                viewModel.selectGod(selected)
                return
            }
        }
        return
    }
}

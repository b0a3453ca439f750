/*
 * Each (page, scrolling) emission from a looping god pager becomes at most one selection change,
 * with the page mapped onto the god list by modulo. The state lives outside the collector.
 * baselineSeen records whether the first settle has been seen, and pagerCounter and
 * pagerController keep the swipe count and the last selected index between emissions. The pending
 * programmatic target is read from pendingTarget but cleared through pendingTargetState.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import logging.logD
import mandir.GodViewModel
import mandir.network.response.God

private const val TAG = "MandirGodNav"

/**
 * Collects (settled page, scrolling) pairs from the pager and reconciles them with the
 * selected god: pending programmatic page targets are cleared or kept, manual swipes are
 * counted and reported, and the settled god is selected on [GodViewModel].
 */
class PagerSettleCollector(
    private val godList: MutableState<List<God>>,
    private val pendingTarget: MutableState<ProgrammaticGodPageTarget?>,
    private val pager: GodViewModel,
    private val host: PagerState,
    private val selectedGod: MutableState<God?>,
    private val tabOrigin: MutableState<Boolean>,
    private val baselineSeen: Ref.BooleanRef,
    private val tracker: MandirAnalytics,
    private val pendingTargetState: MutableState<ProgrammaticGodPageTarget?>,
    private val pagerCounter: MutableIntState,
    private val pagerController: MutableIntState,
) : FlowCollector<Pair<Int, Boolean>> {
    /**
     * The checks run in a fixed order: baseline, pending target, scrolling, already selected. The
     * first one that applies returns, so a programmatic move is resolved before a settle can count
     * as a user swipe.
     */
    override suspend fun emit(value: Pair<Int, Boolean>) {
        val page = value.first
        val isScrolling = value.second
        val currentGodList = godList.value
        // Pages wrap onto the list. With 4 gods, page 9 maps to index 1, and an empty list gives
        // 0, which getOrNull turns into null.
        val currentGodIndex = if (currentGodList.isNotEmpty()) {
            page % currentGodList.size
        } else 0
        val currentPendingTarget = pendingTarget.value
        val settledGod = currentGodList.getOrNull(currentGodIndex)
        logD(
            TAG,
            "PAGER_STATE | vm=${pager.hashCode()} | settled=$page/$currentGodIndex(${shortGodId(settledGod?.id)}) | scrolling=$isScrolling | current=${host.currentPage} | " +
                    "selected=${shortGodId(selectedGod.value?.id)} | pending=${currentPendingTarget?.page ?: "none"} | tabOrigin=${tabOrigin.value} | gods=${currentGodList.size}"
        )

        // The settled page decides which god is selected.
        if (currentGodList.isNotEmpty() && settledGod != null) {
            val settledGodId = settledGod.id
            // The first emission only records the starting position. It never selects a god or
            // counts a swipe, and it drops the pending target only when both the page and the god
            // match.
            if (!baselineSeen.element) {
                baselineSeen.element = true
                if (currentPendingTarget != null && currentPendingTarget.page == page && currentPendingTarget.godId == settledGodId) {
                    pendingTargetState.value = null
                }
                logD(TAG, "SETTLE_DECISION | skip_baseline")
                return
            }

            if (currentPendingTarget != null) {
                val (page1, godId1, origin) = currentPendingTarget
                // Settling on the expected page and god means code moved the pager, so the target
                // is cleared and no swipe is tracked.
                if (page == page1 && settledGodId == godId1) {
                    logD(
                        TAG,
                        "SETTLE_DECISION | suppress_programmatic | page=$page | god=${shortGodId(settledGodId)} | origin=$origin"
                    )
                    pendingTargetState.value = null
                    return
                }
                // While the pager is still moving toward the target, intermediate pages are
                // ignored and the target is kept.
                if (isScrolling) {
                    logD(
                        TAG,
                        "SETTLE_DECISION | keep_programmatic_target | actual=$page | expected=$page1 | origin=$origin"
                    )
                    return
                }
                // A page that settles away from the target means the programmatic scroll was
                // overridden. The target is dropped and the settle is handled as a normal
                // selection.
                logD(
                    TAG,
                    "SETTLE_DECISION | programmatic_interrupted | actual=$page | expected=$page1 | origin=$origin"
                )
                pendingTargetState.value = null
            }

            if (isScrolling) {
                logD(TAG, "SETTLE_DECISION | skip_scroll_in_progress")
                return
            }
            if (settledGodId == selectedGod.value?.id) {
                logD(TAG, "SETTLE_DECISION | skip_already_selected | god=${shortGodId(settledGodId)}")
                return
            }
            logD(
                TAG,
                "SETTLE_DECISION | select_god | from=${shortGodId(selectedGod.value?.id)} | to=${shortGodId(settledGodId)} | page=$page | tabOrigin=${tabOrigin.value}"
            )
            // Tab-originated changes still select the god, but they are not counted or reported as
            // swipes.
            if (!tabOrigin.value) {
                // Not a tab-originated change: count the swipe and report it
                pagerCounter.intValue += 1
                // Moving from index 1 to 2 reports "left", and from 2 to 1 reports "right". A wrap
                // from index 3 to 0 with 4 gods also reports "right".
                val direction = if (currentGodIndex > pagerController.intValue) "left" else "right"
                tracker.trackFilterSwipe(settledGod.name, currentGodIndex, pagerCounter.intValue, direction)
            }
            // This is stored for every selection, including tab-originated ones, so the next swipe
            // direction is measured from the latest selected god.
            pagerController.intValue = currentGodIndex
            pager.selectGod(settledGod)
        }
    }
}

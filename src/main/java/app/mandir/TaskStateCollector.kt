/*
 * Collects a snapshot flow of the slider's pager page, passed through a90.t_2.n as it stands, and
 * hands each emission to a PagerSettleCollector along with the session, view model, onboarding,
 * bell and preference states.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.flows.PagerPageSource
import mandir.GodViewModel
import app.scope.AnimatedSlider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class TaskStateCollector(
    private val slider: AnimatedSlider,
    private val resumePoint: MutableState<String?>,
    private val session: MutableState<Int>,
    private val viewModel: GodViewModel,
    private val userState: MutableState<String?>,
    private val onboardingState: MutableState<Any?>,
    private val tracker: MandirAnalytics,
    private val bellState: MutableState<Boolean>,
    private val prefFlagA: r2.y0_2,
    private val prefFlagB: r2.y0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Shared between emissions of the collector
        val sessionChanged = Ref.BooleanRef()
        // The BooleanRef starts false on each invoke and is shared by all emissions of that one
        // collection, so its value carries from one page to the next but resets when the effect
        // restarts.
        a90.t_2.n(snapshotFlow(PagerPageSource(slider, 8))).collect(
            PagerSettleCollector(
                resumePoint, session, viewModel, slider, userState, onboardingState,
                sessionChanged, tracker, bellState, prefFlagA, prefFlagB
            )
        )
    }
}

/*
 * Creates the page-tracking disposal effect for a DisposableEffect; the scope is unused. It passes
 * the MutableState objects themselves rather than their values, so the effect reads the entry flag
 * and the impression page as they are at disposal.
 */
package app.navigation

import app.lanvomex.model.LorsanixDetailPage
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult

class PageTrackingFactory(
    private val festivalTracker: FestivalTracker,
    private val festivalId: String,
    private val festivalDate: String?,
    private val enteredAt: Long,
    private val pageInfo: PageInfo,
    private val exitTypeProvider: (() -> String?)?,
    private val entryTracked: MutableState<Boolean>,
    private val impressionTracked: MutableState<LorsanixDetailPage?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Each call returns a new effect, so every setup of the effect gets its own exit event on
     * disposal.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return PageTrackingEffect(
            festivalTracker,
            festivalId,
            festivalDate,
            enteredAt,
            pageInfo,
            exitTypeProvider,
            entryTracked,
            impressionTracked
        )
    }
}

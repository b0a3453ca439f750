package app.ui2

import analytics4.AnalyticsTracker
import androidx.compose.runtime.MutableState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope
import model.Nudge
import nudge.NudgeViewModel

/**
 * MainScreenContent's effect for a newly emitted [nudge]: a nudge already tracked
 * ([trackedNudge]) does nothing. Otherwise, while the card is visible (hidden while [hiddenFlag]
 * is on, unless [showAnywayFlag] is too), its impression is sent once, it is remembered as
 * tracked and the view model is told it was shown.
 */
class NudgeShownEffect(
    private val trackedNudge: MutableState<Nudge?>,
    private val nudge: Nudge,
    private val analyticsTracker: AnalyticsTracker,
    private val nudgeViewModel: NudgeViewModel,
    private val hiddenFlag: MutableState<Boolean>,
    private val showAnywayFlag: MutableState<Boolean>,
) {
    operator fun invoke(scope: CoroutineScope) {
        if (trackedNudge.value == nudge) return
        if (hiddenFlag.value && !showAnywayFlag.value) return
        trackedNudge.value = nudge
        analyticsTracker.trackWidget(ScreenName.APP, Widget.NUDGE, Action.IMPRESSION) {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_ID, nudge.id)
            nudge.title?.let { put(EventProperty.ELEMENT_NAME, it) }
            nudge.deeplink?.let { put(EventProperty.CTA_DEEPLINK, it) }
        }
        nudgeViewModel.onShown(nudge)
    }
}

/*
 * Function object that reports analytics for a suggested-puja banner and a Pitru bottom sheet,
 * with kind choosing the event. Kind 0 takes a SuggestedPujaSectionPayload and logs a banner
 * impression, using shownState as a once-only flag. Any other kind takes a dismiss-type string,
 * logs the sheet's dismissal and then clears the same flag, so a later kind-0 call can log again.
 * It returns Unit.
 */
package app.puja2

import analytics4.EventAction
import androidx.compose.runtime.MutableState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import app.astro.ui.AppHelpers
import puja.model.SuggestedPujaSectionPayload
import analytics.puja.PujaEventTracker

class PitruSheetLambda(
    val tracker: PujaEventTracker,
    val shownState: MutableState<Boolean>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val c = shownState
        when (kind) {
            0 -> {
                p1 as SuggestedPujaSectionPayload
                // While the flag stays true, repeated calls log nothing; the flag is set before
                // tracking runs.
                if (!c.value) {
                    c.value = true
                    // A payload with null eventParams is still logged, with an empty map passed to
                    // buildConsultationEvent.
                    val section = p1.eventParams ?: emptyMap()
                    val eventParams = AppHelpers.buildConsultationEvent(section)
                    tracker.run {
                        trackBannerImpression(
                            bannerName = "Astro_suggested_pujas",
                            position = 0,
                            section = "astro_suggested",
                            eventParams = eventParams,
                        )
                    }
                }
            }
            else -> {
                // A non-String argument throws ClassCastException here, before anything is
                // tracked.
                p1 as String
                tracker.tracker.trackWidget(
                    screen = ScreenName.PUJA_L1,
                    widget = Widget.BOTTOMSHEET,
                    action = Action.DISMISS,
                    properties = mapOf(
                        EventProperty.ACTION_TYPE to EventAction.CLOSED.value,
                        EventProperty.ELEMENT_TYPE to "Bottomsheet",
                        EventProperty.ELEMENT_NAME to "Pitru_paksha_bottomsheet",
                        EventProperty.SECTION_NAME to "Pitru_section",
                        EventProperty.CURRENT_SCREEN to "Puja_L1",
                        EventProperty.DISMISS_TYPE to p1,
                    )
                )
                // The flag is cleared only after the dismissal is sent.
                c.value = false
            }
        }
        return Unit
    }
}

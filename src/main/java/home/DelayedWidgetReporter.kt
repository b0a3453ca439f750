/*
 * Reports home widget analytics after a one-second delay, driven by state the caller passes in.
 * reportImpression reads the shared visibility and sectionSeen states and writes sectionSeen, so a
 * later call for the same section stops early. reportElementClick reports only the first button
 * through the optional controller.
 */
package home

import com.a4b.cam.constants.Action
import customwidget.ButtonPayload
import app.ui.customwidget.MediaWidget
import functions.Controller
import io.HomeTracker
import kotlinx.coroutines.delay
import app.navigation2.ScreenElement
import app.compose4.d3_2
import androidx.compose.runtime.MutableState as z0_2
import app.state4.AstroConsultationWidget

class DelayedWidgetReporter(
    private val isPageReady: Boolean,
    private val index: Int,
    private val sectionSeen: z0_2<Boolean>,
    private val homeTracker: HomeTracker,
    private val section: ScreenElement,
    private val visibility: d3_2<Boolean>
) {

    // Reports the impression once per section, one second after a visible section on a ready page
    suspend fun reportImpression() {
            // All guards run before the delay, so a section that is hidden, on a page not yet
            // ready, or already seen costs no wait.
            if (!visibility.value || !isPageReady || sectionSeen.value) return

            delay(1_000L)

            // Marking the section seen before tracking makes any later call return at the guard
            // above; the reported rank is one-based, so index 2 gives "3".
            sectionSeen.value = true

            // Astro Consult widget impression
            homeTracker.trackSectionClick(
                action = Action.IMPRESSION,
                sectionName = "Widget",
                sectionType = "Astro_consult_widget",
                sectionNumber = "astro_consult",
                rank = (index + 1).toString(),
                eventParams = (section as AstroConsultationWidget)
                    .eventParams.orEmpty(),
                minutes = null
            )

    }

    /**
     * The elements list must not be empty, because only elements[0] is read; its id becomes an
     * empty string when null.
     */
    suspend fun reportElementClick(
        bridge: Controller?,
        elements: List<ButtonPayload>,
        defaultEventName: String,
        eventParams: Map<String, Any?>
    ) {
            if (!isPageReady) return
            delay(1_000L)

            // With a null bridge the one-second delay still passes but nothing is reported.
            bridge?.let { controller ->
                controller(
                    MediaWidget.resolveElementName(defaultEventName, elements[0]),
                    0,
                    index,
                    elements[0].id.orEmpty(),
                    MediaWidget.mergeEventParams(eventParams, elements[0])
                )
            }
    }

}

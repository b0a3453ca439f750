/*
 * Disposal callback that sends the festival page's exit event, preceded by an entry event when
 * none was sent yet. The exit event carries the page stored in impressionTracked, the whole
 * seconds since entry, the last section title and an exit type that defaults to "back".
 */
package app.navigation

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Widget
import com.bumptech.glide.b_2
import app.lanvomex.model.LorsanixDetailPage
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class PageTrackingEffect(
    private val festivalTracker: FestivalTracker,
    private val festivalId: String,
    private val festivalDate: String?,
    private val enteredAt: Long,
    private val pageInfo: PageInfo,
    private val exitTypeProvider: (() -> String?)?,
    private val entryTracked: MutableState<Boolean>,
    private val impressionTracked: MutableState<LorsanixDetailPage?>,
) : DisposableEffectResult {
    override fun dispose() {
        val tracker = festivalTracker
        // Fires the entry event if it has not been tracked yet
        if (!entryTracked.value) {
            tracker.track(Widget.PAGE, Action.ENTRY, null) {
                with(tracker) { setPageLoad(festivalId, festivalDate, null) }
            }
        }
        val page = impressionTracked.value
        // For example, 65_400 ms since entry gives 65.
        val seconds = (FestivalFormatter.now() - enteredAt) / 1000
        val idx = pageInfo.pageIndex
        val pageTitle = pageInfo.title
        val exitType = exitTypeProvider?.invoke() ?: "back"
        tracker.track(
            Widget.PAGE,
            Action.EXIT,
            page,
        ) {
            put(EventProperty.ELEMENT_TYPE, "Page_load")
            put(EventProperty.TIME_SPENT_SEC, seconds)
            // An index of 0 omits the scroll-depth key.
            if (idx > 0) put(EventProperty.SCROLL_DEPTH, idx)
            b_2.R(this, EventProperty.LAST_SECTION_SEEN, pageTitle)
            put(EventProperty.EXIT_TYPE, exitType)
        }
    }
}

/*
 * Sends the festival page's entry and impression events at most once each, using the two shared
 * flags to remember what was sent. Nothing is sent while the feed is FeedEmpty, and the scope
 * argument is unused. Entry may fire without a page, while impression waits until a page is
 * present. Both events may fire on the same call.
 */
package app.navigation

import app.audio.FeedEmpty
import app.audio.FeedState
import app.lanvomex.model.LorsanixDetailPage
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Widget
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PageTrackingCoroutine(
    private val source: FeedState,
    private val enteredAt: Long,
    private val tracker: FestivalTracker,
    private val page: LorsanixDetailPage?,
    private val festivalId: String,
    private val festivalDate: String?,
    private val entryTracked: MutableState<Boolean>,
    private val impressionTracked: MutableState<Boolean>,
) {

    operator fun invoke(scope: CoroutineScope) {
        if (source is FeedEmpty) return
        val timeSpentMs = FestivalFormatter.now() - enteredAt
        if (!entryTracked.value) {
            entryTracked.value = true
            // Without a page no load time is sent; otherwise, e.g., 4_700 ms elapsed becomes 4
            // seconds.
            val loadTimeMs = if (page == null) null else timeSpentMs
            tracker.track(
                Widget.PAGE,
                Action.ENTRY,
                page,
            ) {
                with(tracker) { setPageLoad(festivalId, festivalDate, page) }
                if (page != null) {
                    FestivalTracker.run { setCalendarProperties(page) }
                }
                if (loadTimeMs != null) put(EventProperty.TIME_SPENT_SEC, loadTimeMs / 1000)
            }
        }

        val p = page
        if (p != null && !impressionTracked.value) {
            impressionTracked.value = true
            tracker.track(Widget.PAGE, Action.IMPRESSION, p) {
                with(tracker) { setPageLoad(festivalId, festivalDate, p) }
                FestivalTracker.run { setCalendarProperties(p) }
                put(EventProperty.TIME_SPENT_SEC, timeSpentMs / 1000)
            }
        }
    }
}

/*
 * Renders lanvomexMonthItems inside a plain LazyColumn with a fixed three-event section, then
 * reads back the semantics tree. Two events fall on 14 Jan and one on 29 Jan, so grouping by day
 * should give two headings made from day, month and weekday. Only the loading flag differs between
 * the two tests; every other argument is an empty set, null, zero or a no-op lambda.
 */
package app.calendar3

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.calendar.UpcomingEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import panchangmodel.EventsSection
import panchangui.CollapsingHeaderState
import testing.ComposeScreen

/** The month screen's list body (lanvomexMonthItems): upcoming events grouped by day, placeholders while loading. */
@RunWith(RobolectricTestRunner::class)
class LanvomexMonthEventsTest {
    /**
     * Makar Sankranti and Pongal share a date, so they must appear under one heading instead of
     * two.
     */
    private val events = EventsSection(listOf(
        UpcomingEvent("14", "Jan", "festival", "Makar Sankranti", "Wednesday", null, "2026-01-14"),
        UpcomingEvent("14", "Jan", "festival", "Pongal", "Wednesday", null, "2026-01-14"),
        UpcomingEvent("29", "Jan", "ekadashi", "Jaya Ekadashi", "Thursday", null, "2026-01-29"),
    ))

    /**
     * frames and then layout make sure the lazy items are composed and measured before nodes are
     * read.
     */
    private fun screen(loading: Boolean) = ComposeScreen {
        // The seventh argument is the loading flag; the trailing lambda does nothing.
        val state = LanvomexMonthContentState(emptySet(), null, emptySet(), 0.dp, null, 0, loading) {}
        val listState = rememberLazyListState()
        val density = LocalDensity.current
        LazyColumn(state = listState) {
            lanvomexMonthItems(false, null, null, null, state, events, density, CollapsingHeaderState(listState, 0, false),
                {}, Color.Red, mutableStateOf(false), {}, {}, {})
        }
    }.apply { frames(); layout() }

    /**
     * Matches the exact test tag over all nodes, so the count includes every item with that tag.
     */
    private fun ComposeScreen.tagged(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun eventsShowUnderOneHeadingADay() {
        val ui = screen(false)
        assertEquals(listOf("14 Jan, Wednesday", "29 Jan, Thursday"), ui.tagged("lanvomex_month_event_group").flatMap { n -> n.config[SemanticsProperties.Text].map { it.text } })
        // Texts come in screen order: each heading, then the titles of that day's events.
        assertEquals(listOf("14 Jan, Wednesday", "Makar Sankranti", "Pongal", "29 Jan, Thursday", "Jaya Ekadashi"), ui.texts())
    }

    @Test
    fun loadingShowsFourPlaceholdersInsteadOfTheEvents() {
        val ui = screen(true)
        // While loading, four placeholders replace the events and no text shows at all.
        assertEquals(4, ui.tagged("lanvomex_month_event_placeholder").size)
        assertEquals(emptyList<String>(), ui.texts())
    }
}

/*
 * Turns each emitted list of visible item keys into at most one festival carousel impression and
 * at most one upcoming festivals impression. For each event, it finds the section and its titled
 * cards in the shared items state, builds per-card details with one-based positions, and reports
 * them through the form event tracker. The sentEvents set is shared, so a marker stays set across
 * emissions and for anyone else holding the same set.
 */
package app.analytics3

import app.navigation.FestivalCardDetails
import app.analytics2.FormEventTracker
import androidx.compose.runtime.MutableState
import com.bumptech.glide.b_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import lanvomex.CoroutineTask
import app.lanvomex.model.FilterChips
import app.lanvomex.model.TodayPanel
import app.lanvomex.model.UpcomingEvents
import app.lanvomex.model.UpcomingEventsPayload
import app.preferences.AppPreferences
import trackingparams.cardIdOf
import trackingparams.dateOf
import trackingparams.filterName
import trackingparams.serializeCards

// Watches the keys of the visible list items. The festival carousel event fires when
// the "today" item becomes visible, the upcoming festivals event when an
// "upcoming_*" item does. Each fires once, marked in [sentEvents]; the upcoming
// marker is dropped again when there were no titled festivals to report.
internal class FestivalEventTracker(
    private val sentEvents: MutableSet<String>,
    private val preferences: AppPreferences,
    private val tracker: FormEventTracker,
    private val items: MutableState<CoroutineTask>,
    private val upcomingPayloadState: MutableState<UpcomingEventsPayload?>,
    private val selectedFilterIds: MutableState<Set<String>>,
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // sentEvents.add returns false once the marker exists, so this block runs only on the
        // first emission containing "today". Unlike the upcoming case, the marker stays set even
        // when no titled cards are found.
        if (value.contains("today") && sentEvents.add("Festival_carousel")) {
            val today = items.value.items.filterIsInstance<TodayPanel>().firstOrNull()
            val carousel = today?.payload?.carousel
            // Cards whose title is null, empty or blank are dropped, so positions count only
            // titled cards; titles "A", " ", "B" give A at 1 and B at 2.
            val cards = carousel?.items.orEmpty()
                .filter { it.title?.text?.isNotBlank() == true }
            if (cards.isNotEmpty()) {
                val key = b_2.N(preferences)
                // The section position is one-based and becomes null when no TodayPanel exists:
                // index 0 gives 1, while index -1 gives null.
                val sectionPosition = items.value.items
                    .indexOfFirst { it is TodayPanel }
                    .takeIf { it >= 0 }?.plus(1)
                val titles = cards.map { it.title?.text.orEmpty() }
                val cardDetails = cards.mapIndexed { i, f ->
                    FestivalCardDetails(
                        f.cta.cardIdOf(),
                        f.cta.dateOf(),
                        i + 1,
                    )
                }
                val festivalsJson = serializeCards(cardDetails)
                tracker.trackSectionImpression(
                    eventName = "Festival_carousel",
                    sectionPosition = sectionPosition,
                    festivalsVisible = titles,
                    carouselDetails = festivalsJson,
                    filterCategories = null,
                    userState = key,
                )
            }
        }

        // The safe cast skips non-string keys; the first string starting with "upcoming_" is
        // taken.
        val upcomingTabId = value.firstOrNull { (it as? String)?.startsWith("upcoming_") == true }

        if (upcomingTabId != null && sentEvents.add("Upcoming_festivals")) {
            // The dedicated payload state takes priority, and the payload of the first
            // UpcomingEvents item is only the fallback.
            val upcomingPayload = upcomingPayloadState.value
                ?: items.value.items.filterIsInstance<UpcomingEvents>().firstOrNull()?.payload
            // A null payload clears the upcoming marker before returning, so a later emission
            // retries once the payload has loaded, as the empty-titles case below does.
            if (upcomingPayload == null) {
                sentEvents.remove("Upcoming_festivals")
                return
            }

            // All groups are flattened in order before filtering, so positions run across groups:
            // groups of 2 and 3 titled items give positions 1 to 5.
            val allItems = upcomingPayload.groups.flatMap { it.items }
                .filter { it.title?.text?.isNotBlank() == true }
            if (allItems.isEmpty()) {
                // Clearing the marker lets a later emission report the event once titled items
                // appear.
                sentEvents.remove("Upcoming_festivals")
                return
            }

            val key = b_2.N(preferences)
            val sectionPosition = items.value.items
                .indexOfFirst { it is UpcomingEvents }
                .takeIf { it >= 0 }?.plus(1)
            val titles = allItems.map { it.title?.text.orEmpty() }
            // A blank date becomes null instead of an empty string, while carousel cards get their
            // date from the cta.
            val cardDetails = allItems.mapIndexed { i, f ->
                FestivalCardDetails(
                    f.cta.cardIdOf(),
                    f.date.takeIf { it.isNotBlank() },
                    i + 1,
                )
            }
            val festivalsJson = serializeCards(cardDetails)
            // A filter's position is its one-based index among all chips, not among the selected
            // ones, so selecting only the third chip gives position 3. filterCategories stays null
            // when there are no chips or none are selected.
            val filterCategories = items.value.items.filterIsInstance<FilterChips>().firstOrNull()?.payload?.chips
                .orEmpty()
                .withIndex()
                .filter { (_, chip) -> selectedFilterIds.value.contains(chip.id) }
                .takeIf { it.isNotEmpty() }
                ?.let { filters ->
                    JsonArray(filters.map { (index, chip) ->
                        buildJsonObject {
                            put("filter", chip.filterName())
                            put("position", index + 1)
                        }
                    }).toString()
                }
            tracker.trackSectionImpression(
                eventName = "Upcoming_festivals",
                sectionPosition = sectionPosition,
                festivalsVisible = titles,
                carouselDetails = festivalsJson,
                filterCategories = filterCategories,
                userState = key,
            )
        }
    }
}

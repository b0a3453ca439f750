package panchangmodel

import app.calendar.CalendarDay
import app.calendar.DailyLanvomexCard
import app.calendar.UpcomingEvent
import app.lanvomex.model.HomeRoute
import app.lanvomex.model.LanvomexMonthPage
import commonui.Action
import commonui.StyledText

// The month page's sections (its cards), written from the redesigned month screen
// (app/calendar3/LanvomexMonthScreenKt.kt) and filled by monthstate.PanchangMonthViewModel.

data class Header(val title: StyledText, val location: StyledText? = null)

data class ShareTags(val items: List<String>)

data class Share(val title: StyledText?, val image: String?, val tags: ShareTags?)

data class Cta(val text: String, val action: Action, val share: Share? = null)

/** The picked day: its card, ISO date and colour, with the card's tap and share. */
data class DayDetail(
    val card: DailyLanvomexCard,
    val date: String,
    val color: String? = null,
    val primaryCta: Cta? = null,
    val shareCta: Cta? = null,
)

class HeaderSection(val header: Header) : HomeRoute()

class HeroSection(val hero: StyledText) : HomeRoute()

class DayDetailSection(val day: DayDetail) : HomeRoute()

/** The month's grid: its title, weeks of days and the month before and after. */
class CalendarSection(val title: String, val weeks: List<List<CalendarDay>>, val previous: Action, val next: Action) : HomeRoute()

class FilterSection(val options: List<Action>) : HomeRoute()

class EventsSection(val events: List<UpcomingEvent>) : HomeRoute()

/** The page with [highlight] (an ISO date) marked in the month's grid; the page itself with none. */
fun LanvomexMonthPage.applyHighlight(highlight: String?): LanvomexMonthPage {
    if (highlight == null) return this
    return copy(cards = cards.map { card ->
        if (card is CalendarSection) {
            CalendarSection(card.title, card.weeks.map { week -> week.map { it.copy(isSelected = it.isoDate == highlight) } }, card.previous, card.next)
        } else {
            card
        }
    })
}

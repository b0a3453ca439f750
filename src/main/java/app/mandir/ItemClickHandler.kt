/*
 * Handles a card tap by recording a click with a source label, the current position and the
 * previous screen, then opening the card's deeplink when it has one.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import cards.CardItem
import com.fennevia.common.analytics.CurrentScreenHolder
import model.Destination
import androidx.navigation.NavController as Navigator
import tracking.ClickTracker

class ItemClickHandler(
    private val tracker: ClickTracker,
    private val positionState: MutableState<Int>,
    private val navigator: Navigator,
    private val mode: Int,
) : (CardItem) -> Unit {
    override fun invoke(item: CardItem) {
        val previousScreen = CurrentScreenHolder.previousScreen

        val position = positionState.value
        // Modes 0 and 1 both map to Mandir; any other mode is reported as Bookings.
        val source = when (mode) {
            1 -> "Mandir"
            0 -> "Mandir"
            else -> "Bookings"
        }

        tracker.trackItemClick(source, previousScreen, item, position, null)

        val text = item.deeplink
        // Null or blank deeplinks are still tracked above but cause no navigation.
        if (text != null && text.isNotBlank()) {
            navigator.navigate(
                Destination(deeplink = text),
                null
            )
        }
    }
}

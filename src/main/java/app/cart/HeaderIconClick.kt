/*
 * Handles a click on a header icon: it finds the selected filter and its position in the filter
 * widget, records a widget click event, then navigates. The index chooses the icon. It sets the
 * tracked widget, the element name and the destination alike. Filter state is read from the two
 * Compose states when the click happens, not when the handler is built.
 */
package app.cart

import analytics4.EventAction
import analytics6.WidgetTracker
import app.analytics2.TeltazaAnalytics
import app.widgets.FilterWidget
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.Screen
import androidx.navigation.NavController as Navigator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument click lambda is
 * expected.
 */
class HeaderIconClick(
    val cache: TeltazaAnalytics,
    val listener: String,
    val cartStateHolder: Navigator,
    val filterQuery: State<FilterWidget?>,
    val previousValue: MutableState<String?>,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        // Stays null, and is reported as "NA", when there is no widget, no items, or no label
        // equal to the selection. For example, labels [All, Daily] with Daily selected give 1.
        var filterPosition: Int? = null
        val filters = filterQuery.value?.items
        if (filters != null) {
            val position = filters.indexOfFirst { it.label == previousValue.value }
            if (position >= 0) {
                filterPosition = position
            }
        }
        // True for any non-null selection, even an empty one, while FILTER_SELECTED below reports
        // "NA" for a blank value.
        val applied = previousValue.value != null
        val filterValue = previousValue.value ?: ""

        com.google.android.gms.measurement.internal.a_2.v(cache, listener, "previousScreen", filterValue, "filterSelected")

        val screenName = ScreenName.TELTAZA_L1
        // Index 0 is the search icon, any other index the bookings icon
        val widget = if (index == 0) Widget.SEARCH else Widget.BOOKINGS

        (cache.tracker as WidgetTracker).trackWidget(
            screenName,
            widget,
            Action.CLICK,
            buildMap<Any, String> {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Icon")
                put(EventProperty.ELEMENT_NAME, if (index == 0) "Search" else "Bookings")
                put(EventProperty.SECTION_NAME, "Header")
                put(EventProperty.ELEMENT_POSITION, 0.toString())
                put(EventProperty.SECTION_POSITION, 0.toString())
                put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                put(EventProperty.SOURCE, screenName.value)
                put(EventProperty.FILTER_APPLIED, applied.toString())
                put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
                put(EventProperty.FILTER_SELECTED, if (filterValue.isBlank()) "NA" else filterValue)
                put(ScreenProperty.PREVIOUS_SCREEN, if (listener.isBlank()) "NA" else listener)
            }
        )

        if (index == 0) {
            Navigator.navigate(cartStateHolder, Screen.Search(null, null, "offerings"))
        } else {
            Navigator.navigate(cartStateHolder, Screen.BookingHistoryWebView("teltaza"))
        }
    }
}

package app.navigation3

import com.fennevia.common.navigation.NavHelpers
import com.fennevia.common.navigation.Screen

class NavActionCallback(val navigator: ga.e0_2, val kind: Int) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            // Kinds 0 and 10 and any unlisted value share this navigator call.
            0, 10 -> navigator.h()
            // Kinds 1 and 13 both open search with the "puja" origin.
            1, 13 -> ga.p_2.g(navigator, Screen.Search(source = "puja"))
            2, 6, 7, 9, 17, 11, 15, 12, 16, 18 -> NavHelpers.navigateBack(navigator)
            // Kind 3 opens booking history on the "puja" path, while kind 14 opens it with default
            // arguments.
            3 -> ga.p_2.g(navigator, Screen.BookingHistoryWebView(path = "puja"))
            4 -> ga.p_2.g(navigator, Screen.PujaAstroSuggestions)
            5 -> ga.p_2.g(navigator, Screen.GodListing())
            8 -> ga.p_2.g(navigator, Screen.CitySearch)
            14 -> ga.p_2.g(navigator, Screen.BookingHistoryWebView())
            else -> navigator.h()
        }
    }
}

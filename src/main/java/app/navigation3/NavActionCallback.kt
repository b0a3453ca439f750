/*
 * Turns a kind code into a no-argument navigation action on the given controller: some kinds pop
 * the back stack, some call navigateBack, and the rest each open one fixed screen.
 */
package app.navigation3

import androidx.navigation.NavHostController
import com.fennevia.common.navigation.navigateBack
import com.fennevia.common.navigation.Screen

class NavActionCallback(val navigator: NavHostController, val kind: Int) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            // Kinds 0 and 10 do the same as any unlisted kind.
            0, 10 -> navigator.popBackStack()
            1, 13 -> navigator.navigate(Screen.Search(source = "puja"))
            2, 6, 7, 9, 17, 11, 15, 12, 16, 18 -> navigator.navigateBack()
            3 -> navigator.navigate(Screen.BookingHistoryWebView(path = "puja"))
            4 -> navigator.navigate(Screen.PujaAstroSuggestions)
            5 -> navigator.navigate(Screen.GodListing())
            8 -> navigator.navigate(Screen.CitySearch)
            14 -> navigator.navigate(Screen.BookingHistoryWebView())
            else -> navigator.popBackStack()
        }
    }
}

package app.navigation

import androidx.navigation.NavController
import com.fennevia.common.navigation.Screen

/** Opens the city search (the location picker); a second tap does not stack it twice. */
fun NavController.navigateToLocationSearch() {
    navigate(route = Screen.CitySearch) { launchSingleTop = true }
}

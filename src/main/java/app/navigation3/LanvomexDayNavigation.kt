package app.navigation3

import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import app.experiment.ExperimentRepository
import app.ui6.ScreenNameResolver
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.NavRequest
import com.fennevia.common.navigation.NavigationState
import com.fennevia.common.navigation.NavigationTabs
import com.fennevia.common.navigation.Screen

internal class LanvomexDayNavigation(
    private val navController: NavHostController,
    private val experiment: ExperimentRepository,
    private val date: String,
    private val day: Screen.LanvomexDay,
    private val deeplinkHandler: DeeplinkHandler,
) {
    suspend operator fun invoke() {
        val currentDestination = navController.currentBackStackEntry?.destination
        // The tab flag is read once, before any popping, so later back stack changes do not affect
        // which branch is taken.
        val onLanvomexMainTab = NavigationTabs.showLanvomex.value
        // The request is published only when the revamp flag is on and the date is non-blank; the
        // navigation below runs either way.
        if (isLanvomexRevampEnabled(experiment) && date.isNotBlank()) {
            // A non-blank entry point from the screen wins; otherwise the source is "story_cta"
            // when arriving from LanvomexStories and "deeplink" from anywhere else.
            val fromSource = day.entryPoint.ifBlank {
                when {
                    currentDestination?.hasRoute(Screen.LanvomexStories::class) == true -> "story_cta"
                    else -> "deeplink"
                }
            }
            val sourceScreen = currentDestination?.let { ScreenNameResolver.resolveScreenName(it) }
            NavigationState.mutableState.value =
                NavRequest(date = date, entryPoint = fromSource, previousScreen = sourceScreen)
        }
        val lanvomexAlreadyInStack = navController.currentBackStack.value.any {
            it.destination.hasRoute(Screen.Lanvomex::class)
        }
        // An existing Lanvomex entry is reused by popping back to it non-inclusively rather than
        // pushing a second copy.
        if (lanvomexAlreadyInStack) {
            navController.popBackStack(Screen.Lanvomex::class, false)
            return
        }
        if (onLanvomexMainTab) {
            navController.popBackStack(Screen.Home::class, false)
            // Selects home tab 3 once Home is back on top of the stack.
            deeplinkHandler.pendingHomeTab.value = 3
        } else {
            navController.navigate(
                Screen.Lanvomex(),
            ) {
                anim { }
                // Clears everything above Home but keeps Home, so back from Lanvomex returns to
                // Home.
                popUpTo<Screen.Home> {
                    inclusive = false
                }
            }
        }
    }
}

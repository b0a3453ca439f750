package tabeffects

import androidx.compose.runtime.State
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.navigation.Screen
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tabs.TabViewModel

/**
 * Runs for each navigation event (the route a deeplink opened) while a main tab is in composition:
 * [tabViewModel] learns whether the route is the tab destination of [route] or a screen over it.
 * [continuation] is the compiled lambda's.
 */
class TabNavigationEffect(
    private val tabViewModel: TabViewModel,
    private val navigationEventState: State<String?>,
    private val route: Screen.TabContent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val event = navigationEventState.value ?: return
        // A destination's route is its serial name, then its arguments after '?'.
        val onTab = event.substringBefore('?') == TAB_ROUTE
        tabViewModel.onNavigationEvent(onTab, route.tabIndex, tabViewModel.shownTab.value ?: tabNameOf(route.tabIndex))
    }

    private companion object {
        /** The route of the TabContent destination without its arguments: the route class's serial name. */
        val TAB_ROUTE: String = Screen.TabContent.serializer().descriptor.serialName

        /** The screen names RouteComposables reports the tabs under; HOME outside 0..4. */
        fun tabNameOf(tabIndex: Int): String = when (tabIndex) {
            1 -> ScreenName.PUJA_L1.value
            2 -> ScreenName.MANDIR.value
            3 -> ScreenName.MUSIC_L1.value
            4 -> ScreenName.TELTAZA_L1.value
            else -> ScreenName.HOME.value
        }
    }
}

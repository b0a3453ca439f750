package tabeffects

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.fennevia.common.navigation.Screen
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tabs.TabViewModel

/**
 * Runs once when a main tab enters composition: while [entry] is still the top of [navHolder]'s
 * back stack, the tab [tabName] is reported to [tabViewModel] as the shown screen. [continuation]
 * and [kind] are the compiled lambda's; kind 1 is the tab report.
 */
class TabScreenEffect(
    private val navHolder: NavHostController,
    private val entry: NavBackStackEntry,
    private val tabName: String,
    private val tabViewModel: TabViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 1) return
        // A tab composed under another screen (during a transition) is not the one shown.
        if (navHolder.currentBackStackEntry?.id != entry.id) return
        tabViewModel.onTabShown(tabName, entry.toRoute<Screen.TabContent>().tabIndex)
    }
}

package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.fennevia.common.analytics.MoEngageInAppContextManager
import com.fennevia.common.analytics.screenToInAppContext

/**
 * The popups of the shown tab: its screen name (Home, PujaL1, Mandir, Lanvomex or MusicL1,
 * TeltazaL1) becomes the MoEngage in-app context, which asks MoEngage for the campaigns meant for
 * that screen; a name with no context clears it. Runs again only when the screen name changes.
 */
@Composable
fun ScreenPopups(screenName: String) {
    LaunchedEffect(screenName) {
        MoEngageInAppContextManager.apply(screenToInAppContext(screenName))
    }
}

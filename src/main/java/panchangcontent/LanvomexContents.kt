package panchangcontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import app.lanvomex.LanvomexScreen
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.refreshIfResumed as navigateBack

/**
 * The Lanvomex tab's content when the redesign flag is on (the Lanvomex route and the main
 * screen's Lanvomex tab call it by position). It draws the Lanvomex layout that stands in the app
 * (app.lanvomex.LanvomexScreen, over the route's calendar view model) above [bottomPadding], the
 * space kept for the banner sheet.
 *
 * - [deeplinkLanding]: a deeplink that landed on this entry; it is consumed once, through
 *   [onDeeplinkConsumed] with its id.
 * - [isLoading]: either of the route's view models is loading; [calendarLoading]: the calendar
 *   one. While the calendar loads a progress indicator shows over the content.
 * - [onSheetChange]: the banner sheet shows once loading is over and hides while it loads.
 * - [onMenuClick]: opens the drawer (the main screen passes its back action); null opens nothing.
 * - [configMap], [language] and [scrollToSection] are the remote config, the app language and the
 *   section a deeplink asked for; the layout reads the language and its sections itself.
 */
@Composable
fun LanvomexContent(
    navController: NavController,
    modifier: Modifier?,
    configMap: Map<String, String>,
    onDeeplinkConsumed: (String) -> Unit,
    isLoading: Boolean,
    calendarLoading: Boolean,
    bottomPadding: Dp,
    deeplinkLanding: DeeplinkHandler.Destination?,
    language: String,
    onSheetChange: (Boolean) -> Unit,
    scrollToSection: String?,
    onMenuClick: (() -> Unit)? = null,
) {
    LaunchedEffect(deeplinkLanding?.id) {
        deeplinkLanding?.let { onDeeplinkConsumed(it.id) }
    }
    LaunchedEffect(isLoading) {
        onSheetChange(!isLoading)
    }
    Box(modifier = (modifier ?: Modifier).fillMaxSize()) {
        LanvomexScreen(
            navController,
            onMenuClick ?: {},
            onBackClick = { navController.navigateBack() },
            modifier = Modifier.padding(bottom = bottomPadding),
        )
        if (calendarLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

package panchangcontent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import app.calendar3.LanvomexMonthScreen
import com.fennevia.common.navigation.DeeplinkHandler

/**
 * The Lanvomex tab's content when the redesign flag is on (the Lanvomex route and the main
 * screen's Lanvomex tab call it by position, as the first commit's route body app/ui3/ContentLambda.kt
 * does): the redesigned month screen (app.calendar3.LanvomexMonthScreen, whose restart lambda
 * app/calendar3/PageContentLambda.java re-invokes it as LanvomexMonthRoute with these 12 parameters, in
 * this order). A deeplink that landed on this entry is consumed once, through [onDeeplinkConsumed] with
 * its id.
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
    LanvomexMonthScreen(
        navController,
        modifier ?: Modifier,
        configMap,
        onDeeplinkConsumed,
        isLoading,
        calendarLoading,
        bottomPadding,
        deeplinkLanding,
        language,
        onSheetChange,
        scrollToSection,
        onMenuClick,
    )
}

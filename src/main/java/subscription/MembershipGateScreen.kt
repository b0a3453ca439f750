package subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import app.membership.CampaignManager
import app.theme.AppTheme
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import org.koin.compose.koinInject

/**
 * Stands in the back stack in front of a members-only destination. Members go on to [next] (a
 * deeplink); everyone else goes to the membership paywall, which gets [next] and [entrySource] to
 * continue there once bought. Either way the gate leaves the back stack, so going back from the
 * destination does not land on it again. Membership comes only from the backend's answer
 * ([CampaignManager.isActive]); nothing here grants it.
 */
@Composable
fun MembershipGateScreen(
    navController: NavController,
    next: String?,
    entrySource: String?,
    campaignManager: CampaignManager? = null,
    deeplinkHandler: DeeplinkHandler? = null,
    modifier: Modifier? = null,
) {
    val membership = campaignManager ?: koinInject<CampaignManager>()
    val deeplinks = deeplinkHandler ?: koinInject<DeeplinkHandler>()
    LaunchedEffect(next, entrySource) {
        if (membership.isActive()) {
            navController.popBackStack(Screen.MembershipGate::class, inclusive = true)
            if (!next.isNullOrBlank()) deeplinks.handle(next, false)
        } else {
            navController.navigate(Screen.Paywall(service = "all", paywallType = "subscription", entrySource = entrySource, next = next)) {
                popUpTo(Screen.MembershipGate::class) { inclusive = true }
            }
        }
    }
    // Shown only while the membership is being read.
    Box(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(AppTheme.palette.surface)
            .testTag("membership_gate_screen"),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = AppTheme.palette.primary)
    }
}

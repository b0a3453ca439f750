/*
 * Shows the settings page as a column under a top bar, with a log-out confirmation dialog drawn
 * over it. Two pieces of state drive it. The session flow from tokenManager decides whether the
 * log-out option appears. The local showLogout flag decides whether the dialog shows. Confirming
 * runs the logout in a coroutine: it first clears the session, then reports success, then opens
 * sign-in. Every click and impression is reported through the SettingsTracker built at the top.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import analytics.screens.SettingsTracker
import analytics4.AnalyticsTracker
import app.preferences.TokenManager
import app.profile2.ProfileOption
import app.strings.Res
import app.strings.delete_account_title
import app.strings.languageToggle
import app.strings.logout_cancel
import app.strings.logout_confirm
import app.strings.logout_confirm_subtitle
import app.strings.logout_confirm_title
import app.theme.LocalAppTheme
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.navigateBack
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import text.StyledText

/**
 * The settings page (Settings route): language, delete account, and log out when signed in. Log
 * out asks first; confirming clears the session and opens sign-in with the back stack cleared.
 * Delete account opens its own page (Screen.DeleteAccount).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportScreen(
    navController: NavHostController,
    tokenManager: TokenManager = koinInject(),
    analyticsTracker: AnalyticsTracker = koinInject(),
) {
    // Theme colours come from the composition local; only the page background uses them here.
    val colors = LocalAppTheme.current.colors
    // The previous screen is read once, when the tracker is built.
    val tracker = remember(analyticsTracker) { SettingsTracker(analyticsTracker, CurrentScreenHolder.previousScreen) }
    // The flow is collected as State, so the log-out option appears or disappears as the session
    // changes while the page stays open.
    val isLoggedIn = tokenManager.isLoggedIn.collectAsState()
    // This flag controls the dialog. The log-out option sets it true, and cancel, dismiss and
    // confirm each set it false. It is remembered across recompositions but is lost when the
    // screen leaves composition.
    val showLogout = remember { mutableStateOf(false) }
    // The scope is tied to this composition, and the confirm button's logout coroutine runs in it.
    // If the screen leaves composition before that coroutine finishes, it is cancelled.
    val scope = rememberCoroutineScope()
    // The page's impression, sent once when it opens.
    LaunchedEffect(Unit) { tracker.trackPageImpression() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .testTag("settings_screen")
    ) {
        TopAppBar(
            title = { StyledText(text = stringResource(Res.string.settings_title), style = { it.titleMedium }) },
            navigationIcon = {
                IconButton(onClick = { navController.navigateBack() }, modifier = Modifier.testTag("settings_back")) {
                    // The arrow has no content description, so tests find the button by its
                    // settings_back tag.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            ProfileOption(
                icon = rememberVectorPainter(Icons.Filled.Translate),
                text = stringResource(Res.string.languageToggle),
                onClick = { navController.navigate(Screen.LanguageSettings) },
                testTag = "settings_option_language"
            )
            // This option only navigates. Any deletion happens on the DeleteAccount route.
            ProfileOption(
                icon = rememberVectorPainter(Icons.Filled.Delete),
                text = stringResource(Res.string.delete_account_title),
                onClick = { navController.navigate(Screen.DeleteAccount) },
                testTag = "settings_option_delete_account"
            )
            // Log out is offered only to a signed-in user; an unknown state counts as signed out.
            if (isLoggedIn.value == true) {
                // The click is tracked before the dialog opens, so it is recorded whether or not
                // the user goes on to confirm.
                ProfileOption(
                    icon = rememberVectorPainter(Icons.AutoMirrored.Filled.ExitToApp),
                    text = stringResource(Res.string.logout_confirm),
                    onClick = { tracker.trackLogoutOptionClick(); showLogout.value = true },
                    testTag = "settings_option_logout"
                )
            }
        }
    }

    // The dialog is composed only while the flag is true, and it leaves composition as soon as any
    // of its actions clears the flag.
    if (showLogout.value) {
        // The effect is keyed on Unit inside this branch. It leaves with the dialog and restarts
        // on the next open, so the impression is sent each time the dialog appears.
        LaunchedEffect(Unit) { tracker.trackLogoutImpression() }
        // Dismissing by back or by tapping outside is tracked as Cancel, the same as the cancel
        // button.
        AlertDialog(
            onDismissRequest = {
                tracker.trackLogoutClick("Cancel")
                showLogout.value = false
            },
            title = { StyledText(text = stringResource(Res.string.logout_confirm_title), style = { it.titleMedium }) },
            text = { StyledText(text = stringResource(Res.string.logout_confirm_subtitle), style = { it.bodyMedium }) },
            confirmButton = {
                TextButton(
                    onClick = {
                        // As the first commit's confirm (paywall/SwitchLambda's last kind): tracked, closed, then the logout.
                        tracker.trackLogoutClick("Confirm_logout")
                        showLogout.value = false
                        scope.launch {
                            // This call suspends until the session is cleared. If it throws, the
                            // success event and the navigation below are skipped.
                            tokenManager.logout()
                            // Success is reported only after logout returns, never on confirm
                            // alone.
                            tracker.trackLogoutSuccess()
                            // popUpTo(0) with inclusive removes every entry from the back stack.
                            // Pressing back from sign-in therefore cannot return to this page.
                            navController.navigate(Screen.Login) { popUpTo(0) { inclusive = true } }
                        }
                    },
                    modifier = Modifier.testTag("settings_logout_confirm")
                ) { StyledText(text = stringResource(Res.string.logout_confirm), style = { it.bodyMedium }) }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        tracker.trackLogoutClick("Cancel")
                        showLogout.value = false
                    },
                    modifier = Modifier.testTag("settings_logout_cancel")
                ) { StyledText(text = stringResource(Res.string.logout_cancel), style = { it.bodyMedium }) }
            }
        )
    }
}

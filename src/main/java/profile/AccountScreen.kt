package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import analytics.screens.SettingsTracker
import analytics4.AnalyticsTracker
import app.profile.AccountViewModel
import app.strings.Res
import app.strings.delete_account_agree
import app.strings.delete_account_confirm
import app.strings.delete_account_info_first
import app.strings.delete_account_info_second
import app.strings.delete_account_title
import app.strings.keep_account
import app.theme.LocalAppTheme
import app.ui6.LoadingState
import com.fennevia.common.analytics.CurrentScreenHolder
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import text.StyledText

/**
 * The delete-account page: what deleting removes, a consent checkbox, and keep / delete buttons.
 * Delete runs only with consent and while no delete is running; once the backend has deleted the
 * account and the tokens are cleared, [onAccountDeleted] runs (the graph opens sign-in with the
 * back stack cleared). A failed delete leaves the user signed in on this page. Closing or keeping
 * the account is tracked as the delete dialog's Cancel (the decompiled app/profile2/DispatchingAction
 * case 0).
 */
@Composable
fun AccountScreen(
    onBack: () -> Unit,
    onAccountDeleted: () -> Unit,
    viewModel: AccountViewModel = koinViewModel(),
    analyticsTracker: AnalyticsTracker = koinInject(),
) {
    val colors = LocalAppTheme.current.colors
    val tracker = remember(analyticsTracker) { SettingsTracker(analyticsTracker, CurrentScreenHolder.previousScreen) }
    // The confirmation's impression, sent once when it shows.
    LaunchedEffect(Unit) { tracker.trackDeleteAccountImpression() }
    val event = viewModel.events.collectAsState()
    val isDeleting = event.value is LoadingState
    val agreed = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(16.dp)
            .testTag("profile_delete_account_sheet"),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Closing is ignored while the delete request runs.
            IconButton(
                onClick = { if (!isDeleting) { tracker.trackDeleteAccountClick("Cancel"); onBack() } },
                modifier = Modifier.size(32.dp).testTag("profile_delete_account_close_button")
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        StyledText(
            text = stringResource(Res.string.delete_account_title),
            style = { it.titleMedium },
            modifier = Modifier.testTag("profile_delete_account_sheet_delete_account_title")
        )
        StyledText(text = "\u2022 " + stringResource(Res.string.delete_account_info_first), style = { it.bodyMedium })
        StyledText(text = "\u2022 " + stringResource(Res.string.delete_account_info_second), style = { it.bodyMedium })
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = agreed.value,
                onCheckedChange = { agreed.value = it },
                enabled = !isDeleting,
                modifier = Modifier.testTag("profile_delete_account_agree_checkbox")
            )
            StyledText(text = stringResource(Res.string.delete_account_agree), style = { it.bodyMedium })
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(
                onClick = { tracker.trackDeleteAccountClick("Cancel"); onBack() },
                enabled = !isDeleting,
                modifier = Modifier.weight(1f).testTag("profile_delete_account_keep_button")
            ) {
                StyledText(text = stringResource(Res.string.keep_account), style = { it.bodyMedium })
            }
            Button(
                onClick = {
                    // Checked again here: a click delivered before recomposition disables the
                    // button cannot start a second delete or one without consent.
                    if (!isDeleting && agreed.value) viewModel.deleteAccount(onAccountDeleted)
                },
                enabled = agreed.value && !isDeleting,
                modifier = Modifier.weight(1f).testTag("profile_delete_account_confirm_button")
            ) {
                StyledText(text = stringResource(Res.string.delete_account_confirm), style = { it.bodyMedium }, color = colors.white)
            }
        }
    }
}

package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import analytics.screens.SettingsTracker
import analytics4.AnalyticsTracker
import app.localities.di.DeleteAccountSheetContent
import app.profile.AccountViewModel
import app.theme.LocalAppTheme
import app.ui6.LoadingState
import com.fennevia.common.analytics.CurrentScreenHolder
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The DeleteAccount route: the first commit's delete-account sheet content
 * ([DeleteAccountSheetContent]) over [AccountViewModel]. Delete runs only with consent and while no
 * delete is running; once the backend has deleted the account and the tokens are cleared,
 * [onAccountDeleted] runs (the graph opens sign-in with the back stack cleared). A failed delete
 * leaves the user signed in on this page. Closing or keeping the account is tracked as the delete
 * dialog's Cancel and ignored while the delete runs (the decompiled app/profile2/DispatchingAction
 * case 0).
 */
@Composable
fun AccountScreen(
    onBack: () -> Unit,
    onAccountDeleted: () -> Unit,
    viewModel: AccountViewModel = koinViewModel(),
    analyticsTracker: AnalyticsTracker = koinInject(),
) {
    val tracker = remember(analyticsTracker) { SettingsTracker(analyticsTracker, CurrentScreenHolder.previousScreen) }
    // The confirmation's impression, sent once when it shows.
    LaunchedEffect(Unit) { tracker.trackDeleteAccountImpression() }
    val event = viewModel.events.collectAsState()
    val isDeleting = event.value is LoadingState
    val agreed = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize().background(LocalAppTheme.current.colors.background),
        verticalArrangement = Arrangement.Bottom
    ) {
        DeleteAccountSheetContent(
            onDismiss = { if (!isDeleting) { tracker.trackDeleteAccountClick("Cancel"); onBack() } },
            // The consent box's ticks, as the first commit's app/dispatch7/DispatchFunction kind 18.
            onAgreeChange = { tracker.trackDeleteAccountClick(if (it) "checkbox_select" else "checkbox_deselect") },
            agreedState = agreed,
            isDeleting = isDeleting,
            onConfirmDelete = { viewModel.deleteAccount(onAccountDeleted) },
        )
    }
}

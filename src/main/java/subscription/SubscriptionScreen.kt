package subscription

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import analytics4.AnalyticsTracker
import app.components.ErrorScreen
import app.components.GenericError
import app.components.NoInternetError
import app.components.VideoPlayerView
import app.components.rememberVideoPlayer
import app.icons.BackArrowIcon
import app.membership.MembershipCancelStep
import app.membership.MembershipManageData
import app.strings.Res
import app.strings.back
import app.strings.something_went_wrong
import app.theme.AppTheme
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ErrorSource
import app.ui6.LoadingState
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import paywall3.PaywallViewModel as MembershipManageViewModel
import text.AppText

/**
 * The membership manage page (the Subscription route): the backend's header and widgets, and the
 * cancel link that walks through the cancel flow's steps (retention video, then the confirm
 * dialog) before the cancel request. [sourceScreen] and [analytics] name the opener for the
 * membership events of app.membership.MembershipAnalytics (page load, cancel CTA, cancel popup,
 * retention video impression), which stands in the tree but is out of the build (its EventBuilder,
 * Membership and CloseableUtils names and CamAnalyticsTracker's trackImpression/trackClick don't
 * resolve yet): the events are sent once it compiles.
 */
@Composable
fun SubscriptionScreen(
    navController: NavController,
    sourceScreen: String?,
    viewModel: MembershipManageViewModel? = null,
    analytics: AnalyticsTracker? = null,
) {
    val vm = viewModel ?: koinViewModel<MembershipManageViewModel>()
    val uiState by vm.state.collectAsState()
    val step by vm.selected.collectAsState()
    val isLoading by vm.processing.collectAsState()
    val data = (uiState as? ApiStateSuccess<*>)?.data as MembershipManageData?
    val context = LocalContext.current
    val failedMessage = stringResource(Res.string.something_went_wrong)
    // A cancel that went through reloads the page (it then shows the cancelled membership); a
    // failed one is told in a toast.
    LaunchedEffect(vm) {
        vm.eventFlow.collect { result ->
            if (result is ApiStateSuccess<*>) {
                vm.retry()
            } else {
                val message = (result as? BackendError)?.message?.takeIf { it.isNotBlank() } ?: failedMessage
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    val retentionStep = step?.takeIf { it.type == "retention_video" }
    val confirmStep = step?.takeIf { it.type == "confirm_dialog" }
    // While the retention step shows, back closes it instead of leaving the page.
    BackHandler(enabled = retentionStep != null) { vm.selectStep(null) }

    val background = data?.pageConfig?.backgroundColor?.let { hex ->
        runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrNull()
    } ?: AppTheme.palette.background
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .statusBarsPadding()
            .testTag("paywall_membership_screen"),
    ) {
        MembershipHeader(
            title = data?.header?.title?.takeIf { it.isNotBlank() } ?: "",
            onBack = {
                if (retentionStep != null) vm.selectStep(null) else navController.popBackStack()
            },
        )
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            if (retentionStep != null) {
                RetentionStep(retentionStep, onProceed = { vm.advance(retentionStep) })
            } else {
                when (val state = uiState) {
                    is LoadingState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = AppTheme.palette.primary)
                    }
                    is BackendError -> ErrorScreen(
                        mode = if (state.type == ErrorSource.NETWORK) NoInternetError else GenericError(state.message),
                        onRetry = { vm.retry() },
                    )
                    else -> if (data != null) MembershipManageContent(data, onCancelClick = { vm.startCancel() })
                }
            }
            if (isLoading) {
                // Blocks taps while the cancel request runs.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.2f))
                        .clickable(remember { MutableInteractionSource() }, null) {},
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = AppTheme.palette.primary)
                }
            }
        }
    }
    if (confirmStep != null) {
        Dialog(onDismissRequest = { vm.popupState.value = null }) {
            MembershipConfirmDialog(
                confirmStep,
                onConfirmCancel = { vm.advance(confirmStep) },
                onKeepPlan = { vm.popupState.value = null },
                onDismiss = { vm.popupState.value = null },
            )
        }
    }
}

/**
 * The cancel flow's confirm step (paywall2/MembershipConfirmDialog case 0): a tap outside the card
 * dismisses; the card holds the step's title and body, then the cancel and keep-plan buttons side by side.
 */
@Composable
private fun MembershipConfirmDialog(step: MembershipCancelStep, onConfirmCancel: () -> Unit, onKeepPlan: () -> Unit, onDismiss: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                // taps on the card stay on it
                .clickable(remember { MutableInteractionSource() }, null) {}
                .background(AppTheme.palette.surface, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .testTag("paywall_membership_confirm_dialog"),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
                AppText(text = step.title ?: "", style = { it.titleMedium }, color = AccentRedColor, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
                AppText(text = step.body ?: "", style = { it.bodyMedium }, color = AccentRedColor, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // the second flag tells the buttons apart: false for the cancel action, true for keep plan
                LinkButton(step.confirmCta ?: "", false, onConfirmCancel, Modifier.weight(1f).testTag("paywall_membership_confirm_cancel"))
                LinkButton(step.keepCta ?: "", true, onKeepPlan, Modifier.weight(1f).testTag("paywall_membership_keep_plan"))
            }
        }
    }
}

// paywall2/PaywallScreens.kt's AccentRedColor
private val AccentRedColor = Color(0xFFE13A44)

@Composable
private fun LinkButton(text: String, keepPlan: Boolean, onClick: () -> Unit, modifier: Modifier) {
    AppButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        variant = if (keepPlan) ButtonVariant.Primary else ButtonVariant.SecondaryOutline,
        size = ButtonSizeDp.LG_48,
        content = ButtonContent.TextOnly,
    )
}

@Composable
private fun MembershipHeader(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(50))
                .clickable(onClick = onBack)
                .testTag("paywall_membership_back"),
            contentAlignment = Alignment.Center,
        ) {
            Icon(BackArrowIcon, contentDescription = stringResource(Res.string.back), modifier = Modifier.size(20.dp))
        }
        AppText(text = title, style = { it.titleMedium }, color = AppTheme.palette.textPrimary, modifier = Modifier.testTag("paywall_membership_title"))
    }
}

/** The page's widgets, then the cancel link when the page has a cancel flow and link text. */
@Composable
private fun MembershipManageContent(data: MembershipManageData, onCancelClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(top = 20.dp, bottom = 16.dp),
        ) {
            for (element in data.widgets) {
                element.RenderElement(Modifier, null, null, { _, _ -> }, { _, _ -> })
            }
        }
        val cancelCta = data.footer?.cancelCta?.takeIf { data.cancelFlow != null && !it.text.isNullOrBlank() }
        if (cancelCta != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .height(44.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(enabled = cancelCta.enabled, onClick = onCancelClick)
                    .testTag("paywall_membership_cancel_link"),
                contentAlignment = Alignment.Center,
            ) {
                AppText(text = cancelCta.text ?: "", style = { it.labelLarge }, color = AppTheme.palette.error)
            }
        }
    }
}

/**
 * The retention step: its title, the step's video (videoUrl) in the app's video player, and the
 * proceed button that goes on to the next step.
 */
@Composable
private fun RetentionStep(step: MembershipCancelStep, onProceed: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag("paywall_membership_retention"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        AppText(text = step.title ?: "", style = { it.titleMedium }, color = AppTheme.palette.textPrimary)
        val videoUrl = step.videoUrl?.takeIf { it.isNotBlank() }
        if (videoUrl != null) {
            VideoPlayerView(rememberVideoPlayer(), videoUrl, Modifier.weight(1f).fillMaxWidth().testTag("paywall_membership_retention_video"), fitVideoAspectRatio = true)
        } else {
            Spacer(Modifier.weight(1f))
        }
        AppButton(
            text = step.proceedCta ?: "",
            onClick = onProceed,
            modifier = Modifier.fillMaxWidth().testTag("paywall_membership_retention_proceed"),
            variant = ButtonVariant.SecondaryOutline,
            size = ButtonSizeDp.LG_48,
            content = ButtonContent.TextOnly,
        )
    }
}

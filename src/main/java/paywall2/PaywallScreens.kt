/*
 * Jetpack Compose UI for the membership manage page and its cancel flow. MembershipManageScreen
 * reads three view-model flows: page state, the selected cancel step and a processing flag. It
 * draws the header and then either the retention video step or the loaded widgets with a cancel
 * link. It dims the page with a spinner while processing, and it shows the confirm dialog when the
 * selected step is a confirm step. Taps go back to the view model through startCancel, advance and
 * selectStep, and a collected event flow reports the cancel result, which leads to a reload or a
 * toast. One MembershipEventTracker is shared by the screen, MembershipScreenEffects and the
 * retention step, and MembershipScreenEffects stamps the screen's start time in an effect declared
 * before the one that reports page loads.
 */
package paywall2

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import analytics4.AnalyticsTracker as AnalyticsManager
import app.components.renderApiStateWithRetry
import app.icons.BackArrowIcon
import app.membership.MembershipCancelCta
import app.membership.MembershipCancelData
import app.membership.MembershipCancelStep
import app.membership.MembershipAnalytics as MembershipEventTracker
import app.membership.MembershipManageData
import app.navigation2.MediaComponent as MediaData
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
import app.ui6.DownloadState
import app.ui6.ScreenNameResolver
import com.a4b.cam.constants.Action
import com.fennevia.common.analytics.CurrentScreenHolder
import org.koin.compose.koinInject
import app.util2.AppHelpers as ColorParser
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import paywall.mediaWidget
import paywall.model.GenericMediaWidgetV0
import paywall.model.MembershipStatusRowV0
import paywall.model.MembershipStatusWidgetV0
import paywall3.PaywallViewModel as MembershipManageViewModel
import text.AppText

/* ----------------------------- colors ----------------------------- */
val TextPrimaryColor = Color(4280099109L)

/**
 * Packed ARGB longs, one colour per constant; the ones below are referenced by the composables
 * further down.
 */
val SecondaryTextColor = Color(4280428331L)

/**
 * Red for the confirm dialog's title and body, the cancel link text and the retention proceed
 * text.
 */
val AccentRedColor = Color(4292950596L)

/**
 * Only the retention proceed button's 1dp outline uses this.
 */
val AccentRedBorderColor = Color(4291638590L)

/**
 * Fill or border of OptionChip, and the colour of the processing spinner.
 */
val PrimaryRedColor = Color(4292425280L)

/**
 * Line drawn above a status widget when its showDivider flag is set.
 */
val DividerColor = Color(4291941851L)

/**
 * Page background used when pageConfig has no parseable colour.
 */
val DefaultBackgroundColor = Color(4294899177L)

/* ----------------------------- bullet line ----------------------------- */
// Row with an empty leading text, a spacer and the line itself.
@Composable
fun BulletRow(text: String) {
    Row(modifier = Modifier.padding(start = 6.dp)) {
        // The leading text is empty, so the line's visible indent comes from the 6dp start padding
        // plus the 6dp spacer, 12dp in all.
        AppText(text = "", style = { it.bodyMedium }, color = TextPrimaryColor)
        Spacer(Modifier.width(6.dp))
        AppText(text = text, style = { it.bodyMedium }, color = TextPrimaryColor)
    }
}

/* ----------------------------- confirm dialog ----------------------------- */
// The cancel flow's confirm step (MembershipConfirmDialog case 0): a tap outside the card
// dismisses; the card holds the step's title and body, then the cancel and keep-plan buttons.
@Composable
fun ConfirmCancelDialog(
    step: MembershipCancelStep,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onAction: (String) -> Unit,
) {
    // Any dismiss request the Dialog raises reports "back"; the screen handles every onAction
    // string alike, logging DISMISS and clearing the step.
    Dialog(onDismissRequest = { onAction("back") }) {
        // The full-width box around the card turns taps beside it into an "outside" action, so
        // those also dismiss.
        Box(
            modifier = Modifier.fillMaxWidth().clickable { onAction("outside") },
            contentAlignment = Alignment.Center,
        ) {
            // The first 16dp horizontal padding, applied before the background, acts as a margin;
            // the padding after the background spaces the content inside the card.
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
                    // A null title or body still lays out as an empty, full-width text.
                    AppText(text = step.title ?: "", style = { it.titleMedium }, color = AccentRedColor, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
                    AppText(text = step.body ?: "", style = { it.bodyMedium }, color = AccentRedColor, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each button takes weight 1f, so the two split the row equally whatever their
                    // labels; a null CTA text gives an empty button that still works.
                    DialogButton(step.confirmCta ?: "", false, onConfirm, Modifier.weight(1f).testTag("paywall_membership_confirm_cancel"))
                    DialogButton(step.keepCta ?: "", true, onCancel, Modifier.weight(1f).testTag("paywall_membership_keep_plan"))
                }
            }
        }
    }
}

// the second flag tells the buttons apart: false for the cancel action, true for keep plan
@Composable
private fun DialogButton(text: String, keepPlan: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // Keep plan gets the filled Primary variant and the cancel action gets the outlined one; both
    // use the same 48dp, text-only size.
    AppButton(
        text = text,
        onClick = onClick,
        modifier = modifier,
        variant = if (keepPlan) ButtonVariant.Primary else ButtonVariant.SecondaryOutline,
        size = ButtonSizeDp.LG_48,
        content = ButtonContent.TextOnly,
    )
}

/* ----------------------------- option chip ----------------------------- */
@Composable
fun OptionChip(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // The clip comes before the background and clickable, so the fill and the press ripple both
    // follow the 4dp corners.
    val shape = RoundedCornerShape(4.dp)
    val accent = PrimaryRedColor
    // Selected chips are filled, others only get a border.
    Box(
        modifier = modifier
            .height(40.dp)
            .clip(shape)
            .then(if (selected) Modifier.background(accent, shape) else Modifier.border(1.dp, accent, shape))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text is white on the filled selected chip and the accent colour on the bordered one,
        // cut to a single line.
        AppText(text = text, style = { it.labelLarge }, color = if (selected) Color.White else accent, maxLines = 1)
    }
}

/* ----------------------------- manage content ----------------------------- */
@Composable
fun MembershipManageContent(data: MembershipManageData, onCancelClick: () -> Unit) {
    // The inner list takes weight 1f, so it gets the height left after the cancel link and the
    // link stays below the scrolling area.
    Column(modifier = Modifier.fillMaxSize()) {
        // Scrollable list of widgets filling the remaining height.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(top = 20.dp, bottom = 16.dp),
        ) {
            for (element in data.widgets) {
                // Each widget gets a plain Modifier, two nulls and two callbacks that ignore both
                // arguments, so widget events on this page do nothing here.
                element.RenderElement(Modifier, null, null, { _, _ -> }, { _, _ -> })
            }
        }
        // The cancel link is shown only when a cancel flow exists and the link text is not blank.
        val cancelCta: MembershipCancelCta? = data.footer?.cancelCta
            ?.takeIf { data.cancelFlow != null && !it.text.isNullOrBlank() }
        if (cancelCta != null) {
            // A disabled CTA is still drawn but ignores taps; its 44dp height with 24dp vertical
            // padding reserves 92dp under the list.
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
                // A CTA only gets here with non-blank text, so the empty fallback is never shown.
                AppText(text = cancelCta.text ?: "", style = { it.labelLarge }, color = AccentRedColor)
            }
        }
    }
}

/* ----------------------------- screen ----------------------------- */
// The membership manage page (the Subscription route): the backend's header and widgets, and the
// cancel link that walks through the cancel flow's steps (retention video, then the confirm
// dialog) before the cancel request.
@Composable
fun MembershipManageScreen(
    navController: NavController,
    sourceScreen: String?,
    viewModel: MembershipManageViewModel? = null,
    analytics: AnalyticsManager? = null,
) {
    // Explicitly passed view model and analytics win; Koin supplies them only when the arguments
    // are null.
    val vm = viewModel ?: koinViewModel<MembershipManageViewModel>()
    val tracker = analytics ?: koinInject<AnalyticsManager>()
    val uiState by vm.state.collectAsState()
    val cancelStep by vm.selected.collectAsState()
    val isLoading by vm.processing.collectAsState()
    // Null unless the state is ApiStateSuccess, so everything that reads data below falls back
    // while loading or after an error.
    val data = (uiState as? ApiStateSuccess<*>)?.data as MembershipManageData?
    // Screen name for analytics: explicit source, else current destination, else the previous screen.
    val screenName = remember {
        // Computed once, since remember has no keys; later destination changes don't alter the
        // name reported for this screen.
        sourceScreen ?: navController.currentDestination?.let { ScreenNameResolver.resolveScreenName(it) }
            ?: CurrentScreenHolder.previousScreen
    }
    // The tracker object is rebuilt only if the analytics instance changes, and its screen-name
    // lambda returns the remembered value.
    val events = remember(tracker) { MembershipEventTracker(tracker) { screenName } }
    // Page-load events follow uiState; the lambda reads the membership when an event fires, not
    // now.
    MembershipScreenEffects(events, uiState) { vm.getMembership() }
    val context = LocalContext.current
    // Resolved during composition because stringResource is composable and can't be called from
    // the effect's coroutine below.
    val actionMessage = stringResource(Res.string.something_went_wrong)
    // A cancel that went through reloads the page (it then shows the cancelled membership); a
    // failed one is told in a toast.
    LaunchedEffect(vm) {
        // Collects for as long as this screen stays composed; a new vm instance restarts the
        // collection.
        vm.eventFlow.collect { result ->
            val source = vm.cancelFrom?.type.orEmpty()
            // A success is logged with the membership read before the reload and the returned
            // membership, status and validTill; retry then reloads the page.
            if (result is ApiStateSuccess<*>) {
                val done = result.data as? MembershipCancelData
                events.trackCancelSuccess(vm.getMembership(), done?.membership, done?.status, done?.validTill, source)
                vm.retry()
            } else {
                // Only a BackendError with a non-blank message is shown as is; a blank one, such
                // as " ", or any other result type gets the generic string.
                val message = (result as? BackendError)?.message?.takeIf { it.isNotBlank() } ?: actionMessage
                events.trackCancelFailure(vm.getMembership(), message, source)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    // The step's type string picks the UI; a selected step of any other type shows neither the
    // video nor the dialog.
    val retentionStep = cancelStep?.takeIf { it.type == "retention_video" }
    val confirmStep = cancelStep?.takeIf { it.type == "confirm_dialog" }
    // While the retention step shows, back closes it instead of leaving the page.
    BackHandler(enabled = retentionStep != null) { vm.selectStep(null) }

    // Page background from the config, falling back to the default when missing or unspecified.
    val backgroundColor = data?.pageConfig?.backgroundColor
        ?.let { ColorParser.parseColor(it) }
        ?.takeIf { it != Color.Unspecified } ?: DefaultBackgroundColor
    // The background goes on before the inset padding, so the colour also fills behind the status
    // and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .statusBarsPadding()
            .navigationBarsPadding()
            .testTag("paywall_membership_screen"),
    ) {
        // A missing or blank header title gives an empty title text.
        val title = data?.header?.title?.takeIf { it.isNotBlank() } ?: ""
        // The header's back arrow behaves like the system back: it first closes an open retention
        // step, and only otherwise pops the page.
        MembershipHeader(title) {
            if (retentionStep != null) vm.selectStep(null) else navController.popBackStack()
        }
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // The retention step replaces the loaded content completely; the header stays.
            if (retentionStep != null) {
                // Proceed logs the cancel CTA with true and the proceed text before advancing; any
                // media event re-selects this same step.
                RetentionVideoStep(
                    retentionStep,
                    events,
                    { vm.getMembership() },
                    onProceed = {
                        events.trackCancelCta(vm.getMembership(), true, retentionStep.proceedCta)
                        vm.advance(retentionStep)
                    },
                    onVideoEvent = { vm.selectStep(retentionStep) },
                )
            } else {
                // Loading and error states are drawn by renderApiStateWithRetry, whose retry calls
                // vm.retry; the cancel link logs with false and its own text, then starts the
                // cancel flow.
                renderApiStateWithRetry(uiState, { vm.retry() }, Color.Unspecified) { loaded ->
                    MembershipManageContent(loaded as MembershipManageData, onCancelClick = {
                        events.trackCancelCta(vm.getMembership(), false, loaded.footer?.cancelCta?.text)
                        vm.startCancel()
                    })
                }
            }
            // Dimmed overlay with a progress indicator while an action is running.
            if (isLoading) {
                // Declared after the content in the same Box, so it draws on top; its
                // indication-free clickable swallows taps meant for the page while an action runs.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.2f))
                        .clickable(remember { MutableInteractionSource() }, null) {},
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = PrimaryRedColor)
                }
            }
        }
    }
    // The dialog sits outside the page Column, so it is composed over whichever content is
    // showing.
    if (confirmStep != null) {
        // Keyed on the step, so the impression is logged once for each distinct confirm step, not
        // on every recomposition.
        LaunchedEffect(confirmStep) {
            events.trackCancelPopup(Action.IMPRESSION, vm.getMembership(), confirmStep) {}
        }
        // Confirm and keep both log CLICK; confirm advances the flow, while keep and any dismiss
        // clear the step so the page shows again.
        ConfirmCancelDialog(
            confirmStep,
            onConfirm = {
                events.trackCancelPopup(Action.CLICK, vm.getMembership(), confirmStep) {}
                vm.advance(confirmStep)
            },
            onCancel = {
                events.trackCancelPopup(Action.CLICK, vm.getMembership(), confirmStep) {}
                vm.selectStep(null)
            },
            onAction = {
                events.trackCancelPopup(Action.DISMISS, vm.getMembership(), confirmStep) {}
                vm.selectStep(null)
            },
        )
    }
}

/* ----------------------------- status widget ----------------------------- */
@Composable
fun MembershipStatusWidget(widget: MembershipStatusWidgetV0, modifier: Modifier) {
    // Top to bottom: an optional divider, a header and benefit notes, then label and value rows.
    Column(modifier = modifier.fillMaxWidth().testTag("paywall_membership_status_widget")) {
        val rows = widget.rows
        val statusChip = widget.statusChip
        val title = widget.title
        val notes = widget.benefits
        if (widget.showDivider) {
            HorizontalDivider(thickness = 1.dp, color = DividerColor)
            Spacer(Modifier.height(20.dp))
        }
        // True if the title has text or a chip exists; a title of "" with no chip gives false, so
        // no header row is drawn.
        val hasHeader = !(title.isNullOrBlank() && statusChip == null)
        if (hasHeader || notes.isNotEmpty()) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (hasHeader) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // A null title with a chip still lays out an empty text taking weight 1f,
                        // which pushes the chip to the end.
                        AppText(text = title ?: "", style = { it.titleMedium }, color = TextPrimaryColor, modifier = Modifier.weight(1f))
                        if (statusChip != null) {
                            Spacer(Modifier.width(8.dp))
                            StatusChip(statusChip.text, statusChip.textColor, statusChip.bgColor)
                        }
                    }
                }
                for (note in notes) {
                    BulletRow(note)
                }
            }
        }
        if (rows.isNotEmpty()) {
            if (hasHeader || notes.isNotEmpty()) {
                // The gap depends on what sits above the rows: 20dp after notes, 12dp after only a
                // header, and none when neither is drawn.
                Spacer(Modifier.height(if (notes.isNotEmpty()) 20.dp else 12.dp))
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (row: MembershipStatusRowV0 in rows) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // The label takes the spare width, so each value lines up at the end with
                        // at least 12dp before it.
                        AppText(text = row.label, style = { it.bodyMedium }, color = TextPrimaryColor, modifier = Modifier.weight(1f))
                        Spacer(Modifier.width(12.dp))
                        AppText(text = row.value, style = { it.bodyMedium }, color = TextPrimaryColor)
                    }
                }
            }
        }
    }
}

/* ----------------------------- header ----------------------------- */
@Composable
fun MembershipHeader(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 40dp back button takes its accessibility description from the string resources.
        IconButton(onClick = onBack, modifier = Modifier.size(40.dp).testTag("paywall_membership_back_button")) {
            Icon(BackArrowIcon, contentDescription = stringResource(Res.string.back))
        }
        // Long titles are cut to one line.
        AppText(text = title, style = { it.titleMedium }, color = TextPrimaryColor, maxLines = 1, modifier = Modifier.testTag("paywall_membership_title"))
    }
}

/* ----------------------------- retention video ----------------------------- */
// The retention step: the step's video in the paywall's media widget, and the proceed button
// that goes on to the next step. A step without a video draws nothing.
@Composable
fun RetentionVideoStep(
    step: MembershipCancelStep,
    events: MembershipEventTracker,
    membership: () -> app.membership.MembershipState,
    onProceed: () -> Unit,
    onVideoEvent: () -> Unit,
) {
    val videoUrl = step.videoUrl ?: return
    // The media widget model is rebuilt only when the URL changes, so recompositions reuse the
    // same instance.
    val mediaWidget = remember(videoUrl) { GenericMediaWidgetV0(MediaData(videoUrl, "video")) }
    // The video impression is logged once per URL, using the membership read when the effect runs.
    LaunchedEffect(videoUrl) { events.trackVideoImpression(membership(), videoUrl, null) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp)
            .testTag("paywall_membership_retention_video"),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The video area takes all height left after the 44dp proceed button and the 10dp spacing.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(Color(4279111182L)),
            contentAlignment = Alignment.Center,
        ) {
            // Every media callback ignores its two arguments and calls onVideoEvent.
            mediaWidget(mediaWidget, Modifier, { _, _ -> onVideoEvent() })
        }
        // Proceed is a bordered text button; a null proceedCta still leaves it tappable with no
        // label.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AccentRedBorderColor, RoundedCornerShape(8.dp))
                .clickable(onClick = onProceed)
                .testTag("paywall_membership_retention_proceed"),
            contentAlignment = Alignment.Center,
        ) {
            AppText(text = step.proceedCta ?: "", style = { it.labelLarge }, color = AccentRedColor)
        }
    }
}

/* ----------------------------- status chip ----------------------------- */
@Composable
fun StatusChip(label: String, textColor: String?, backgroundColor: String?) {
    // Colors come as text; unspecified or missing values fall back to defaults.
    val background = backgroundColor?.let { ColorParser.parseColor(it) }?.takeIf { it != Color.Unspecified } ?: Color(4278745429L)
    // Missing or unparseable text colours fall back to white.
    val foreground = textColor?.let { ColorParser.parseColor(it) }?.takeIf { it != Color.Unspecified } ?: Color.White
    // The fixed 20dp height keeps chips the same size whatever the label's font metrics.
    Box(
        modifier = Modifier
            .height(20.dp)
            .background(background, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppText(text = label, style = { it.labelSmall }, color = foreground, maxLines = 1)
    }
}

/* ----------------------------- screen effects ----------------------------- */
// Page load time counts from the screen's opening; the page's load (or failure) is reported once
// its state arrives.
@Composable
fun MembershipScreenEffects(
    events: MembershipEventTracker,
    state: DownloadState?,
    membership: () -> app.membership.MembershipState,
) {
    // The Unit key runs this once for each time the screen enters composition, marking a monotonic
    // start that page-load timing can measure from.
    LaunchedEffect(Unit) {
        events.screenStartTime = kotlin.time.TimeSource.Monotonic.markNow()
    }
    // Reruns whenever the state object changes: a success logs SUCCESS with the membership, a
    // BackendError logs FAILED with no membership, and loading or null logs nothing.
    LaunchedEffect(state) {
        when (state) {
            is ApiStateSuccess<*> -> events.trackPageLoad(Action.SUCCESS, membership()) {}
            is BackendError -> events.trackPageLoad(Action.FAILED, null) {}
            else -> {}
        }
    }
}

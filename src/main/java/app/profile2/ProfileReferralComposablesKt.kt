/*
 * Builds the referral screen: a header with a back button, then a body chosen from the view
 * model's referral state, which shows a loader, the referral content, or an error view with retry.
 * On success the content lays out a hero card with bullet steps and share actions, an optional
 * stats row and optional bonus tier cards, all driven by the loaded referral data. The contacts
 * action checks the READ_CONTACTS permission first. When that permission is missing, it moves
 * through a bottom sheet, then the system permission request, then navigation to the contacts
 * list, and tracks each step through PermissionAnalytics. The WhatsApp action builds a share
 * request held in state, which shows a share sheet until it is dismissed. The icons at the end are
 * drawn on canvases and sized from their own bounds.
 */
package app.profile2

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import analytics4.AnalyticsTracker
import analytics4.PermissionAnalytics
import app.contacts.ContactsPermissionSheetContent
import text.StyledText
import app.icons.BackArrowIcon
import image.RemoteImage as ReferralBonusCardImage
import androidx.navigation.NavController
import app.playback.ShareRequest as SharingRequest
import profile.response.ReferralBonusCard
import profile.response.ReferralContactsPermissionSheet
import profile.response.ReferralData as ReferralData2
import profile.response.ReferralInviteCta as ReferralLazySerializer
import profile.response.ReferralUserProperty
import app.profile.ReferralViewModel
import app.share.ShareBottomSheet as ShareSheet
import app.strings.Res
import app.strings.back
import app.strings.referral_flag
import app.strings.referral_title
import app.theme.ThemeHolder
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.components.GenericError as BackendError
import app.components.ErrorMode as ErrorSource
import app.components.ErrorScreen as ErrorView
import app.components.NoInternetError as NetworkErrorSource
import app.ui.modifier.noRippleClickable
import app.ui6.ApiStateSuccess
import app.ui6.BackendError as ErrorMessage
import app.ui6.ErrorType
import app.ui6.LoadingState
import app.ui6.RequestContactsPermission
import androidx.compose.foundation.layout.statusBarsPadding
import com.fennevia.common.navigation.Screen

/**
 * Lays out one bonus tier as a 64dp cropped image beside a title and subtitle that take the
 * remaining width; a null title or subtitle renders as empty text.
 */
@Composable
private fun BonusTierCard(card: ReferralBonusCard) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .border(1.dp, Color(0xFFF3F4F6), RoundedCornerShape(12.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment     = Alignment.CenterVertically
    ) {
        ReferralBonusCardImage(
            url                = card.imageUrl,
            contentDescription = card.title,
            modifier           = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)).testTag("profile_bonus_tier_card_image"),
            contentScale       = ContentScale.Crop
        )
        Column(
            modifier            = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            StyledText(
                text  = card.title ?: "",
                style = TextStyle(fontSize = 21.sp, fontWeight = FontWeight.W700),
                modifier = Modifier.testTag("profile_bonus_tier_card_title"),
                color = Color(0xFF374151)
            )
            // Strips anything shaped like a markup tag, then turns the two-character sequence
            // backslash-n into a real line break, so "Get <b>more</b>\\nnow" becomes "Get more"
            // above "now".
            StyledText(
                text  = (card.subtitle ?: "").replace(Regex("<[^>]+>"), "").replace("\\n", "\n"),
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W400, letterSpacing = (-0.24).sp),
                modifier = Modifier.testTag("profile_bonus_tier_card_n"),
                color = Color(0xFF6B7280)
            )
        }
    }
}

/**
 * Shows a section title over the tier cards in list order, with 16dp between cards; an empty list
 * leaves just the title.
 */
@Composable
private fun BonusTiersSection(title: String, cards: List<ReferralBonusCard>) {
    Column(
        modifier            = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        StyledText(text = title,
            style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W700),
            modifier = Modifier.testTag("profile_bonus_tiers_section_title"),
            color = Color(0xFF22272B)
        )
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            cards.forEach { card -> BonusTierCard(card) }
        }
    }
}

/**
 * Draws a tick icon beside the text, top-aligned and padded 8dp down from the top of the row, so
 * longer text wraps under the text column and not under the icon.
 */
@Composable
private fun BulletRow(number: String?, text: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment     = Alignment.Top
    ) {
        TickCircleIcon(modifier = Modifier.padding(top = 8.dp).testTag("profile_bullet_row_tick_circle_icon"))
        StyledText(text = text,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W400),
            modifier = Modifier.testTag("profile_referral_screen_bullet_row_text"),
            color = Color(0xFF240D05)
        )
    }
}

/**
 * Draws a plus sign: a filled circle in the theme's primary colour with two white lines crossing
 * at its centre.
 */
@Composable
private fun AddIconCanvas(modifier: Modifier) {
    val primaryColor = ThemeHolder.colors.primary
    Canvas(
        modifier = modifier
            .size(14.dp)
            .testTag("profile_contacts_add_icon_canvas")
    ) {
        // Background circle
        drawCircle(color = primaryColor)
        // Each line spans half the shorter side, centred; on a 40 px canvas lineLength is 20 and
        // halfLine 10, so each line runs from 10 px before the centre to 10 px after it. The
        // stroke width of 4 is in pixels, not dp, so the lines look thinner on denser screens.
        val lineLength = size.minDimension * 0.5f
        val centerX    = center.x
        val centerY    = center.y
        val halfLine   = lineLength / 2
        // Horizontal white line
        drawLine(
            color       = Color.White,
            start       = Offset(centerX - halfLine, centerY),
            end         = Offset(centerX + halfLine, centerY),
            strokeWidth = 4f,
            cap         = StrokeCap.Round
        )
        // Vertical white line
        drawLine(
            color       = Color.White,
            start       = Offset(centerX, centerY - halfLine),
            end         = Offset(centerX, centerY + halfLine),
            strokeWidth = 4f,
            cap         = StrokeCap.Round
        )
    }
}

/**
 * Wraps ContactsPermissionSheetContent in a modal sheet; allowing calls onConfirm and any dismiss
 * request calls onDismiss, so the caller alone decides when the sheet leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PermissionBottomSheet(
    sheet           : ReferralContactsPermissionSheet?,
    onConfirm       : () -> Unit,
    onDismiss       : () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to its full height instead of stopping
    // at a partial height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier         = Modifier.statusBarsPadding().testTag("profile_contacts_permission_bottom_sheet_sheet"),
        sheetState       = sheetState,
        shape            = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor   = Color.White,
        dragHandle       = { BottomSheetDefaults.DragHandle() }
    ) {
        // sheet may be null and is passed through unchanged.
        ContactsPermissionSheetContent(sheet = sheet, onAllow = onConfirm)
    }
}

/**
 * Stacks three layers in one box: a gradient background with a title band, the bullets and action
 * buttons, and the flag image drawn last so it sits on top.
 */
@Composable
private fun HeroCard(
    title          : String,

    lottieContent  : ArrayList<Pair<String?, String>>,
    buttonContent  : List<ReferralLazySerializer>,
    imageUrl       : String,

    onContactsShare: () -> Unit,
    onWhatsAppShare: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.verticalGradient(listOf(Color(0xFFFEF5E9), Color(0xFFFCCF9A)))),
        contentAlignment = Alignment.TopStart
    ) {
        // The title band covers 78dp to 146dp from the card's top; it is placed with an offset, so
        // it takes no space from the column below and only overlaps it visually.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .offset(y = 78.dp)
                .height(68.dp)
                .background(Color(0xFFFEF5E9))
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            StyledText(title, style = TextStyle(fontWeight = FontWeight.Bold, fontSize = 24.sp), modifier = Modifier.testTag("profile_hero_card_title"), color = Color(0xFFAF4318))
        }

        Column(
            modifier            = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // 16dp of padding plus this 130dp spacer plus 16dp of spacing put the first bullet at
            // 162dp, just below the title band's 146dp bottom edge.
            Spacer(modifier = Modifier.height(130.dp))

            if (lottieContent.isNotEmpty()) {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    lottieContent.forEach { item ->
                        BulletRow(item.first, item.second)
                    }
                }
            }

            // Actions appear in list order; only the types CONTACTS_SHARE and WHATSAPP_SHARE
            // render anything, any other type is skipped, and a null ctaText shows as empty text.
            buttonContent.forEach { item ->
                when (item.type) {
                    "CONTACTS_SHARE" -> {
                        // The contacts action is a text link with a plus icon rather than a
                        // button, clickable across the full width without a ripple.
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .noRippleClickable(onClick = onContactsShare)
                                .testTag("profile_referral_invite_cta")
                        ) {
                            StyledText(item.ctaText ?: "", style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium), modifier = Modifier.testTag("profile_hero_card_cta_text"), color = ThemeHolder.colors.primary)
                            Spacer(modifier = Modifier.width(8.dp))
                            AddIconCanvas(modifier = Modifier.testTag("profile_hero_card_add_icon"))
                        }
                    }
                    "WHATSAPP_SHARE" -> {
                        AppButton(
                            text     = item.ctaText ?: "",
                            onClick  = { onWhatsAppShare() },
                            modifier = Modifier.fillMaxWidth().testTag("profile_referral_whatsapp_share_button"),
                            variant  = ButtonVariant.Secondary,
                            size     = ButtonSizeDp.MD_40,
                            content  = ButtonContent.TextOnly
                        )
                    }
                }
            }
        }

        // The flag is 70dp tall, scaled to fill that height, and drawn over the top-left of the
        // gradient with an 8dp start inset.
        Image(
            painter            = painterResource(Res.drawable.referral_flag),
            contentDescription = null,
            modifier           = Modifier
                .align(Alignment.TopStart)
                .padding(start = 8.dp)
                .height(70.dp)
                .testTag("profile_hero_card_referral_flag_image"),
            contentScale       = ContentScale.FillHeight
        )
    }
}

/**
 * Holds the screen's UI state: showSheet and showRewards drive the contacts permission flow, and
 * shareCode drives the share sheet; each flag resets itself when its step ends.
 */
@Composable
private fun ReferralContent(data: ReferralData2, navController: NavController, tracker: AnalyticsTracker) {
    // The invite deeplink is the text shared through WhatsApp; a missing invite card or deeplink
    // gives an empty string.
    val shareText   = data.inviteCard?.deeplink ?: ""
    var shareCode by remember { mutableStateOf<SharingRequest?>(null) }
    var showSheet   by remember { mutableStateOf(false) }
    var showRewards by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Remembered per tracker, so a new PermissionAnalytics is built only when the tracker instance
    // changes.
    val permAnalytics = remember(tracker) { PermissionAnalytics(tracker) }
    // Builds trimmed key-value pairs for the share request and drops entries with a blank type or
    // text. For duplicate types the last value wins, so [("referrals", " 3 "), ("", "x")] gives
    // {"referrals": "3"}. The map is recomputed only when the property list changes.
    val userProps   = remember(data.userProperties) {
        data.userProperties
            .mapNotNull { p ->
                val k = p.propertyType?.trim().orEmpty()
                val v = p.text?.trim()?.toString().orEmpty()
                if (k.isNotEmpty() && v.isNotEmpty()) k to v else null
            }.toMap()
    }

    if (showSheet) {
        // Keyed on Unit, the impression fires once each time the sheet enters composition, since
        // hiding the sheet also removes the effect.
        LaunchedEffect(Unit) { permAnalytics.trackPermissionImpression("contacts", "Referral") }
        // Confirming tracks the allow click and swaps the sheet for the system permission request;
        // dismissing only hides the sheet and records no analytics.
        PermissionBottomSheet(
            sheet      = data.allowContactsPermissionSheet,
            onConfirm  = {
                permAnalytics.trackPermissionClick("contacts", "Referral", clickType = "allow")
                showSheet = false
                showRewards = true
            },
            onDismiss  = { showSheet = false }
        )
    }

    // Asks for the contacts permission once the sheet was confirmed
    if (showRewards) {
        // showRewards is cleared after either result, so the request leaves composition and a
        // later confirm asks again.
        RequestContactsPermission(onResult = { granted ->
            // Granted contacts open the referral contacts list.
            if (granted) {
                permAnalytics.trackPermissionSuccess("contacts", "Referral")
                navController.navigate(Screen.ReferralContacts)
            } else {
                // A denial is tracked with the reason "denied" and leaves the user on this screen.
                permAnalytics.trackPermissionFailed("contacts", "Referral", "denied")
            }
            showRewards = false
        })
    }

    // The body scrolls as one column, and each section appears only when its data is present.
    // Subtitles with null text are dropped before reaching the hero card, and their icon URL may
    // still be null.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // Hero — title, bullet steps, share buttons
        data.inviteCard?.let { card ->
            HeroCard(
                title = card.title ?: "",

                lottieContent   = card.subtitles.mapNotNullTo(ArrayList()) { e -> e.text?.let { txt -> e.iconUrl to txt } },
                buttonContent   = card.inviteCta,
                imageUrl        = shareText,

                // With the contacts permission already given the contacts list opens at once, else the sheet asks
                // first (the first commit's app/lanvomex/NavigationAction2.java, its last kind)
                onContactsShare = {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        // The permission is checked on each tap, so a permission granted outside
                        // the app skips the sheet.
                        navController.navigate(Screen.ReferralContacts)
                    } else {
                        showSheet = true
                    }
                },
                onWhatsAppShare = { shareCode = SharingRequest("referral", "whatsapp", "v1", "default", shareText, userProps, null) }
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Stats
        if (data.userProperties.isNotEmpty()) {
            // StatsCard receives the raw property list, so entries dropped from userProps because
            // of blank fields still appear here.
            StatsCard(data.userProperties)
            Spacer(modifier = Modifier.height(4.dp))
        }
        // Bonus tiers
        data.referralBonus?.let { bonus ->
            BonusTiersSection(title = bonus.title ?: "", cards = bonus.cards)
        }
        Spacer(modifier = Modifier.height(24.dp))
    }

    // Tapping the WhatsApp action stores a new SharingRequest carrying the deeplink and userProps.
    // The share sheet stays open while the request is non-null, and dismissing it clears the
    // request.
    shareCode?.let { request ->
        ShareSheet(request = request, onDismiss = { shareCode = null })
    }
}

/**
 * Reads the referral state from the view model and shows a fixed header above a body that follows
 * that state; the view model and tracker come from Koin unless the caller passes them in.
 */
@Composable
fun ReferralScreen(
    navController : NavController,
    viewModel     : ReferralViewModel = koinViewModel(),
    tracker       : AnalyticsTracker = koinInject()
) {
    val density = LocalDensity.current
    var statusBarPadding by remember { mutableStateOf(0.dp) }
    // Keeps the last non-zero status bar height
    val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(density).toDp() }
    // Because the remembered state is assigned only when the height is above zero, a frame that
    // reports zero insets keeps the header pushed down by the last known status bar height.
    if (statusBarHeight > 0.dp) {
        statusBarPadding = statusBarHeight
    }
    // collectAsState recomposes the screen on each new value emitted by viewModel.referrals.
    val state by viewModel.referrals.collectAsState()
    Column(modifier = Modifier.fillMaxSize().background(ThemeHolder.colors.background).testTag("profile_referral_screen")) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = statusBarPadding)
                .height(56.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment     = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(133.dp))
                    .background(ThemeHolder.colors.background)
                    .noRippleClickable { navController.popBackStack() }
                    .testTag("profile_referral_back_button"),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector        = BackArrowIcon,
                    contentDescription = stringResource(Res.string.back),
                    modifier           = Modifier.size(20.dp).testTag("profile_referral_screen_ic_back"),
                    tint               = ThemeHolder.colors.onBackground
                )
            }
            StyledText(text = stringResource(Res.string.referral_title), style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold), modifier = Modifier.testTag("profile_referral_screen_referral_toolbar_title"), color = Color(0xFF242424))
        }
        // Success data is cast to ReferralData2 and rendered below the header; errors pick their
        // view by error type.
        when (val s = state) {
            is LoadingState -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.testTag("profile_referral_screen_loader"), color = ThemeHolder.colors.brand)
            }
            is ApiStateSuccess<*> -> ReferralContent(data = s.data as ReferralData2, navController = navController, tracker = tracker)
            is ErrorMessage  -> {
                // Network errors get NetworkErrorSource, and any other type gets BackendError with
                // the message. A blank message such as "  " is passed as null.
                val error: ErrorSource = if (s.type == ErrorType.NETWORK) {
                    NetworkErrorSource
                } else {
                    BackendError(s.message.takeUnless { it.isBlank() })
                }
                // Retry hands control back to the view model, whose next emitted state replaces
                // this view.
                ErrorView(error, onRetry = { viewModel.retry() })
            }
        }
    }
}

/**
 * One stat column holds an icon, the value in the given colour, and a centred label; the caller's
 * modifier, a weight here, sets its share of the row.
 */
@Composable
private fun StatItem(modifier: Modifier, iconUrl: String, value: String, label: String, valueColor: Color) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(horizontal = 16.dp)
    ) {
        ReferralBonusCardImage(
            url                = iconUrl,
            contentDescription = label,
            modifier           = Modifier.size(24.dp).testTag("profile_referral_screen_stat_item_icon_image")
        )
        StyledText(value, style = TextStyle(fontWeight = FontWeight.Bold, fontSize = 20.sp), modifier = Modifier.testTag("profile_referral_screen_stat_item_value"), color = valueColor)
        StyledText(label, style = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, textAlign = TextAlign.Center), modifier = Modifier.testTag("profile_referral_screen_stat_item_label"), color = Color.Black)
    }
}

/**
 * Lays the stats out as equal-width columns, each given weight 1, with 1dp dividers between them
 * inside a bordered, rounded card.
 */
@Composable
private fun StatsCard(stats: List<ReferralUserProperty>) {

    Row(
        modifier = Modifier
            .testTag("profile_stats_card_root")
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, Color(0xFFE6E4EB), RoundedCornerShape(12.dp))
            .padding(vertical = 12.dp)
    ) {
        stats.forEachIndexed { index, stat ->
            // Six-digit hex gets an opaque alpha; unparsable values fall back to black
            val valueColor = stat.textColourCode?.let { hexColor ->
                runCatching {
                    val hex = hexColor.removePrefix("#")
                    // For "#1A2B3C" the prefix is removed, and the six digits are ORed with
                    // 0xFF000000 to give an opaque colour. For "zz", toLong throws, runCatching
                    // turns that into null, and black is used. Eight digits are passed as they
                    // are, so their first two digits set the alpha.
                    val parsed = hex.toLong(16)
                    if (hex.length == 6) Color(parsed or 0xFF000000L) else Color(parsed)
                }.getOrNull()
            } ?: Color.Black

            StatItem(
                modifier   = Modifier.weight(1f),
                iconUrl    = stat.image ?: "",
                value      = stat.count ?: "",
                label      = stat.text ?: "",
                valueColor = valueColor
            )

            // A divider follows every item but the last, so three stats give two dividers.
            if (index < stats.size - 1)
                Box(modifier = Modifier.width(1.dp).height(80.dp).background(Color(0xFFE6E4EB)))
        }
    }

}

/**
 * Draws a filled circle with a white tick; the tick's points are fractions of the canvas width and
 * height, so the tick scales with the canvas.
 */
@Composable
private fun TickCircleIcon(modifier: Modifier) {
    Canvas(
        modifier = modifier
            .size(16.dp)
            .testTag("profile_tick_circle_icon_canvas")
    ) {
        // ── Teal outer circle ──────────────────────────────────────────
        drawCircle(
            color  = Color(0xFF00BFA0),
            radius = size.minDimension / 2f,
            center = center
        )

        // ── White tick path ────────────────────────────────────────────
        val path = Path().apply {
            moveTo(0.33972348f * size.width, 0.505003f * size.height)
            lineTo(0.45122924f * size.width, 0.61793643f * size.height)
            lineTo(0.6766458f  * size.width, 0.4020975f * size.height)
        }
        // The stroke width scales with the canvas width at 2.6666667 per 24 units, so a 48 px
        // canvas gives a stroke of about 5.33 px.
        drawPath(
            path  = path,
            color = Color.White,
            style = Stroke(width = 2.6666667f * (size.width / 24f))
        )
    }
}

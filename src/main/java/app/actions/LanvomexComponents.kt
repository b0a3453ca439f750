/*
 * Renders the Lanvomex screen's building blocks as Compose UI, each function drawing one piece
 * from the plain values and callbacks passed in. Colours come from the static palettes and from
 * ThemeHolder.colors, which several functions read afresh on each composition. Only
 * LanvomexDatePreviewSheet reads application state: it collects CalendarViewModel flows and passes
 * their current values to LanvomexDatePreviewContent. That content reuses DailyLanvomexCard and
 * UpcomingEventRow, and SpecialEventsCard likewise builds one SpecialEventRow per item. Clicks
 * never change anything here; they are reported through the callbacks, and optional callbacks that
 * are null hide or disable the matching control.
 */
package app.actions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeHolder
import app.calendar.DailyLanvomexCard
import app.calendar.LanvomexDetail
import app.calendar.RecurrenceType
import app.calendar.SpecialEventUiItem
import app.calendar.SunMoonTime
import app.calendar.UpcomingEvent
import app.calendar2.CalendarViewModel
import app.image.ImageHelper
import text.AppText as PujaText
import design.WhatsappIcon as WhatsAppIcon
import app.strings.LazyAssets
import app.strings.LocalizedStrings
import app.theme.BackgroundColor
import app.theme.BannerColors
import app.theme.Brand
import app.theme.CtaColors
import app.theme.DateColors
import app.theme.FestivalColors
import app.theme.Holiday
import app.theme.Neutral
import app.theme.Saffron
import app.theme.SpecialColors
import app.ui.modifier.appClickable
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.strings.Res
import app.strings.viewFullLanvomex

/**
 * Composables used by the Lanvomex screen: banner, cards, rows, tabs, top bar,
 * section header, filter chips and bottom sheets.
 */
public object LanvomexComponents {

    /**
     * Banner row with an optional icon tile, a one-line title with one highlighted span, and a
     * trailing chevron; a click anywhere on the card calls onClick.
     */
    @Composable
    public fun CalendarBannerCard(
        title: String,
        iconUrl: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Colour of the highlighted year span only; the rest of the title uses colors.bannerText.
        val highlightColor = Color(0xFFE1561F)
        val colors = ThemeHolder.colors
        // Order matters in this chain: the shadow is drawn first, then clip shapes the gradient
        // and border to the 12dp corners, and the click modifier sits before the final padding, so
        // the inner 8dp margin is part of the click area.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(12.dp),
                    ambientColor = Color.Black.copy(alpha = 0.05f),
                    spotColor = Color.Black.copy(alpha = 0.05f),
                )
                .clip(RoundedCornerShape(12.dp))
                .background(Brush.linearGradient(listOf(colors.bannerBackground, BannerColors.gradientEnd)))
                .border(1.dp, Color.Black.copy(alpha = 0.05f), RoundedCornerShape(12.dp))
                .appClickable { onClick() }
                .testTag("lanvomex_components_calendar_banner_card")
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the icon and title take all width the chevron leaves, so the chevron
            // always sits at the end edge.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both the icon tile and its spacer are skipped for a blank URL, so the title then
                // starts at the card's own padding with no 12dp indent.
                if (!iconUrl.isBlank()) {
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(Color(0xFFFE6A16)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The 36dp image centred in the 44dp tile leaves a 4dp band of the tile
                        // colour on each side.
                        ImageHelper.NetworkImage(
                            url = iconUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(36.dp)
                                .testTag("lanvomex_calendar_banner_card_icon_image"),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                }
                // The year inside the title is highlighted
                val annotatedTitle = buildAnnotatedString {
                    // Splitting on the year literal gives two parts only when it occurs exactly
                    // once; for a title written as "A", year, "B", the parts are "A" and "B", and
                    // the year is re-inserted between them in bold with the highlight colour.
                    val parts = title.split("2026")
                    // No occurrence yields one part and two or more yield three or more parts;
                    // both cases fall through to the plain title below.
                    if (parts.size == 2) {
                        append(parts[0])
                        withStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold)) {
                            append("2026")
                        }
                        append(parts[1])
                    } else {
                        append(title)
                    }
                }
                // maxLines = 1 with the default Text overflow clips a long title at the edge
                // instead of wrapping it.
                Text(
                    text = annotatedTitle,
                    modifier = Modifier.testTag("lanvomex_calendar_banner_card_annotated"),
                    color = colors.bannerText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("lanvomex_calendar_banner_card_ic_chevron_right"),
                tint = Neutral.textBody,
            )
        }
    }

    /**
     * Full-size click layer that animates in while visible is true and dismisses either when
     * tapped or three seconds after appearing.
     */
    @Composable
    public fun DismissibleBottomSheet(
        modifier: Modifier,
        onDismiss: () -> Unit,
        visible: Boolean,
    ) {
        // Keyed on visible, so the effect restarts each time the flag changes; if visible turns
        // false before the delay ends, the coroutine is cancelled and the timer never calls
        // onDismiss.
        LaunchedEffect(visible) {
            if (visible) {
                // Three seconds, measured from the moment visible became true.
                delay(3_000)
                onDismiss()
            }
        }
        // Both animations use the full height as offset, so the layer slides in from below its own
        // bottom edge and leaves the same way while fading.
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = slideInVertically { it } + fadeIn(),
            exit = slideOutVertically { it } + fadeOut(),
        ) {
            // The tap area fills the space the caller gives through modifier, so a tap anywhere on
            // it calls onDismiss before the timer does.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onDismiss),
            )
        }
    }

    /**
     * Label and value table in which each LanvomexDetail becomes one row. An empty list renders
     * only the padded, bordered card.
     */
    @Composable
    public fun CompleteLanvomexCard(
        details: List<LanvomexDetail>,
        modifier: Modifier = Modifier,
    ) {
        // The 16dp vertical spacing separates every row and divider alike, so a divider sits 16dp
        // below its row and 16dp above the next.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(BackgroundColor.default)
                .border(1.dp, Neutral.cardBorder, RoundedCornerShape(12.dp))
                .padding(vertical = 16.dp)
                .testTag("lanvomex_components_complete_lanvomex_card"),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Rows keep the list's order; index is needed only to decide whether a divider
            // follows.
            details.forEachIndexed { index, detail ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label has a fixed 85dp width, so a long label wraps inside that width
                    // and leaves the value column aligned across all rows.
                    PujaText(
                        text = detail.label,
                        style = { it.bodyMedium },
                        modifier = Modifier
                            .width(85.dp)
                            .testTag("lanvomex_complete_lanvomex_card_label"),
                        color = Color(0xFF4A3E5F),
                    )
                    // The values column is fixed at 227dp; with the label that takes 312dp, and
                    // SpaceBetween puts any remaining width between the two.
                    Column(
                        modifier = Modifier.width(227.dp),
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        PujaText(
                            text = detail.primaryValue,
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("lanvomex_complete_lanvomex_card_primary_value"),
                            color = Neutral.textStrong,
                        )
                        // A second line with the localized ends text and the time appears only
                        // when primaryTime is non-null; a null time leaves just the primary value.
                        if (detail.primaryTime != null) {
                            PujaText(
                                text = "${LocalizedStrings.lanvomexEnds()} ${detail.primaryTime}",
                                style = { it.bodyMedium },
                                modifier = Modifier.testTag("lanvomex_complete_lanvomex_card_lanvomex_ends"),
                                color = Neutral.textBody,
                            )
                        }
                    }
                }
                // A divider only goes between rows: three details give two dividers and a single
                // detail gives none.
                if (index < details.size - 1) {
                    // Fixed 296dp width, centred by the column's horizontal alignment.
                    HorizontalDivider(
                        modifier = Modifier.width(296.dp),
                        thickness = 1.dp,
                        color = Neutral.divider,
                    )
                }
            }
        }
    }

    /**
     * Daily summary card: an optional today badge, a text block with a 64dp image beside it, and
     * an optional festival section; a null onClick leaves the card without a click modifier, and a
     * null onDetailsClick hides the chevron.
     */
    @Composable
    public fun DailyLanvomexCard(
        card: DailyLanvomexCard,
        visible: Boolean,
        modifier: Modifier,
        onClick: (() -> Unit)?,
        onDetailsClick: (() -> Unit)?,
    ) {
        val colors = ThemeHolder.colors
        // Read into a local so the drawBehind lambda below uses this composition's value.
        val cardTint = colors.cardTint
        // The drawBehind is last in the chain, so its cardTint rectangle is painted over the white
        // background, inside the 16dp clip and behind all content.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 5.dp,
                    shape = RoundedCornerShape(16.dp),
                    ambientColor = Color.Black.copy(alpha = 0.08f),
                    spotColor = Color.Black.copy(alpha = 0.08f),
                )
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .then(if (onClick != null) Modifier.appClickable { onClick() } else Modifier)
                .testTag("lanvomex_components_daily_lanvomex_card")
                .drawBehind { drawRect(color = cardTint) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // visible controls only the today badge; the rest of the card is drawn whatever its
            // value, and LanvomexDatePreviewContent passes false so the preview never shows it.
            if (visible) {
                // Only the bottom corners are rounded, so the badge reads as a tab hanging from
                // the card's top edge, 2dp below it.
                Box(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                        .background(Saffron.badge)
                        .padding(horizontal = 20.dp, vertical = 2.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    PujaText(
                        text = LocalizedStrings.lanvomexToday(),
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_daily_lanvomex_card_lanvomex_today_label"),
                        color = Saffron.onBadge,
                    )
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the text block everything the 64dp image and the 12dp gap
                    // leave.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // One line at most, ending in an ellipsis when too long.
                        PujaText(
                            text = card.lorsanixName,
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("lanvomex_daily_lanvomex_card_lorsanix_name"),
                            color = colors.lorsanixText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // For lorsanixNumber 5 and lorsanixDate "12" this yields "5, 12" followed by
                            // the localized date suffix. With an empty lorsanixDate only "5" is
                            // shown.
                            val masaText = if (card.lorsanixDate.isNotEmpty()) {
                                "${card.lorsanixNumber}, ${card.lorsanixDate}${LocalizedStrings.dateSuffix()}"
                            } else {
                                "${card.lorsanixNumber}"
                            }
                            PujaText(
                                text = masaText,
                                style = { it.bodyMedium },
                                modifier = Modifier.testTag("lanvomex_daily_lanvomex_card_masa_text"),
                                color = colors.textSecondary,
                            )
                            // The dot and the paksha text appear only together, when paksha is
                            // non-empty, so no dot is drawn without text after it.
                            if (card.paksha.isNotEmpty()) {
                                // size(8.dp) followed by padding(2.dp) leaves a 4dp circle: the
                                // clip and background act inside the padding.
                                Box(
                                    modifier = Modifier
                                        .size(8.dp)
                                        .padding(2.dp)
                                        .clip(CircleShape)
                                        .background(colors.textSecondary),
                                )
                                PujaText(
                                    text = "${card.paksha} ${LocalizedStrings.paksha()}",
                                    style = { it.bodyMedium },
                                    modifier = Modifier.testTag("lanvomex_daily_lanvomex_card_lanvomex_paksha"),
                                    color = colors.textSecondary,
                                )
                            }
                        }
                        // The event line is skipped entirely when lorsanixEvent is empty. The
                        // end-time suffix is added only when lorsanixEndTime is non-empty, giving,
                        // for example, "Event (06:10 <ends>)".
                        if (card.lorsanixEvent.isNotEmpty()) {
                            // With lorsanixEndTime empty the suffix is empty, so the line shows
                            // just the event name without brackets.
                            val endTimeSuffix = if (card.lorsanixEndTime.isNotEmpty()) {
                                " (${card.lorsanixEndTime} ${LocalizedStrings.lanvomexEnds()})"
                            } else {
                                ""
                            }
                            PujaText(
                                text = "${card.lorsanixEvent}$endTimeSuffix",
                                style = { it.bodyMedium },
                                modifier = Modifier.testTag("lanvomex_daily_lanvomex_card_card_lorsanix_event_lorsanix_end_s"),
                                color = Neutral.textBody,
                            )
                        }
                    }
                    // Fixed 64dp square whether the network image or the default asset fills it.
                    Box(
                        modifier = Modifier
                            .size(64.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Covers both null and empty URLs; either falls back to the bundled
                        // default image.
                        if (!card.deityImageUrl.isNullOrEmpty()) {
                            // The loading and error slots are plain empty boxes, so until the
                            // image arrives, or if it fails, the square stays blank.
                            ImageHelper.SubcomposeNetworkImage(
                                url = card.deityImageUrl,
                                contentDescription = LocalizedStrings.imageDescription(),
                                modifier = Modifier
                                    .fillMaxSize()
                                    .testTag("lanvomex_daily_lanvomex_card_deity_image"),
                                loading = { Box(Modifier.fillMaxSize()) },
                                error = { Box(Modifier.fillMaxSize()) },
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            // The bundled asset is shown at its own painter size; this Image sets
                            // no size, so only the 64dp box bounds it.
                            Image(
                                painter = painterResource(LazyAssets.defaultDeity()),
                                contentDescription = LocalizedStrings.imageDescription(),
                                modifier = Modifier.testTag("lanvomex_daily_lanvomex_card_default_icon_image"),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }
                // The whole festival section, including the divider and spacers around it, is
                // skipped for a null or empty message.
                if (!card.holidayMessage.isNullOrEmpty()) {
                    // The 12dp spacers put the divider 12dp from the content above and below it.
                    Spacer(Modifier.height(12.dp))
                    HorizontalDivider(thickness = 1.dp, color = Neutral.divider)
                    Spacer(Modifier.height(12.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) keeps the chevron at the end edge whatever length the
                        // festival names have.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            PujaText(
                                text = LocalizedStrings.festivalAndVratam(),
                                style = { it.bodyMedium },
                                modifier = Modifier.testTag("lanvomex_daily_lanvomex_card_lanvomex_festival_and_vratam"),
                                color = colors.labelText,
                            )
                            // orEmpty() only converts the nullable type; the check above already
                            // ensured a non-empty message.
                            PujaText(
                                text = card.holidayMessage.orEmpty(),
                                style = { it.bodyMedium },
                                modifier = Modifier.testTag("lanvomex_daily_lanvomex_card_festival_names"),
                                color = FestivalColors.text,
                            )
                        }
                        // The chevron is the only click target for details; without onDetailsClick
                        // the section is display only.
                        if (onDetailsClick != null) {
                            // The details click sits on the 32dp icon alone, not on the section
                            // row.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(32.dp)
                                    .appClickable { onDetailsClick() }
                                    .testTag("lanvomex_daily_lanvomex_card_ic_chevron_right"),
                                tint = colors.accent,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sheet that previews the date selected in the view model. It recomposes whenever the preview
     * date, lanvomex or events flows emit.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    public fun LanvomexDatePreviewSheet(
        viewModel: CalendarViewModel,
        onViewFullLanvomex: (dateKey: String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // collectAsState subscribes for as long as the sheet is in composition, so a new value on
        // any of these three flows recomposes the sheet with fresh values.
        val previewDate = viewModel.previewDate.collectAsState()
        val previewLanvomex = viewModel.previewLanvomex.collectAsState()
        val previewEvents = viewModel.previewEvents.collectAsState()
        // Dismissing by swipe or by tapping outside only calls onDismiss; the caller must remove
        // the sheet from composition for it to close.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .navigationBarsPadding()
                .testTag("lanvomex_date_preview_bottom_sheet_sheet"),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = BackgroundColor.default,
        ) {
            // Snapshot values of the three flows are passed down while the view model itself also
            // goes down, since the content collects the formatted date and loading flows on its
            // own.
            LanvomexDatePreviewContent(
                previewEvents = previewEvents.value,
                viewModel = viewModel,
                onViewFullLanvomex = onViewFullLanvomex,
                previewLanvomex = previewLanvomex.value,
                previewDate = previewDate.value,
            )
        }
    }

    /**
     * The date preview sheet's body: the day as a tab at the top (none for a blank [previewDate]),
     * then a loader while the view model loads, else the day's card and its events, and a full-width
     * button that opens the whole Lanvomex of [previewDate].
     */
    @Composable
    private fun LanvomexDatePreviewContent(
        previewEvents: List<UpcomingEvent>,
        viewModel: CalendarViewModel,
        onViewFullLanvomex: (dateKey: String) -> Unit,
        previewLanvomex: DailyLanvomexCard?,
        previewDate: String,
    ) {
        // The tab text comes from formattedDate, while previewDate only decides whether the tab is
        // drawn and is the key given to the button.
        val displayDate = viewModel.formattedDate.collectAsState()
        val loading = viewModel.loading.collectAsState()
        Column(modifier = Modifier.fillMaxWidth().testTag("lanvomex_components_date_preview_bottom_sheet")) {
            // A blank previewDate drops the whole date tab, leaving the loader or card at the
            // sheet's top.
            if (previewDate.isNotBlank()) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                    // Rounded only at the bottom, so the tab appears to hang from the sheet's
                    // upper edge.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                            .background(Saffron.background)
                            .padding(horizontal = 20.dp, vertical = 2.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        PujaText(
                            text = displayDate.value,
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("lanvomex_date_preview_bottom_sheet_display_date"),
                            color = Saffron.content,
                        )
                    }
                }
            }
            // 16dp side padding, 16dp above and 24dp below, shared by the loader, card, events and
            // button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 24.dp),
            ) {
                // Loading comes first: a card already there stays hidden until loading ends.
                if (loading.value) {
                    // The loader sits in a fixed 150dp box, so the sheet keeps a set height while
                    // loading.
                    Box(modifier = Modifier.fillMaxWidth().height(150.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp).testTag("lanvomex_date_preview_bottom_sheet_loader"),
                            color = Brand.main,
                        )
                    }
                } else if (previewLanvomex != null) {
                    // Passed positionally: no today badge, no card click and no details chevron in
                    // the preview.
                    DailyLanvomexCard(previewLanvomex, false, Modifier, null, null)
                    // Each event is preceded by an 8dp spacer, so the first one is separated from
                    // the card as well.
                    previewEvents.forEach { event ->
                        Spacer(Modifier.height(8.dp))
                        // The click does nothing here, and isFestival = true forces the day and
                        // month column for every preview event whatever its type.
                        UpcomingEventRow(event, onClick = {}, isFestival = true)
                    }
                }
                Spacer(Modifier.height(20.dp))
                // The button shows in every state, during loading and with no card too, and sends
                // previewDate as the date key even when it is blank.
                Button(
                    onClick = { onViewFullLanvomex(previewDate) },
                    modifier = Modifier.fillMaxWidth().height(48.dp).testTag("lanvomex_components_date_preview_view_full_button"),
                    colors = ButtonDefaults.buttonColors(containerColor = Brand.main, contentColor = Color.White),
                ) {
                    // Text and arrow sit side by side in the button's row content, the arrow after
                    // the label.
                    Text(text = stringResource(Res.string.viewFullLanvomex))
                    Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
        }
    }

    /**
     * Tappable row with a 44dp image, a one-line title over a subtitle, and a chevron; any tap on
     * the row calls onClick.
     */
    @Composable
    public fun DevotionalRow(
        title: String,
        subtitle: String,
        imageUrl: String?,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The 2dp padding before shadow leaves a margin between the caller's bounds and the
        // shadowed shape; the click modifier precedes the inner 8dp padding so that padding is
        // clickable too.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(2.dp)
                .shadow(
                    elevation = 3.dp,
                    shape = RoundedCornerShape(12.dp),
                    ambientColor = Color.Black.copy(alpha = 0.25f),
                    spotColor = Color.Black.copy(alpha = 0.25f),
                )
                .clip(RoundedCornerShape(12.dp))
                .background(BackgroundColor.default)
                .appClickable { onClick() }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The nullable URL is handed on unchanged; the loading and error slots are empty
            // boxes, so the 44dp square stays blank until an image is drawn.
            ImageHelper.SubcomposeNetworkImage(
                url = imageUrl,
                contentDescription = "specialForYou",
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .testTag("lanvomex_devotional_row_image"),
                loading = { Box(Modifier.fillMaxSize()) },
                error = { Box(Modifier.fillMaxSize()) },
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(16.dp))
            val colors = ThemeHolder.colors
            // weight(1f) keeps the chevron at the end edge; only the title is limited to one line,
            // the subtitle wraps.
            Column(modifier = Modifier.weight(1f)) {
                PujaText(
                    text = title,
                    style = { it.bodyMedium },
                    modifier = Modifier.testTag("lanvomex_devotional_row_title"),
                    color = colors.textPrimary,
                    maxLines = 1,
                )
                PujaText(
                    text = subtitle,
                    style = { it.bodyMedium },
                    modifier = Modifier.testTag("lanvomex_devotional_row_subtitle"),
                    color = colors.textSecondary,
                )
            }
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("lanvomex_devotional_row_ic_chevron_right"),
                tint = colors.accent,
            )
        }
    }

    /**
     * Horizontally scrolling row with one chip per filter string; a tap reports that chip's string
     * through onFilterSelected.
     */
    @Composable
    public fun EventFilterChips(
        modifier: Modifier,
        selectedFilter: String,
        filters: List<String>,
        onFilterSelected: (String) -> Unit,
    ) {
        val colors = ThemeHolder.colors
        // fillMaxWidth is applied before horizontalScroll, so the row occupies the full width and
        // its chips scroll when their total width exceeds it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(colors.surface)
                .horizontalScroll(rememberScrollState())
                .testTag("lanvomex_components_event_filter_chips_row"),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Chips follow the list's order, and an empty list leaves only the surface-coloured
            // strip.
            filters.forEach { filter ->
                val isSelected = filter == selectedFilter
                // The chip gets a Brand.main fill when selected and a transparent fill with a
                // chipBorder outline when not; only one of fill colour or border is visible at a
                // time.
                Box(
                    modifier = Modifier
                        .height(28.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(if (isSelected) Brand.main else Color.Transparent)
                        .then(
                            if (!isSelected) {
                                Modifier.border(1.dp, Neutral.chipBorder, RoundedCornerShape(4.dp))
                            } else {
                                Modifier
                            },
                        )
                        .appClickable { onFilterSelected(filter) }
                        .testTag("lanvomex_components_event_filter_chip")
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Text colour flips with the same flag: BackgroundColor.default on the filled
                    // chip, textCaption on the outlined one.
                    PujaText(
                        text = filter,
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_event_filter_chips_row_filter"),
                        color = if (isSelected) BackgroundColor.default else Neutral.textCaption,
                    )
                }
            }
        }
    }

    /**
     * Modal sheet showing a bold title, a body text and an optional extra line, opened at full
     * height.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    public fun LanvomexInfoBottomSheet(
        title: String,
        text: String,
        extra: String?,
        onDismiss: () -> Unit,
    ) {
        // The sheet only reports dismissal through onDismiss; closing it is up to the caller.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .navigationBarsPadding()
                .testTag("lanvomex_info_bottom_sheet_sheet"),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = Color.Transparent,
            scrimColor = Color.Black.copy(alpha = 0.7f),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // These Text calls pass no colour, so they use the ambient content colour.
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = text,
                )
                // The check is on null only; an empty extra string still adds an empty Text.
                if (extra != null) {
                    Text(
                        text = extra,
                    )
                }
            }
        }
    }

    /**
     * Pill-shaped segmented control with one segment per RecurrenceType entry; tapping a segment
     * reports its entry through onTabSelected.
     */
    @Composable
    public fun LanvomexTabs(
        selectedTab: RecurrenceType,
        onTabSelected: (RecurrenceType) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Fixed 240dp by 36dp; the large corner radius rounds the ends fully.
        Row(
            modifier = modifier
                .width(240.dp)
                .height(36.dp)
                .clip(RoundedCornerShape(200.dp))
                .background(Neutral.cardBorder)
                .border(2.dp, Color(0xFFE8EAED), RoundedCornerShape(200.dp))
                .testTag("lanvomex_components_lanvomex_tabs_row"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Segments follow the enum's declared order, so reordering the entries reorders the
            // tabs.
            val tabs = RecurrenceType.entries
            tabs.forEach { tab ->
                val isSelected = tab == selectedTab
                // Every segment has weight 1f and divides the 240dp evenly; with two entries each
                // would be 120dp wide.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .then(
                            if (isSelected) {
                                // Only the selected segment gets a shadow and a light fill inside
                                // a 2dp inset, which draws the raised pill over the track.
                                Modifier
                                    .padding(2.dp)
                                    .shadow(1.dp, RoundedCornerShape(100.dp))
                                    .clip(RoundedCornerShape(100.dp))
                                    .background(BackgroundColor.default)
                            } else {
                                // Unselected segments keep the same 2dp inset so their labels stay
                                // aligned with the selected one.
                                Modifier.padding(2.dp)
                            },
                        )
                        .appClickable { onTabSelected(tab) }
                        .testTag("lanvomex_components_lanvomex_tab_item"),
                    contentAlignment = Alignment.Center,
                ) {
                    // The selected label uses the theme accent, read from ThemeHolder, and the
                    // others use textSubtle.
                    PujaText(
                        text = tab.label,
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_tabs_label"),
                        color = if (isSelected) ThemeHolder.colors.accent else Neutral.textSubtle,
                    )
                }
            }
        }
    }

    /**
     * Top row with a leading icon, the localized title, a spacer, and a location chip at the end.
     */
    @Composable
    public fun LanvomexTopBar(
        onBackClick: () -> Unit,
        location: String,
        onLocationClick: (() -> Unit)?,
        modifier: Modifier = Modifier,
        onInfoClick: (() -> Unit)?,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(BackgroundColor.default)
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .testTag("lanvomex_components_lanvomex_top_bar"),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A non-null onInfoClick replaces the back arrow with a share icon wired to
            // onInfoClick, so in that case the bar shows no back control and onBackClick is never
            // called.
            if (onInfoClick != null) {
                // Here the click modifier comes before the 4dp padding, so the whole 32dp square
                // is clickable.
                Icon(
                    imageVector = Icons.Filled.Share,
                    contentDescription = LocalizedStrings.share(),
                    modifier = Modifier
                        .size(32.dp)
                        .appClickable { onInfoClick() }
                        .padding(4.dp),
                    tint = ThemeHolder.colors.topBarIcon,
                )
            } else {
                // Here padding comes before the click modifier, so only the inner 24dp area reacts
                // to taps.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp)
                        .appClickable { onBackClick() }
                        .testTag("lanvomex_components_lanvomex_top_bar_back"),
                    tint = Neutral.textTitle,
                )
            }
            PujaText(
                text = LocalizedStrings.lanvomexTitle(),
                style = { it.bodyMedium },
                modifier = Modifier.testTag("lanvomex_top_bar_lanvomex_title"),
                color = Neutral.textTitle,
            )
            // weight(1f) pushes the location chip to the end edge; its 30dp height also sets a
            // minimum height for the bar's content.
            Spacer(
                Modifier
                    .weight(1f)
                    .height(30.dp)
            )
            // The chip is always clickable; when onLocationClick is null the safe-call invoke does
            // nothing.
            Row(
                modifier = Modifier
                    .background(BackgroundColor.default, RoundedCornerShape(6.dp))
                    .height(24.dp)
                    .appClickable { onLocationClick?.invoke() }
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Pin, location text and down chevron sit 4dp apart inside a 24dp-high chip.
                Icon(
                    imageVector = Icons.Filled.LocationOn,
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .testTag("lanvomex_top_bar_ic_location"),
                    tint = Neutral.textBody,
                )
                PujaText(
                    text = location,
                    style = { it.bodyMedium },
                    modifier = Modifier.testTag("lanvomex_top_bar_location"),
                    color = Neutral.textBody,
                )
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .testTag("lanvomex_top_bar_ic_chevron_down"),
                    tint = Neutral.textBody,
                )
            }
        }
    }

    /**
     * Row with a short gradient accent bar, the title, and optional info and share icons.
     */
    @Composable
    public fun SectionHeader(
        title: String,
        modifier: Modifier = Modifier,
        onInfoClick: (() -> Unit)?,
        onShareClick: (() -> Unit)?,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .testTag("lanvomex_components_section_header"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 3dp by 18dp bar whose gradient and rounded shape are both applied by the background
            // call.
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .height(18.dp)
                    .background(Brush.linearGradient(listOf(Brand.light, Brand.main)), RoundedCornerShape(2.dp)),
            )
            Spacer(Modifier.width(8.dp))
            PujaText(
                text = title,
                style = { it.bodyMedium },
                modifier = Modifier.testTag("lanvomex_section_header_title"),
                color = Color(0xFF242424),
            )
            // The info icon sits 8dp after the title and only when onInfoClick is non-null.
            if (onInfoClick != null) {
                Spacer(Modifier.width(8.dp))
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = "Info",
                    modifier = Modifier
                        .size(20.dp)
                        .appClickable { onInfoClick() }
                        .testTag("lanvomex_section_header_ic_info"),
                    tint = Neutral.textCaption,
                )
            }
            // Only when sharing is offered does a weighted spacer appear, pushing the share icon
            // to the end edge; otherwise the title and info icon stay at the start with no filler.
            if (onShareClick != null) {
                Spacer(Modifier.weight(1f))
                WhatsAppIcon(
                    modifier = Modifier.appClickable { onShareClick() },
                    size = 24,
                    contentDescription = "Share on WhatsApp",
                )
            }
        }
    }

    /**
     * Card with a full-width banner image, a centred title and subtitle, and a gradient
     * call-to-action row that calls onClick.
     */
    @Composable
    public fun ShareCard(
        title: String,
        subtitle: String,
        buttonText: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val colors = ThemeHolder.colors
        // The card itself is not clickable; only the call-to-action row below reacts to taps.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(16.dp),
                    ambientColor = Color.Black.copy(alpha = 0.08f),
                    spotColor = Color.Black.copy(alpha = 0.08f),
                )
                .clip(RoundedCornerShape(16.dp))
                .background(colors.surface)
                .border(1.dp, colors.outline, RoundedCornerShape(16.dp))
                .testTag("lanvomex_components_share_card"),
        ) {
            // The image address is fixed in code and does not depend on any parameter; the divider
            // colour behind it shows while nothing has been drawn.
            ImageHelper.NetworkImage(
                url = "https://images.example/library/share-card.png?w=640&h=640",
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(144.dp)
                    .background(Neutral.divider)
                    .testTag("lanvomex_share_card_image"),
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The inner column groups title and subtitle 4dp apart, while the outer one spaces
                // that group 8dp from the button.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    PujaText(
                        text = title,
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_share_card_title"),
                        color = Color(0xFF232323),
                        textAlign = TextAlign.Center,
                    )
                    PujaText(
                        text = subtitle,
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_share_card_subtitle"),
                        color = colors.textSecondary,
                        textAlign = TextAlign.Center,
                    )
                }
                // The click modifier precedes the padding, so the whole gradient row including its
                // padding reacts to taps.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(Brush.horizontalGradient(listOf(CtaColors.start, CtaColors.end)))
                        .appClickable { onClick() }
                        .testTag("lanvomex_components_share_card_cta")
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    WhatsAppIcon(size = 20, contentDescription = null)
                    PujaText(
                        text = buttonText,
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_share_card_button_text"),
                        color = Color.White,
                    )
                }
            }
        }
    }

    /**
     * Row with an 84 by 80 image tile and optional date badge, a title and subtitle block, and a
     * chevron that appears only when the event has a deeplink.
     */
    @Composable
    public fun SpecialEventRow(
        event: SpecialEventUiItem,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The click modifier is enabled only when deeplink is non-null, the same condition that
        // shows the chevron, so rows without a target don't react to taps.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(BackgroundColor.default)
                .appClickable(enabled = event.deeplink != null) { onClick() },
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // TopStart alignment places the image first; the date badge then aligns itself to the
            // bottom.
            Box(
                modifier = Modifier
                    .width(84.dp)
                    .height(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                // A blank imageUrl gives a placeholder-coloured fill of the same size, so rows
                // keep equal height and alignment.
                if (!event.imageUrl.isBlank()) {
                    ImageHelper.SubcomposeNetworkImage(
                        url = event.imageUrl,
                        contentDescription = if (event.title.isBlank()) event.subtitle else event.title,
                        modifier = Modifier
                            .matchParentSize()
                            .testTag("lanvomex_special_event_row_image"),
                        loading = { Box(Modifier.fillMaxSize()) },
                        error = { Box(Modifier.fillMaxSize()) },
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(SpecialColors.placeholder),
                    )
                }
                // The date strip overlays the bottom of the tile across its full width and is left
                // out for a blank date.
                if (!event.date.isBlank()) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(ThemeHolder.colors.dateBadge),
                        contentAlignment = Alignment.Center,
                    ) {
                        PujaText(
                            text = event.date,
                            style = { it.bodyMedium },
                            modifier = Modifier
                                .padding(vertical = 3.dp)
                                .testTag("lanvomex_special_event_row_date"),
                            color = BackgroundColor.default,
                        )
                    }
                }
            }
            // weight(1f) lets the text use all width between the tile and the optional chevron.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // A blank title or subtitle is dropped rather than drawn empty, so a row with only
                // a subtitle starts with the subtitle.
                if (!event.title.isBlank()) {
                    PujaText(
                        text = event.title,
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_special_event_row_title"),
                        color = ThemeHolder.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The subtitle may use up to three lines before the ellipsis, unlike the
                // single-line title.
                if (!event.subtitle.isBlank()) {
                    PujaText(
                        text = event.subtitle,
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_special_event_row_subtitle"),
                        color = ThemeHolder.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                }
            }
            // The same null check as the click modifier, so the chevron is shown exactly when the
            // row responds to taps.
            if (event.deeplink != null) {
                val gradients = ThemeHolder.colors
                // 24dp circle with a horizontal gradient from the accent to accentEnd, holding a
                // 16dp chevron.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(Brush.horizontalGradient(listOf(gradients.accent, gradients.accentEnd))),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .testTag("lanvomex_special_event_row_ic_chevron_right"),
                        tint = BackgroundColor.default,
                    )
                }
            }
        }
    }

    /**
     * Section card with an optional background image, a centred title flanked by the same icon on
     * both sides, and a white panel listing one SpecialEventRow per event.
     */
    @Composable
    public fun SpecialEventsCard(
        title: String,
        titleIconUrl: String,
        subtitle: String,
        events: List<SpecialEventUiItem>,
        onEventClick: (SpecialEventUiItem) -> Unit,
        modifier: Modifier = Modifier,
        backgroundImageUrl: String,
        moreLabel: String?,
        onViewAll: (() -> Unit)?,
    ) {
        // The Box stacks the background image under the content column.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(SpecialColors.cardBackground)
                .testTag("lanvomex_components_special_events_card"),
        ) {
            if (!backgroundImageUrl.isBlank()) {
                // matchParentSize sizes the image to the box the column already defines, so the
                // image never makes the card taller or wider.
                ImageHelper.NetworkImage(
                    url = backgroundImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .testTag("lanvomex_special_events_card_bg_image"),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A blank title drops the whole title row, but the 16dp spacer below still keeps
                // the panel away from the top padding.
                if (!title.isBlank()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The same icon is drawn on both sides of the title; both copies and their
                        // 6dp spacers depend only on titleIconUrl being non-blank.
                        if (!titleIconUrl.isBlank()) {
                            ImageHelper.NetworkImage(
                                url = titleIconUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(22.dp)
                                    .testTag("lanvomex_special_events_card_title_icon_image"),
                            )
                            Spacer(Modifier.width(6.dp))
                        }
                        PujaText(
                            text = title,
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("lanvomex_special_events_card_title"),
                            color = ThemeHolder.colors.sectionTitle,
                            textAlign = TextAlign.Center,
                        )
                        if (!titleIconUrl.isBlank()) {
                            Spacer(Modifier.width(6.dp))
                            ImageHelper.NetworkImage(
                                url = titleIconUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(22.dp)
                                    .testTag("lanvomex_special_events_card_title_icon_image_2"),
                            )
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))
                // With an empty events list the panel still appears as a rounded, bordered box
                // containing only its 12dp padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(BackgroundColor.default)
                        .border(1.dp, Color(0xFFF3F4F6), RoundedCornerShape(16.dp))
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each row's click passes its own event to onEventClick, so the callback can
                    // tell which item was tapped.
                    events.forEach { event ->
                        SpecialEventRow(
                            event = event,
                            onClick = { onEventClick(event) },
                            modifier = Modifier.testTag("lanvomex_components_special_events_item"),
                        )
                    }
                }
            }
        }
    }

    /**
     * Bordered row of equal-width columns, one per SunMoonTime, each with an icon, a label and a
     * time, and thin dividers between columns.
     */
    @Composable
    public fun SunMoonRow(
        times: List<SunMoonTime>,
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(12.dp))
                .background(BackgroundColor.default)
                .border(1.dp, Neutral.cardBorder, RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 12.dp)
                .testTag("lanvomex_components_sun_moon_row"),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Columns share the width through weight(1f); the 1dp dividers between them take
                // their width on top.
                times.forEachIndexed { index, sunMoon ->
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Icons follow the fixed order of the entries: sunrise, sunset, moonrise, moonset
                        val icon = when (index) {
                            // The icon is picked only by position, not by the item's label, so the
                            // list must come in this order.
                            0 -> LazyAssets.sunrise()
                            1 -> LazyAssets.sunset()
                            2 -> LazyAssets.moonrise()
                            // Any index past 3 also gets the moonset icon, so a fifth item would
                            // repeat it.
                            3 -> LazyAssets.moonset()
                            else -> LazyAssets.moonset()
                        }
                        // The label is reused as the image description, so screen readers hear the
                        // same text that is shown under the icon.
                        Image(
                            painter = painterResource(icon),
                            contentDescription = sunMoon.label,
                            modifier = Modifier
                                .size(32.dp)
                                .testTag("lanvomex_sun_moon_row_icon_res_image"),
                        )
                        Spacer(Modifier.height(4.dp))
                        PujaText(
                            text = sunMoon.label,
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("lanvomex_sun_moon_row_label"),
                            color = Neutral.textSubtle,
                            textAlign = TextAlign.Center,
                        )
                        PujaText(
                            text = sunMoon.time,
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("lanvomex_sun_moon_row_time"),
                            color = Neutral.textBody,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // Dividers go only between columns: four times give three 60dp dividers, and a
                    // single time gives none.
                    if (index < times.size - 1) {
                        Box(
                            modifier = Modifier
                                .width(1.dp)
                                .height(60.dp)
                                .background(Neutral.textBody.copy(alpha = 0.2f)),
                        )
                    }
                }
            }
        }
    }

    /**
     * Event row with a day and month column (or an empty column of the same width), then a tinted,
     * clickable box holding the name, a chevron and a 56dp image.
     */
    @Composable
    public fun UpcomingEventRow(
        event: UpcomingEvent,
        onClick: () -> Unit,
        isFestival: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // Matching is a case-insensitive substring test and Festival is checked first, so a type
        // such as "Festival Holiday" takes the saffron colours; any type without either word uses
        // the theme's neutral pair.
        val (backgroundColor, contentColor) = when {
            event.eventType.contains("Festival", ignoreCase = true) -> Saffron.background to Saffron.content
            event.eventType.contains("Holiday", ignoreCase = true) -> Holiday.background to Holiday.content
            else -> {
                val colors = ThemeHolder.colors
                colors.neutralBackground to colors.neutralContent
            }
        }
        // Top padding is 10dp only in festival mode and 0 otherwise, while the bottom always gets
        // 10dp.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(ThemeHolder.colors.surface)
                .padding(start = 16.dp, top = if (isFestival) 10.dp else 0.dp, end = 16.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both branches reserve 50dp, so event boxes line up whether or not the date is shown.
            if (isFestival) {
                Column(
                    modifier = Modifier
                        .width(50.dp)
                        .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    PujaText(
                        text = event.day,
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_upcoming_event_row_day"),
                        color = DateColors.text,
                        textAlign = TextAlign.Center,
                    )
                    // take(3) keeps at most three characters: "January" becomes "Jan", and shorter
                    // month strings are shown whole.
                    PujaText(
                        text = event.month.take(3),
                        style = { it.bodyMedium },
                        modifier = Modifier.testTag("lanvomex_upcoming_event_row_take"),
                        color = DateColors.text,
                        textAlign = TextAlign.Center,
                    )
                }
            } else {
                Spacer(Modifier.width(50.dp))
            }
            // Only this tinted box reacts to taps; the date column to its left is not part of the
            // click area.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .background(backgroundColor)
                    .appClickable { onClick() }
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Bottom alignment sets the name's last line to the chevron's level, and the
                // chevron re-centres itself vertically with its own align.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // weight(1f, fill = false) caps the name at the remaining width without
                    // stretching it, so the chevron follows right after a short name and a long
                    // name wraps to two lines, then ellipsizes.
                    PujaText(
                        text = event.eventName,
                        style = { it.bodyMedium },
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .testTag("lanvomex_upcoming_event_row_event_name"),
                        color = contentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.CenterVertically)
                            .testTag("lanvomex_upcoming_event_row_ic_chevron_right"),
                        tint = contentColor,
                    )
                }
                Spacer(Modifier.width(8.dp))
                // Fixed 56dp rounded image; the loading and error slots are empty boxes, so the
                // square stays blank until the image is drawn or if it fails.
                ImageHelper.SubcomposeNetworkImage(
                    url = event.imageUrl,
                    contentDescription = LocalizedStrings.imageDescription(),
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .testTag("lanvomex_upcoming_event_row_image"),
                    loading = { Box(Modifier.fillMaxSize()) },
                    error = { Box(Modifier.fillMaxSize()) },
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }

}

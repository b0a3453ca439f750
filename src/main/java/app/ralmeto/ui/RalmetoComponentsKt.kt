/*
 * Renders home and detail cards from server payloads as Compose UI, including an action card,
 * lucky-number tiles, a timed important banner, promo and summary cards, and mantra images. Each
 * composable reads optional payload fields, falls back to built-in sizes, insets and colours, and
 * hides text whose value is null or blank. Impressions are reported through LaunchedEffect blocks
 * keyed on each item's identifying fields. Clicks go to caller lambdas, and the parent card also
 * forwards CTAs to onNavigate. Each timed banner keeps its own per-second clock and derives
 * countdown, active or expired state from it, using the plain time-formatting helpers at the end
 * of the file.
 */
package app.ralmeto.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.CtaComponent
import app.ui.modifier.noRippleClickable
import app.coroutines2.LanvomexTimerUiState
import app.coroutines2.TimerState
import app.ralmeto.model.DetailMediaPayload
import app.ralmeto.model.LuckyCardItem
import app.ralmeto.model.LuckyCardsPayload
import app.ralmeto.model.LuckyInfoCardItem
import app.ralmeto.model.LuckyInfoCardsPayload
import app.ralmeto.model.HomeLanvomexPayload
import app.ralmeto.model.LanvomexImportantPayload
import app.ralmeto.model.LanvomexKeyValueItem
import app.ralmeto.model.HoroscopeInfoPayload
import app.ralmeto.model.TextBoxPayload
import app.ralmeto.model.ZodiacMantra
import app.ralmeto.prefs.RalmetoPreferences
import app.ui.animation.loadActiveNowAnimation
import design.animation.AnimationScale
import design.animation.BytesAnimation
import app.ui.color.parseColorOrNull
import app.components.resolveColor
import app.ui.draw.drawLuckyWatermark
import app.image.ImageHelper.SubcomposeNetworkImage as NetworkImage
import text.StyledText as AppText
import app.theme.AppColors
import app.theme.AppColors.Companion.border as CardBorder
import app.theme.AppColors.Companion.chipBackground as ChipBackground
import app.theme.AppColors.Companion.accent as TextAccent
import app.theme.AppColors.Companion.textPrimary as TextPrimary
import app.theme.AppColors.Companion.textSecondary as TextSecondary
import app.strings.Res
import app.strings.active_now
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * Shows a seconds count as three zero-padded groups for hours, minutes and seconds. For example,
 * 3725 gives 1, 2 and 5, which print as "01", "02" and "05". Hours are not wrapped at 24, so
 * 360000 seconds prints "100" for the hours group. FlowRow lets the groups wrap onto a second line
 * when the width is narrow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TimerChip(remainingSeconds: Long) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // The minutes take the remainder after whole hours, then divide by 60, so minutes always
        // fall in 0..59 for non-negative input.
        val hours = remainingSeconds / 3600
        val minutes = remainingSeconds % 3600 / 60
        val seconds = remainingSeconds % 60
        listOf(hours, minutes, seconds).forEach { part ->
            Text(text = "%02d".format(part))
        }
    }
}

/**
 * Builds the top card: an optional background image pinned top-end, a title and up to three
 * subtitle lines, a horizontally scrolling row of action items, then an optional important banner.
 * Action clicks first call onActionClick and then forward the item's CTA to onNavigate. The
 * important banner's button does the same with its own callbacks. Index arguments count from zero
 * within the filtered action list.
 */
@Composable
fun RalmetoLanvomexCard(
    payload: HomeLanvomexPayload,
    onActionImpression: (LanvomexKeyValueItem, Int) -> Unit,
    onActionClick: (LanvomexKeyValueItem, Int) -> Unit,
    onImportantImpression: (LanvomexImportantPayload, Int) -> Unit,
    onImportantClick: (LanvomexImportantPayload, Int) -> Unit,
    onNavigate: (CtaComponent?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = payload.title
    val subtitle = payload.subtitleLine1
    val subtitle2 = payload.subtitleLine2
    val subtitle3 = payload.subtitleLine3
    // The bgColor value goes through resolveColor with a literal colour as its first argument. The
    // border colour goes through resolveColor only when the border object carries a colour;
    // otherwise the literal is used directly.
    val backgroundColor = resolveColor(Color(0xFFFFF7ED), payload.bgColor)
    val border = payload.border
    val borderColor = border?.color?.let { resolveColor(Color(0xFFFDBA74), it) } ?: Color(0xFFFDBA74)
    val cornerRadius = border?.radius ?: 12
    val insets = payload.inset
    // Left inset is used on both sides, so any right inset in the payload is ignored here.
    val horizontalPadding = insets?.left ?: 16
    val topPadding = insets?.top ?: 16
    val bottomPadding = insets?.bottom ?: 12
    // Only items with a non-blank title become action chips, so indexes and positions below refer
    // to this filtered list, not to payload.items.
    val actionItems = payload.items.filter { !it.title?.text.isNullOrBlank() }
    val labeledItems = payload.items.filter { !it.key?.text.isNullOrBlank() || !it.value?.text.isNullOrBlank() }
    val shape = RoundedCornerShape(cornerRadius.dp)
    // The padding is applied before clip, border and background, so the insets act as an outer
    // margin and the rounded border is drawn inside them.
    Box(
        modifier = modifier
            .testTag("ralmeto_lanvomex_card")
            .fillMaxWidth()
            .padding(start = horizontalPadding.dp, top = topPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding.dp)
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .background(backgroundColor),
    ) {
        // The image is emitted before the Column in the Box, so the text and chips are drawn on
        // top of it. It appears only when the URL is non-blank.
        val image = payload.bgImage
        val imageUrl = image?.url?.takeIf { it.isNotBlank() }
        if (image != null && imageUrl != null) {
            // Zero, negative or missing dimensions fall back to 250 dp each.
            val imageWidth = image.width?.takeIf { it > 0 } ?: 250
            val imageHeight = image.height?.takeIf { it > 0 } ?: 250
            NetworkImage(
                url = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(imageWidth.dp, imageHeight.dp)
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp)
                    .testTag("ralmeto_home_lanvomex_card_image"),
                contentScale = ContentScale.Fit,
            )
        }
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
            Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)) {
                val titleText = title?.text?.takeIf { it.isNotBlank() }
                // The title is skipped when its text is null or blank. The 4 dp spacer after it is
                // always added.
                if (title != null && titleText != null) {
                    AppText(
                        text = titleText,
                        transformStyle = { it.copy(fontWeight = parseFontWeight(payload.title?.style, FontWeight.Bold)) },
                        modifier = Modifier.testTag("ralmeto_home_lanvomex_card_title"),
                        color = resolveColor(TextPrimary, title.fgColor),
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                val subtitleText = subtitle?.text?.takeIf { it.isNotBlank() }
                if (subtitleText != null) {
                    AppText(
                        text = subtitleText,
                        transformStyle = { it.copy(fontWeight = parseFontWeight(payload.subtitleLine1?.style, FontWeight.Normal)) },
                        modifier = Modifier.testTag("ralmeto_home_lanvomex_card_subtitle"),
                        color = resolveColor(TextSecondary, subtitle?.fgColor),
                    )
                }
                val subtitle2Text = subtitle2?.text?.takeIf { it.isNotBlank() }
                if (subtitle2Text != null) {
                    AppText(
                        text = subtitle2Text,
                        transformStyle = { it.copy(fontWeight = parseFontWeight(payload.subtitleLine2?.style, FontWeight.Normal)) },
                        modifier = Modifier.testTag("ralmeto_home_lanvomex_card_subtitle_2"),
                        color = resolveColor(TextSecondary, subtitle2?.fgColor),
                    )
                }
                // The third subtitle line has a different colour fallback (textTertiary) from the
                // first two lines (TextSecondary).
                val subtitle3Text = subtitle3?.text?.takeIf { it.isNotBlank() }
                if (subtitle3Text != null) {
                    AppText(
                        text = subtitle3Text,
                        transformStyle = { it.copy(fontWeight = parseFontWeight(payload.subtitleLine3?.style, FontWeight.Normal)) },
                        modifier = Modifier.testTag("ralmeto_home_lanvomex_card_subtitle_3"),
                        color = resolveColor(AppColors.Default.textTertiary, subtitle3?.fgColor),
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The scrolling row and its 2 dp spacer are added only when at least one titled item
            // exists. The 12 dp spacers on either side are always added.
            if (actionItems.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp)
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // position is one-based and keys the child's impression effect, while the
                    // callbacks receive the zero-based index. For example, the third chip gets
                    // position 3 and index 2.
                    actionItems.forEachIndexed { index, item ->
                        LanvomexActionItem(
                            item = item,
                            position = index + 1,
                            onImpression = { onActionImpression(item, index) },
                            onClick = {
                                onActionClick(item, index)
                                onNavigate(item.cta)
                            },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(2.dp))
            }
            Spacer(modifier = Modifier.height(12.dp))
            Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp)) {
                val important = payload.important
                if (important != null) {
                    // The banner's position continues the chip numbering. With two chips it gets
                    // position 3, and that same number is passed to both the impression and click
                    // callbacks.
                    ImportantSection(
                        payload = important,
                        position = actionItems.size + 1,
                        onImpression = { onImportantImpression(important, actionItems.size + 1) },
                        onClick = {
                            onImportantClick(important, actionItems.size + 1)
                            onNavigate(important.button?.cta)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Lays out info tiles side by side with equal weight, using the payload's spacing between them.
 * The leading inset pads both the start and end sides.
 */
@Composable
fun LuckyInfoSection(payload: LuckyInfoCardsPayload, modifier: Modifier = Modifier) {
    val insets = payload.inset
    val horizontalPadding = insets?.leading ?: 16
    val topPadding = insets?.top ?: 8
    val bottomPadding = insets?.bottom ?: 8
    // height(IntrinsicSize.Max) sizes the row to its tallest tile, and each tile's fillMaxHeight
    // then stretches it to that height so all tiles line up.
    Row(
        modifier = modifier
            .testTag("ralmeto_lucky_info_card")
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(start = horizontalPadding.dp, top = topPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding.dp),
        horizontalArrangement = Arrangement.spacedBy(payload.spacing.dp),
        verticalAlignment = Alignment.Top,
    ) {
        payload.items.forEach { item ->
            LuckyInfoItem(
                item,
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("ralmeto_lucky_info_item"),
            )
        }
        // Keeps a single item at half width
        if (payload.items.size == 1) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Draws one info tile in one of two modes. With a colour preview, the tile shows a gradient swatch
 * filling the spare height, a smaller value coloured by the first preview colour, and a title.
 * Without a preview, the tile shows a watermark behind the content, a large value, an English word
 * form for integers 0..99, and a title. Background and border colours fall back to literals when
 * the first entry is missing or does not parse.
 */
@Composable
fun LuckyInfoItem(item: LuckyInfoCardItem, modifier: Modifier = Modifier) {
    val title = item.title
    val value = item.value
    val gradient = item.colorPreview
    val border = item.border
    val backgroundColor = parseColorOrNull(item.bgColor?.color?.firstOrNull()) ?: Color(0xFFF7F8F9)
    val borderColor = parseColorOrNull(border?.color?.color?.firstOrNull()) ?: Color(0xFFF3F4F6)
    val shape = RoundedCornerShape((border?.radius ?: 16).dp)
    val hasGradient = gradient != null
    val textMeasurer = rememberTextMeasurer()
    Column(
        modifier = modifier
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .background(backgroundColor)
            .then(
                if (!hasGradient) {
                    Modifier.drawBehind { drawLuckyWatermark(textMeasurer) }
                } else {
                    Modifier
                }
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (hasGradient) {
            val colors = gradient?.color?.mapNotNull { parseColorOrNull(it) } ?: emptyList()
            // The brush always gets at least two stops. Two or more parsed colours run diagonally
            // from bottom-left to top-right. A single colour is repeated to give a flat fill. No
            // parsable colour gives a flat light grey.
            val brush = when {
                colors.size >= 2 -> Brush.linearGradient(
                    colors,
                    start = Offset(0f, Float.POSITIVE_INFINITY),
                    end = Offset(Float.POSITIVE_INFINITY, 0f),
                )
                colors.size == 1 -> Brush.linearGradient(listOf(colors.first(), colors.first()))
                else -> Brush.linearGradient(listOf(Color.LightGray, Color.LightGray))
            }
            // weight(1f) inside the Column lets the swatch take whatever height is left after the
            // text rows.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(brush),
            )
        }
        val valueText = value?.text?.takeIf { it.isNotBlank() }
        if (value != null && valueText != null) {
            // An explicit size from the payload wins. Otherwise the value is 20 sp beside a swatch
            // or 32 sp on a plain tile.
            val valueSize = value.size ?: if (hasGradient) 20 else 32
            val valueFontSize = valueSize.sp
            val valueColor = if (hasGradient) {
                // In gradient mode the value takes the first preview entry's colour when it
                // parses. When it does not parse, or when an exception is thrown, the value falls
                // back to its own fgColor.
                val gradientColor = if (gradient != null) {
                    try {
                        gradient.color.firstOrNull()?.let { parseColorOrNull(it) }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                gradientColor ?: resolveColor(Color.Black, value.fgColor)
            } else {
                resolveColor(Color.Black, value.fgColor)
            }
            AppText(
                text = valueText,
                transformStyle = { it.copy(fontSize = valueFontSize) },
                modifier = Modifier.testTag("ralmeto_lucky_info_single_card_value_text"),
                color = valueColor,
            )
            if (!hasGradient) {
                // Spells out numbers below 100 in words
                val number = valueText.trim().toIntOrNull()
                // The value is trimmed before parsing, so " 7 " gives "Seven". Non-integers such
                // as "7a" give no word line.
                val words = if (number != null) {
                    val ones = arrayOf(
                        "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
                        "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen",
                        "Eighteen", "Nineteen",
                    )
                    val tens = arrayOf("", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety")
                    // 0 is handled on its own because ones[0] is an empty string. 1..19 index
                    // straight into ones.
                    if (number >= 0 && number < 20) {
                        if (number == 0) "Zero" else ones[number]
                    } else if (20 > number || number >= 100) {
                        null
                    } else {
                        // Tens and ones are looked up separately. For example, 47 gives tens[4]
                        // "Forty" and ones[7] "Seven", so "Forty Seven". For 40 the ones word is
                        // empty, so the result is just "Forty".
                        val tensWord = tens[number / 10]
                        val onesWord = ones[number % 10]
                        if (onesWord.isNotEmpty()) "$tensWord $onesWord" else tensWord
                    }
                } else {
                    null
                }
                if (words != null) {
                    AppText(
                        text = words,
                        transformStyle = { it.copy(fontWeight = FontWeight.Medium) },
                        modifier = Modifier.testTag("ralmeto_lucky_info_single_card_word_form"),
                        color = Color(0xFF22272B),
                    )
                }
            }
        }
        val titleText = title?.text?.takeIf { it.isNotBlank() }
        if (title != null && titleText != null) {
            AppText(
                text = titleText,
                transformStyle = { it.copy(fontWeight = FontWeight.Medium) },
                modifier = Modifier.testTag("ralmeto_lucky_info_single_card_title_text"),
                color = resolveColor(TextPrimary, title.fgColor),
            )
        }
    }
}

/**
 * Shows one lucky card: the value in the accent colour over the title. A missing value or title
 * renders as empty text rather than removing the row. The border is drawn before clip, so it sits
 * on the unclipped bounds.
 */
@Composable
fun LuckyCardItemView(item: LuckyCardItem, index: Int, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = modifier
            .testTag("ralmeto_lucky_cards_item")
            .border(1.dp, CardBorder, shape)
            .clip(shape)
            .background(Color.White)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(
            text = item.value?.text ?: "",
            transformStyle = { it.copy(fontWeight = FontWeight.SemiBold) },
            modifier = Modifier.testTag("ralmeto_lucky_single_card_value"),
            color = TextAccent,
        )
        AppText(
            text = item.title?.text ?: "",
            transformStyle = { it.copy(fontWeight = FontWeight.Medium) },
            modifier = Modifier.testTag("ralmeto_lucky_single_card_title"),
            color = TextPrimary,
        )
    }
}

/**
 * Draws one fixed-width action chip: a title on the left and a chevron in a round icon on the
 * right. An unseen-badge dot can appear on the icon for CTAs of type "dos_donts". Preferences come
 * from Koin and record whether that entry has been opened.
 */
@Composable
fun LanvomexActionItem(
    item: LanvomexKeyValueItem,
    position: Int,
    onImpression: () -> Unit,
    onClick: () -> Unit,
) {
    val preferences = koinInject<RalmetoPreferences>()
    val title = item.title
    val cta = item.cta
    val border = item.border
    val backgroundColor = resolveColor(Color(0xFFFEEFE9), item.bgColor)
    val borderColor = border?.color?.let { resolveColor(Color(0xFFFBB599), it) } ?: Color(0xFFFBB599)
    val cornerRadius = border?.radius ?: 16
    val iconBackground = resolveColor(Color(0xFFFFDCCE), item.icon?.payload?.bgColor)
    // The saved flag is keyed on the stored seen value, so it is re-created whenever the
    // preference changes. It starts visible only while the entry is still unseen.
    val showDot = rememberSaveable(preferences.dosDontsSeen) { mutableStateOf(!preferences.dosDontsSeen) }
    // Fires once when the chip enters composition, and again whenever its position, title text or
    // CTA URL changes.
    LaunchedEffect(position, title?.text, cta?.payload?.url) {
        onImpression()
    }
    val shape = RoundedCornerShape(cornerRadius.dp)
    Row(
        modifier = Modifier
            .width(144.dp)
            .testTag("ralmeto_lanvomex_action_item")
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .background(backgroundColor)
            .noRippleClickable(
                onClick = {
                    if (item.cta?.metaData?.type == "dos_donts") {
                        preferences.markDosDontsSeen()
                        showDot.value = false
                    }
                    onClick()
                }
            )
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Font size defaults to 14 sp, and weight to SemiBold when the style string is missing or
        // unknown.
        val fontSize = (title?.size ?: 14).sp
        val fontWeight = parseFontWeight(title?.style, FontWeight.SemiBold)
        AppText(
            text = title?.text ?: "",
            transformStyle = { it.copy(fontSize = fontSize, fontWeight = fontWeight) },
            modifier = Modifier.weight(1f).testTag("ralmeto_lanvomex_action_item_title"),
            color = resolveColor(TextPrimary, title?.fgColor),
        )
        Spacer(modifier = Modifier.width(2.dp))
        // The outer Box lets the 8 dp badge overlay the top-end corner of the 36 dp icon circle.
        Box {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(iconBackground),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp).testTag("ralmeto_lanvomex_action_item_ic_chevron_right"),
                    tint = Color(0xFFF75E22),
                )
            }
            // Unseen badge for the do's and don'ts entry
            if (cta?.metaData?.type == "dos_donts" && showDot.value) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(Color(0xFFD93640), CircleShape)
                        .align(Alignment.TopEnd),
                )
            }
        }
    }
}

/**
 * Shows a time-limited banner with a title, a state line and a pill CTA. Only the pill is
 * clickable, not the whole row. Start and end times are normalised to epoch seconds, and a
 * per-second clock drives the three phases. Countdown shows the seconds left until the start in a
 * TimerChip. Active shows a live indicator with "active now" and the time range. Expired shows
 * only the time range.
 */
@Composable
fun ImportantSection(
    payload: LanvomexImportantPayload,
    position: Int,
    onImpression: () -> Unit,
    onClick: () -> Unit,
) {
    val button = payload.button
    val title = payload.title
    // Values above 9999999999 are milliseconds
    val startSec = payload.startTime?.let { if (it > 9999999999L) it / 1000L else it } ?: 0L
    // The end time uses the same normalisation as the start. For example, 12000000000 is above the
    // threshold and becomes 12000000 seconds. A missing value becomes 0.
    val endSec = payload.endTime?.let { if (it > 9999999999L) it / 1000L else it } ?: 0L
    // The current second is refreshed every second until the window ends, so the state ticks and
    // moves to active or expired while shown.
    var nowSec by remember { mutableStateOf(Clock.System.now().epochSeconds) }
    // The effect restarts when either bound changes. Once the clock passes endSec, the loop ends
    // and the last value stays. With a missing end time (0), the clock is set once and the loop
    // never runs.
    LaunchedEffect(startSec, endSec) {
        nowSec = Clock.System.now().epochSeconds
        while (nowSec <= endSec) {
            delay(1000L)
            nowSec = Clock.System.now().epochSeconds
        }
    }
    // Recomputed on every tick because nowSec is a key. A window needs a positive start and an end
    // after the start; otherwise it is treated as expired. For example, with start 1000 and end
    // 4600: now 900 is Countdown with 100 left, now 2000 is Active with 2600 left, and now 5000 is
    // Expired.
    val timer = remember(startSec, endSec, nowSec) {
        if (!(startSec > 0L && endSec > startSec)) {
            LanvomexTimerUiState(startSec, endSec, TimerState.Expired, 0L)
        } else {
            val now = nowSec
            val duration = (endSec - startSec).coerceAtLeast(0L)
            if (now < startSec) {
                LanvomexTimerUiState(startSec, endSec, TimerState.Countdown, startSec - now, duration)
            } else if (now <= endSec) {
                LanvomexTimerUiState(startSec, endSec, TimerState.Active, endSec - now, duration)
            } else {
                LanvomexTimerUiState(startSec, endSec, TimerState.Expired, 0L, duration)
            }
        }
    }
    // Impression fires when the banner appears and again when the button text, CTA URL or CTA type
    // changes. Phase changes do not refire it.
    LaunchedEffect(position, button?.title?.text, button?.cta?.payload?.url, button?.cta?.type) {
        onImpression()
    }
    // Uses the button title's parsed background colours for the pill gradient. If none parse, or
    // the list is absent, the two built-in colours are used.
    val ctaColors = button?.title?.bgColor?.color
        ?.mapNotNull { parseColorOrNull(it) }
        ?.takeIf { it.isNotEmpty() }
        ?: listOf(Color(0xFF5EB98E), Color(0xFF159169))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFFF6EBEB))
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val label = title?.text
                val fontSize = (label?.size ?: 12).sp
                val fontWeight = parseFontWeight(label?.style, FontWeight.Bold)
                // A fixed warning symbol is appended after a space, even when the label text is
                // empty.
                val text = (label?.text ?: "") + " \u26a0\ufe0f"
                // The Active phase forces black text and ignores the payload colour. The other two
                // phases use the label's fgColor, with a red fallback.
                val titleColor = when (timer.phase) {
                    TimerState.Active -> Color.Black
                    TimerState.Countdown -> resolveColor(Color(0xFFD93640), label?.fgColor)
                    TimerState.Expired -> resolveColor(Color(0xFFD93640), label?.fgColor)
                }
                AppText(
                    text = text,
                    transformStyle = { it.copy(fontSize = fontSize, fontWeight = fontWeight) },
                    modifier = Modifier.testTag("ralmeto_lanvomex_important_section_u_fe0_f"),
                    color = titleColor,
                )
            }
            when (timer.phase) {
                TimerState.Active -> {
                    // This state and its loading effect live inside the Active branch. Leaving and
                    // re-entering Active drops the loaded bytes and loads the animation again.
                    var animation by remember { mutableStateOf<ByteArray?>(null) }
                    LaunchedEffect(Unit) {
                        animation = loadActiveNowAnimation()
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val bytes = animation
                        // Until the animation bytes arrive, a small red dot is drawn in its place
                        // so the row keeps a leading indicator.
                        if (bytes != null) {
                            BytesAnimation(
                                modifier = Modifier.size(12.dp).testTag("ralmeto_lanvomex_important_section_animation"),
                                bytes = bytes,
                                scale = AnimationScale.FIT,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                        } else {
                            Box(modifier = Modifier.size(8.dp).background(Color(0xFFD93640), CircleShape))
                            Spacer(modifier = Modifier.width(4.dp))
                        }
                        AppText(
                            text = stringResource(Res.string.active_now),
                            transformStyle = { it.copy(fontWeight = FontWeight.SemiBold) },
                            modifier = Modifier.testTag("ralmeto_lanvomex_important_section_active_now"),
                            color = Color(0xFFD93640),
                        )
                    }
                    AppText(
                        text = formatTimeRange(startSec, endSec),
                        transformStyle = { it.copy(fontWeight = FontWeight.Medium) },
                        modifier = Modifier.testTag("ralmeto_lanvomex_important_section_end_sec"),
                        color = TextPrimary,
                    )
                }
                TimerState.Countdown -> {
                    // In Countdown, remainingSeconds is the time until the window opens, not until
                    // it ends.
                    TimerChip(timer.remainingSeconds)
                }
                TimerState.Expired -> {
                    AppText(
                        text = formatTimeRange(startSec, endSec),
                        transformStyle = { it.copy(fontWeight = FontWeight.Medium) },
                        modifier = Modifier.testTag("ralmeto_lanvomex_important_section_end_sec_2"),
                        color = TextPrimary,
                    )
                }
            }
        }
        // A 999 dp corner radius exceeds any half-height this pill can have, so both ends come out
        // fully rounded.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(Brush.horizontalGradient(ctaColors))
                .testTag("ralmeto_lanvomex_important_cta")
                .noRippleClickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            val ctaLabel = button?.title?.text ?: ""
            AppText(
                text = if (ctaLabel.isBlank()) "Check Now" else ctaLabel,
                transformStyle = { it.copy(fontWeight = FontWeight.SemiBold) },
                modifier = Modifier.testTag("ralmeto_lanvomex_important_section_now"),
                color = resolveColor(Color.White, button?.title?.fgColor),
            )
        }
    }
}

/**
 * Lists lucky cards two per row under an optional header. Rows hold at most two cards.
 */
@Composable
fun LuckyCardsSection(payload: LuckyCardsPayload, modifier: Modifier = Modifier) {
    val insets = payload.inset
    val horizontalPadding = insets?.left ?: 16
    val topPadding = insets?.top ?: 8
    val bottomPadding = insets?.bottom ?: 12
    Column(
        modifier = modifier
            .testTag("ralmeto_lucky_cards_card")
            .fillMaxWidth()
            .padding(start = horizontalPadding.dp, top = topPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        val header = payload.sectionHeader?.title?.text?.takeIf { it.isNotBlank() }
        if (header != null) {
            AppText(
                text = header,
                transformStyle = { it.copy(fontWeight = FontWeight.Bold) },
                modifier = Modifier.testTag("ralmeto_lucky_info_card_header"),
                color = TextAccent,
            )
        }
        // withIndex runs before chunked, so each card keeps its index in the full list. For
        // example, five items give rows [0,1], [2,3] and [4], and the last row gets a filler
        // spacer.
        payload.items.withIndex().chunked(2).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                row.forEach { (index, item) ->
                    LuckyCardItemView(item, index, Modifier.weight(1f))
                }
                // Keeps a single card at half width
                if (row.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Shows the mantra media image at full width inside insets. Nothing is emitted when media is null.
 */
@Composable
fun LuckyMantraImage(payload: DetailMediaPayload, modifier: Modifier = Modifier) {
    val content = payload.media ?: return
    val insets = payload.inset
    val horizontalPadding = insets?.leading ?: 16
    val topPadding = insets?.top ?: 8
    val bottomPadding = insets?.bottom ?: 16
    val imageHeight = content.height
    NetworkImage(
        url = content.url,
        contentDescription = null,
        modifier = modifier
            .testTag("ralmeto_lucky_mantra_image")
            .fillMaxWidth()
            .padding(start = horizontalPadding.dp, top = topPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding.dp)
            .then(if (imageHeight > 0) Modifier.height(imageHeight.dp) else Modifier)
            .clip(RoundedCornerShape(16.dp)),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shows a white card with a fixed "Coming soon" chip, then an optional title and description.
 * Tapping anywhere inside the card's insets calls onClick with the CTA URL.
 */
@Composable
fun PromoCard(payload: HoroscopeInfoPayload, onClick: (String) -> Unit, modifier: Modifier = Modifier) {
    val insets = payload.inset
    val startPadding = insets?.leading ?: 16
    val endPadding = insets?.trailing ?: 16
    val topPadding = insets?.top ?: 12
    val bottomPadding = insets?.bottom ?: 16
    // Without a CTA URL, the click still fires and passes the literal "coming_soon" as the target.
    val target = payload.cta?.payload?.url ?: "coming_soon"
    Column(
        modifier = modifier
            .testTag("ralmeto_promo_card")
            .fillMaxWidth()
            .padding(start = startPadding.dp, top = topPadding.dp, end = endPadding.dp, bottom = bottomPadding.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .noRippleClickable(onClick = { onClick(target) })
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(ChipBackground)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = "Coming soon",
                transformStyle = { it.copy(fontWeight = FontWeight.Medium) },
                modifier = Modifier.testTag("ralmeto_promo_card_coming_soon"),
                color = TextSecondary,
            )
        }
        val title = payload.title?.text?.takeIf { it.isNotBlank() }
        if (title != null) {
            AppText(
                text = title,
                transformStyle = { it.copy(fontWeight = FontWeight.SemiBold) },
                modifier = Modifier.testTag("ralmeto_promo_card_title"),
                color = TextPrimary,
            )
        }
        val description = payload.description?.text?.takeIf { it.isNotBlank() }
        if (description != null) {
            AppText(
                text = description,
                transformStyle = { it.copy(fontWeight = FontWeight.Normal) },
                modifier = Modifier.testTag("ralmeto_promo_card_desc"),
                color = TextSecondary,
            )
        }
    }
}

/**
 * Shows a single block of summary text at 18 sp with a 26 sp line height. Nothing is emitted when
 * the text box is missing or its text is null or blank.
 */
@Composable
fun SummaryCard(payload: TextBoxPayload, onClick: (String) -> Unit, modifier: Modifier = Modifier) {
    val content = payload.textBox ?: return
    val text = content.text?.takeIf { it.isNotBlank() } ?: return
    val insets = payload.inset
    val horizontalPadding = insets?.leading ?: 16
    val topPadding = insets?.top ?: 16
    val bottomPadding = insets?.bottom ?: 16
    val fontWeight = when (content.style?.lowercase()) {
        "semibold" -> FontWeight.SemiBold
        "bold" -> FontWeight.Bold
        "medium" -> FontWeight.Medium
        else -> FontWeight.Medium
    }
    val summaryStyle = TextStyle(fontSize = 18.sp, fontWeight = fontWeight, lineHeight = 26.sp)
    Column(
        modifier = modifier
            .testTag("ralmeto_summary_card")
            .fillMaxWidth()
            .padding(start = horizontalPadding.dp, top = topPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight comes from parseFontWeight with a Medium default. Style strings such as
        // "semi-bold" and "regular" are accepted here too.
        AppText(
            text = text,
            transformStyle = {
                it.copy(
                    fontSize = 18.sp,
                    fontWeight = parseFontWeight(content.style, FontWeight.Medium),
                    lineHeight = 26.sp,
                )
            },
            modifier = Modifier.testTag("ralmeto_summary_card_text"),
            color = resolveColor(TextPrimary, content.fgColor),
        )
    }
}

/**
 * Shows a clickable mantra image card. Nothing is drawn when the image URL is blank.
 */
@Composable
fun ZodiacMantraCard(
    mantra: ZodiacMantra,
    source: String = "",
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (mantra.imageUrl.isBlank()) return
    val shape = RoundedCornerShape(16.dp)
    NetworkImage(
        url = mantra.imageUrl,
        contentDescription = mantra.title.takeIf { it.isNotBlank() },
        modifier = modifier
            .testTag("ralmeto_zodiac_mantra_card")
            .fillMaxWidth()
            .height(200.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(shape)
            .border(1.dp, Color(0xFFFCCCDF), shape)
            .noRippleClickable(onClick = { onClick() }),
        loading = { Box(modifier = Modifier.fillMaxSize()) },
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Converts both epoch-second bounds to local date-times in the device's current time zone and
 * keeps only hour and minute. A window that crosses midnight shows no date. For example, in UTC,
 * 49500 seconds is 13:45 and formats as "1:45 PM".
 */
fun formatTimeRange(startSec: Long, endSec: Long): String {
    val timeZone = TimeZone.currentSystemDefault()
    val start = Instant.fromEpochSeconds(startSec, 0L).toLocalDateTime(timeZone)
    val end = Instant.fromEpochSeconds(endSec, 0L).toLocalDateTime(timeZone)
    return formatTime(start.hour, start.minute) + " \u2013 " + formatTime(end.hour, end.minute)
}

/**
 * Converts a 24-hour hour (0..23) and a minute into a 12-hour string with AM or PM. Hour 0 becomes
 * 12 AM, 12 stays 12 PM, and 13 becomes 1 PM. The minute is zero-padded, so (9, 5) gives "9:05
 * AM".
 */
fun formatTime(hourOfDay: Int, minute: Int) : String{
    // AM or PM is chosen from the original hour, before it is shifted, so noon stays PM and
    // midnight stays AM.
    val amPm = if (hourOfDay < 12) "AM" else "PM"
    val totalMinutes = minute
    var hour = hourOfDay
    var min = totalMinutes

    if (hour == 0) {
        hour = 12
    } else if (hour > 12) {
        hour -= 12
    }

    // Format the time with leading zero for single digits
    return String.format("%d:%02d %s", hour, min, amPm)
}

/**
 * Maps a style string to a weight, ignoring case. Several spellings map to SemiBold and Normal.
 * Null or any unknown value, such as "heavy", returns the caller's default.
 */
fun parseFontWeight(value: String?, default: FontWeight): FontWeight = when (value?.lowercase()) {
    "bold" -> FontWeight.Bold
    "semi-bold", "semi_bold", "semibold" -> FontWeight.SemiBold
    "medium" -> FontWeight.Medium
    "regular", "normal" -> FontWeight.Normal
    else -> default
}

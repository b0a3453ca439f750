/*
 * Draws a full-height modal bottom sheet with today's date, a streak header card holding a row of
 * day markers, and a numbered list of today's tasks with play controls and progress.
 * TaskBottomSheet builds the sheet and passes slices of its parameters down: the streak data goes
 * to TaskBottomSheetBody, which draws one StreakDayItem per day, and each task goes to TaskItem.
 * Nothing here holds playback or completion state; it all arrives as parameters, and user actions
 * go back out through onTaskClick with the zero-based task index and through onStreakClick
 * followed by onDismiss. The only local state is the sheet state and one load-failure flag per day
 * item.
 */
package app.mandir2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brushes.LinearGradientBrush
import app.navigation2.TextComponent
import text.StyledText
import designsystem.pauseIconVector
import designsystem.scaledSp
import icons.StreakCheckIcon
import icons.TaskDoneIcon
import image.ImageHeader
import insets.bottomSheetInsets
import app.components.AnimatedMedia
import media.ImageScale
import media.Loader
import media.RemoteImage
import modifiers.noRippleClickable
import mandir.network.response.MandirStreakDayItem
import mandir.network.response.MandirStreakTaskSection
import mandir.network.response.MandirTaskListStyle
import mandir.network.response.MandirTodaysTaskItem
import mandir.network.response.StreakSelectionIndicator
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import playback.playIconVector
import app.strings.Res
import app.strings.mandir_streak_empty_subtitle
import app.strings.mandir_streak_empty_title
import app.strings.mandir_streak_header
import app.strings.task_date_format
import java.time.LocalDate
import app.theme.ButtonColors
import theme.OverlayColors
import theme.ProgressColors
import text.LocalAppTypography

// Only the two top corners of the sheet are rounded.
val sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

/**
 * A vertical gradient spaces three colours evenly, at stops 0, 0.5 and 1, so repeating the first
 * colour keeps the top half of the panel flat and blends to the last colour only over the bottom
 * half.
 */
val streakGradientColors = listOf(
    Color(0xFFFFF9E9),
    Color(0xFFFFF9E9),
    Color(0xFFFFEFDB),
)

/**
 * Used for the date, the task numbers and the fallback header colour, so changing it recolours all
 * three.
 */
val dayNumberColor = Color(0xFF1D2125)

val itemShape = RoundedCornerShape(16.dp)

/**
 * Used as a dp value in three places: the header image height (through iconHeight), the media icon
 * box size, and the x centre of the radial header gradient.
 */
val gradientStart = 170f
/**
 * Used as the radial gradient's y centre and as the start and top padding of the media icon, so a
 * 170dp box leaves 146dp of drawn media.
 */
val gradientEnd = 24f
/**
 * Paired with iconHeight, this gives the decorative header image a 220 by 170 dp box.
 */
val iconWidth = 220f
val iconHeight = gradientStart

/**
 * White at 0xCC alpha, roughly 80% opacity, for labels of days that are not completed.
 */
val defaultTextColor = Color(0xCCFFFFFF)
/**
 * Pink card fallback for the selected day when the theme gives no usable card colour.
 */
val defaultBackground = Color(0xFFE1559F)

val highlightColor = ButtonColors.buttonPrimary
val chipShape = RoundedCornerShape(8.dp)
val secondaryTextColor = Color(0xB31C1B1B)
val primaryTextColor = Color(0xFF000000)
val accentTextColor = Color(0xFF159169)
val completedBadgeColor = Color(0x801C1B1B)
/**
 * Used for both the tap target box and the icon inside it, so the icon fills its whole hit area.
 */
val playButtonSize = 28f
/**
 * Fixed width of the trailing status slot, so the title column keeps the same width whether a task
 * shows a play button or the done badge.
 */
val sectionPadding = 48f
/**
 * Applied with requiredSize, so the streak animation keeps 36dp even inside the smaller day
 * circle, which defaults to 20dp.
 */
val streakImageSize = 36f

/**
 * Each task row gets its own one-based number, its completion state taken from membership of its
 * id in completedIds, and playback styling only when its zero-based index equals playingTaskIndex.
 * A null playingTaskIndex matches no row, so no row shows pause, a loader or a progress bar. The
 * close button runs onStreakClick before onDismiss, so a caller sees the streak callback first on
 * every close through that button. Dismissing by scrim or back gesture calls only onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskBottomSheet(
    onDismiss: () -> Unit,
    taskSection: MandirStreakTaskSection?,
    days: List<MandirStreakDayItem>,
    tasks: List<MandirTodaysTaskItem>,
    todayIndex: Int,
    headerInfo: MandirTaskListStyle?,
    completedIds: Set<String>,
    playingTaskIndex: Int?,
    isPlaying: Boolean,
    isBuffering: Boolean,
    progress: Float?,
    progressColor: String?,
    onTaskClick: (Int) -> Unit,
    onStreakClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-expanded
    // resting state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The container is transparent and has no drag handle, so only the close button column and the
    // gradient panel are visible over the 90% scrim.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier
            .bottomSheetInsets()
            .testTag("mandir_task_bottom_sheet"),
        sheetState = sheetState,
        shape = sheetShape,
        containerColor = Color.Transparent,
        tonalElevation = 0.dp,
        scrimColor = OverlayColors.scrim.copy(alpha = 0.9f),
        dragHandle = null,
    ) {
        // The close button above the panel; onStreakClick runs before onDismiss, while the sheet
        // still shows (the compiled content lambda, app/mandir2/TaskBottomSheetContent.kt).
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
            SheetCloseButton(
                {
                    onStreakClick()
                    onDismiss()
                },
                "mandir_task_bottom_sheet_close_button",
                "mandir_task_bottom_sheet_ic_close",
                Color.White,
            )
        }
        // The gradient is painted with the top-rounded shape and the content is then clipped to
        // it, so nothing drawn inside overflows the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(streakGradientColors), sheetShape)
                .clip(sheetShape)
                .padding(vertical = 24.dp)
        ) {
            // The date in the device's zone: a day or month missing from the lookup is left blank.
            val now = LocalDate.now()
            // The format string gets three arguments in this order: the localized weekday name,
            // the day-of-month number as plain digits, and the localized month name.
            StyledText(
                text = stringResource(
                    Res.string.task_date_format,
                    dayColors[now.dayOfWeek]?.let { stringResource(it) } ?: "",
                    now.dayOfMonth.toString(),
                    monthColors[now.month]?.let { stringResource(it) } ?: "",
                ),
                style = { it.labelMedium },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("mandir_task_bottom_sheet_date"),
                color = dayNumberColor,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Only the streak card gets horizontal padding here; the task rows below span the full
            // width so their progress bars reach both edges.
            TaskBottomSheetBody(
                taskSection = taskSection,
                days = days,
                todayIndex = todayIndex,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            Spacer(modifier = Modifier.height(20.dp))
            // A missing or unparsable header colour falls back to the sheet's text colour.
            val header = headerInfo?.header
            // With no headerInfo, the text is an empty string, and the StyledText is still emitted
            // rather than left out.
            StyledText(
                text = header?.text.orEmpty(),
                style = { it.titleMedium },
                modifier = Modifier.padding(horizontal = 16.dp),
                color = header?.color?.let { parseHexColor(it) }?.takeIf { it != Color.Unspecified } ?: dayNumberColor,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // For example, with playingTaskIndex 2 the third task shows the number 3, receives
            // progress, and shows pause while isPlaying is true. Every other row gets a null
            // progressValue, so at most one progress bar is drawn. Tapping that row's button
            // reports 2, not 3.
            tasks.forEachIndexed { taskIndex, task ->
                val isCurrentTask = playingTaskIndex == taskIndex
                TaskItem(
                    index = taskIndex + 1,
                    item = task,
                    isCompleted = task.id in completedIds,
                    isCurrent = isCurrentTask,
                    isPlaying = isPlaying,
                    isBuffering = isBuffering,
                    onClick = { onTaskClick(taskIndex) },
                    trackingValue = headerInfo?.countText,
                    trackingUnit = headerInfo?.completedText,
                    progressValue = if (isCurrentTask) progress else null,
                    progressColor = progressColor,
                )
            }
            // Extends the gradient panel 120dp below the last task row.
            Spacer(modifier = Modifier.height(120.dp))
        }
    }
}

/**
 * Two separate day indices are in play. The highlighted day comes from indexOfToday over the days
 * list and is recomputed only when the list changes. todayIndex only chooses between the
 * empty-streak texts, shown when it is 0, and the title and subtitle from taskSection.
 */
@Composable
fun TaskBottomSheetBody(
    taskSection: MandirStreakTaskSection?,
    days: List<MandirStreakDayItem>,
    todayIndex: Int,
    modifier: Modifier,
) {
    val highlightedDayIndex = remember(days) { indexOfToday(days) }
    val selectionStyle = taskSection?.theme
    val selectedDotStyle = selectionStyle?.selectionIndicator
    val mediaIcon = taskSection?.mediaIcon

    val headerBackground = selectionStyle?.background
    val headerStops = parseColorStops(headerBackground)
    // A radial brush is built only when gradientType is exactly "radial-gradient"; any other
    // value, or a null background, falls back to a linear brush over the same stops. The radial
    // centre (170dp, 24dp) and the radius are turned into pixels for the current density. The
    // brush is remembered against those pixel values and the stops, so it is rebuilt when the
    // density or the colours change.
    val headerBrush: Brush = if (headerBackground?.gradientType == "radial-gradient") {
        val density = LocalDensity.current
        val centerXPx = with(density) { gradientStart.dp.toPx() }
        val centerYPx = with(density) { gradientEnd.dp.toPx() }
        val radiusPx = with(density) { defaultSize.toPx() }
        remember(headerStops, radiusPx, centerXPx, centerYPx) {
            GradientBrush(centerXPx, centerYPx, radiusPx, headerStops)
        }
    } else {
        LinearGradientBrush(headerStops)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(itemShape)
            .background(headerBrush)
    ) {
        // A decorative header image, pinned to the top-end corner at 70% opacity. Crop with
        // TopStart alignment keeps the image's top-left part when its aspect ratio differs from
        // 220 by 170.
        Image(
            painter = painterResource(Res.drawable.mandir_streak_header),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(width = iconWidth.dp, height = iconHeight.dp)
                .alpha(0.7f),
            alignment = Alignment.TopStart,
            contentScale = ContentScale.Crop,
        )
        // Drawn only when the media icon has a URL. Being declared before the Column, it sits
        // beneath the texts and the day row.
        mediaIcon?.url?.let { mediaUrl ->
            AnimatedMedia(
                mediaUrl,
                mediaIcon.type,
                Modifier
                    .align(Alignment.BottomEnd)
                    .size(gradientStart.dp)
                    .padding(start = gradientEnd.dp, top = gradientEnd.dp),
            )
        }

        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            // Both branches tag their subtitle with the same test tag, so tests find the streak
            // count text whichever state is shown.
            if (todayIndex == 0) {
                StyledText(
                    text = stringResource(Res.string.mandir_streak_empty_title),
                    transformStyle = { it.copy(fontSize = 18.scaledSp, fontWeight = FontWeight.Bold) },
                    color = Color.White,
                )
                StyledText(
                    text = stringResource(Res.string.mandir_streak_empty_subtitle),
                    transformStyle = { it.copy(fontSize = 14.scaledSp) },
                    modifier = Modifier.testTag("mandir_task_bottom_sheet_streak_count"),
                    color = Color.White,
                )
            } else {
                val headerTitle = taskSection?.title?.text.orEmpty()
                // Font and colour come from the section's own title style. A missing title gives
                // empty text rather than hiding the line.
                StyledText(
                    text = headerTitle,
                    style = textStyleFor(taskSection?.title?.font),
                    color = parseHexColor(taskSection?.title?.color),
                )
                val headerSubtitle = taskSection?.subtitle?.text.orEmpty()
                StyledText(
                    text = headerSubtitle,
                    style = textStyleFor(taskSection?.subtitle?.font),
                    modifier = Modifier.testTag("mandir_task_bottom_sheet_streak_count"),
                    color = parseHexColor(taskSection?.subtitle?.color),
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // isEnabled is not passed and defaults to false. Here the selection animation is
                // therefore never shown, and a day is styled as done only when item.completed is
                // true. Circle size falls back to 20dp when the theme gives no daySizeDp.
                days.forEachIndexed { index, day ->
                    val isSelected = index == highlightedDayIndex
                    StreakDayItem(
                        item = day,
                        isSelected = isSelected,
                        size = (selectedDotStyle?.daySizeDp ?: 20).toFloat(),
                        selectionStyle = selectedDotStyle,
                    )
                }
            }
        }
    }
}

/**
 * isClickable only chooses styling: a filled circle with a check icon and a white label. No click
 * handler is attached anywhere in this composable. Colours left unresolved by parseHexColor are
 * passed on as they are, except the card colour, which falls back to defaultBackground.
 */
@Composable
fun StreakDayItem(
    item: MandirStreakDayItem,
    isSelected: Boolean,
    size: Float,
    selectionStyle: StreakSelectionIndicator?,
    isEnabled: Boolean = false,
) {
    val selectedBgColor = parseHexColor(selectionStyle?.selectedBackgroundColor)
    val defaultBgColor = parseHexColor(selectionStyle?.unselectedBackgroundColor)
    val defaultBorderColor = parseHexColor(selectionStyle?.unselectedBorderColor)
    // This value tints the check icon; it is not used for any border.
    val selectedBorderColor = parseHexColor(selectionStyle?.selectedIconColor)
    // Defaults to a 2dp ring and, two lines below, an 8dp card corner when the theme omits them.
    val borderWidth = (selectionStyle?.borderWidthDp ?: 2.0).toFloat()
    val selectedDayBackgroundColor = parseHexColor(selectionStyle?.cardBackgroundColor).let {
        if (it == Color.Unspecified) defaultBackground else it
    }
    val radius = (selectionStyle?.cardRadiusDp ?: 8).toFloat()

    val isClickable = item.completed || (isSelected && isEnabled)
    // Remembered without a key, so once a load fails the flag stays set for this item's place in
    // the composition. A later URL change does not bring the animation back.
    val isAnimationFailed = remember { mutableStateOf(false) }
    val animationUrl = selectionStyle?.selectedAnimationUrl
    // The animation replaces the circle only while it is available and has not failed to load.
    val showAnimation = isSelected && isEnabled && animationUrl != null && !animationUrl.isBlank() &&
        !isAnimationFailed.value
    // Only the highlighted day gets the rounded card behind it; the others show the panel's
    // gradient through.
    val itemBackground = if (isSelected) selectedDayBackgroundColor else Color.Transparent
    Column(
        modifier = Modifier
            .background(
                color = itemBackground,
                shape = RoundedCornerShape(radius.dp),
            )
            .padding(horizontal = 4.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With the animation showing, the box adds no clip, fill or border, so the animated image
        // stands alone. Otherwise a done day's border uses the same colour as its fill, so its
        // ring blends into the circle. A day that is not done gets a separate unselected border
        // colour.
        Box(
            modifier = Modifier
                .size(size.dp)
                .then(
                    if (showAnimation) {
                        Modifier
                    } else {
                        Modifier
                            .clip(CircleShape)
                            .background(if (isClickable) selectedBgColor else defaultBgColor)
                            .border(
                                width = borderWidth.dp,
                                color = if (isClickable) selectedBgColor else defaultBorderColor,
                                shape = CircleShape,
                            )
                    }
                )
                .testTag("mandir_task_bottom_sheet_streak_day_item"),
            contentAlignment = Alignment.Center,
        ) {
            if (showAnimation) {
                // A failed load sets the flag. On the next composition this branch is skipped and
                // the day falls back to the circle styling.
                RemoteImage(
                    Modifier.requiredSize(streakImageSize.dp),
                    animationUrl ?: "",
                    ImageScale.CONTAIN,
                    true,
                    onLoadFailed = { isAnimationFailed.value = true },
                )
            } else if (isClickable) {
                // When the animation is not showing, the check appears only on days styled as
                // done; other circles stay empty.
                Icon(
                    imageVector = StreakCheckIcon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = selectedBorderColor,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // A missing label renders as empty text, which keeps the column layout the same.
        StyledText(
            text = item.label.orEmpty(),
            transformStyle = { it.copy(fontSize = 10.scaledSp) },
            color = if (isClickable) Color.White else defaultTextColor,
        )
    }
}

/**
 * Each row has a progress fill behind it, a number column, a thumbnail, the title and track name,
 * and a trailing slot. The tracking value text sits above the number, and the tracking unit text
 * appears only under the done icon. When a task is completed, the thumbnail and the title column
 * are dimmed and the play button is replaced, so onClick cannot be reached from a completed row.
 */
@Composable
fun TaskItem(
    index: Int,
    item: MandirTodaysTaskItem,
    isCompleted: Boolean,
    isCurrent: Boolean,
    isPlaying: Boolean,
    isBuffering: Boolean,
    onClick: () -> Unit,
    trackingValue: TextComponent?,
    trackingUnit: TextComponent?,
    progressValue: Float?,
    progressColor: String?,
) {
    val displayTitle = trackingValue?.text.orEmpty()
    // The secondary colour is used only when no colour string is given. Whatever parseHexColor
    // returns for a present string is used unchanged.
    val displayColor = trackingValue?.color?.let { parseHexColor(it) } ?: secondaryTextColor

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("mandir_task_bottom_sheet_task_item")
    ) {
        // The fill is declared first and uses matchParentSize, so it sits behind the row and takes
        // the row's size without changing it. Clamping keeps the width fraction valid: 0.25 fills
        // a quarter, 1.4 fills the whole row, and -0.2 draws nothing.
        progressValue?.let { progressValue ->
            Box(modifier = Modifier.matchParentSize()) {
                val clampedProgress = progressValue.coerceIn(0f, 1f)
                // An unresolvable or missing colour string gives Color.Unspecified, which is
                // replaced by the theme's default progress fill.
                val progressTrackBackground = parseHexColor(progressColor).let {
                    if (it == Color.Unspecified) ProgressColors.fill else it
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth(clampedProgress)
                        .fillMaxHeight()
                        .background(progressTrackBackground)
                        .testTag("mandir_task_bottom_sheet_task_progress_bar")
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = displayTitle,
                        color = displayColor,
                        style = LocalAppTypography.current.bodyMedium.copy(
                            fontSize = 8.scaledSp,
                            lineHeight = 16.scaledSp,
                        ),
                    )
                    StyledText(
                        text = "${index}",
                        transformStyle = { it.copy(fontSize = 14.scaledSp, fontWeight = FontWeight.Bold) },
                        color = dayNumberColor,
                    )
                }

                // A 68dp rounded square in the highlight colour. It shows through when there is no
                // image URL and stays visible behind an image while it loads.
                Box(
                    modifier = Modifier
                        .size(68.dp)
                        .clip(chipShape)
                        .background(highlightColor)
                        .alpha(if (isCompleted) 0.3f else 1.0f)
                ) {
                    // Null and empty URLs both skip the image, leaving the plain coloured square.
                    if (item.imageUrl?.isNotEmpty() == true) {
                        ImageHeader(
                            item.imageUrl,
                            item.imageAltText,
                            Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    // The loader overlay shows only on the current row while buffering. The same
                    // row's button then still shows play, because pause also needs isPlaying.
                    if (isCurrent && isBuffering) {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(completedBadgeColor),
                            contentAlignment = Alignment.Center,
                        ) {
                            Loader(30, 6)
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title column take the space left beside the fixed-width
                // status slot, so long titles are cut at one line instead of pushing the button
                // off the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .alpha(if (isCompleted) 0.3f else 1.0f)
                ) {
                    StyledText(
                        text = item.title.orEmpty(),
                        transformStyle = { it.copy(fontSize = 14.scaledSp, fontWeight = FontWeight.SemiBold) },
                        color = primaryTextColor,
                        maxLines = 1,
                    )
                    StyledText(
                        text = item.trackName.orEmpty(),
                        transformStyle = { it.copy(fontSize = 12.scaledSp) },
                        color = secondaryTextColor,
                        maxLines = 1,
                    )
                }

                Box(
                    modifier = Modifier.width(sectionPadding.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    if (isCompleted) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(
                                imageVector = TaskDoneIcon,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.Unspecified,
                            )
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                text = trackingUnit?.text.orEmpty(),
                                color = trackingUnit?.color?.let { parseHexColor(it) } ?: accentTextColor,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = LocalAppTypography.current.bodySmall.copy(
                                    fontSize = 8.scaledSp,
                                    lineHeight = 16.scaledSp,
                                ),
                            )
                        }
                    } else {
                        // The 28dp box is the only tappable part of the row. The rest of the row,
                        // including the thumbnail, has no click handler.
                        Box(
                            modifier = Modifier
                                .size(playButtonSize.dp)
                                .noRippleClickable { onClick() }
                                .testTag("mandir_task_bottom_sheet_task_play_pause_button"),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Pause appears only on the current row while playing. Every other
                            // row, and the current row when paused or buffering, shows play.
                            Icon(
                                imageVector = if (isCurrent && isPlaying) pauseIconVector() else playIconVector(),
                                contentDescription = null,
                                modifier = Modifier.size(playButtonSize.dp),
                                tint = Color.Unspecified,
                            )
                        }
                    }
                }
            }
        }
    }
}

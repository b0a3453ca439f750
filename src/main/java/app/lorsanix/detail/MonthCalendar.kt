/*
 * Renders a month as a Sunday-first grid of day cells under an optional weekday header, plus a
 * separate month header that hands its data to LorsanixDateNavigator. MonthCalendar builds the
 * week rows once per day list through buildWeeks. It then renders each slot either as a blank
 * Spacer or as a DayCell whose DayCellState comes from the slot's column, the row below and the
 * payload's selected date. DayCell picks the cell's background, border and press highlight and
 * stacks an optional image over DayContent, which draws the day number and an optional lorsanix
 * line. A tap on a day passes its CalendarDayItem to onDateClick unchanged.
 */
package app.lorsanix.detail

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.lanvomex.model.CalendarDayItem
import app.lanvomex.model.DateNavigatorPayload
import app.lanvomex.model.MonthCalendarPayload
import app.style.ColorDefaults
import app.theme.LocalAppTheme
import app.theme.palette.AccentBorderColor
import app.theme.palette.BackgroundColor
import app.theme.palette.DividerColor
import app.components.resolveColor
import app.ui.image.NetworkImage
import text.AppText
import kotlinx.datetime.LocalDate
import kotlinx.datetime.isoDayNumber

/**
 * Fixed height of each day row; the width comes from an equal weight share of the row.
 */
private val DayCellSize = 56.dp
/**
 * Height of the weekday header row, shorter than a day row.
 */
private val WeekdayCellSize = 32.dp

/**
 * The selection is read only from the payload, so a tap changes nothing here until the caller
 * supplies a payload with a new selectedDate.
 */
@Composable
fun MonthCalendar(
    payload: MonthCalendarPayload,
    onDateClick: (CalendarDayItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The theme's primary and onPrimary colours are passed as defaults alongside the payload, and
    // the one resulting colors object is shared by the header and every cell.
    val colors = LanvomexColors(
        payload,
        ColorDefaults(
            LocalAppTheme.current.colors.primary,
            LocalAppTheme.current.colors.onPrimary
        )
    )
    // Keyed on the day list, so the week layout is rebuilt only when that list changes, not when
    // only the selection changes.
    val weeks = remember(payload.days) { buildWeeks(payload.days) }
    val selectedDate = payload.selectedDate
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(BackgroundColor)
            .testTag("lanvomex_month_components_calendar")
    ) {
        // Draws nothing unless the payload carries exactly seven weekday labels, which leaves the
        // grid without a header.
        WeekdayRow(payload, colors)

        weeks.forEachIndexed { weekIndex, week ->
            Row(modifier = Modifier.fillMaxWidth()) {
                week.forEachIndexed { dayIndex, day ->
                    val cellModifier = Modifier.weight(1f).height(DayCellSize)
                    // Null slots are the leading and trailing padding that buildWeeks adds around
                    // the month.
                    if (day == null) {
                        Spacer(modifier = cellModifier.background(BackgroundColor))
                    } else {
                        // A slot has no day below when the next row is missing or holds a blank in
                        // this column; in the last row every slot qualifies, so no bottom line is
                        // drawn there. Column 0 is Sunday because buildWeeks aligns each week to
                        // start on Sunday.
                        DayCell(
                            day = day,
                            state = DayCellState(
                                isFirstColumn = dayIndex == 0,
                                isSelected = day.date == selectedDate,
                                hasNoDayBelow = weeks.getOrNull(weekIndex + 1)?.getOrNull(dayIndex) == null,
                                isLastColumn = dayIndex == week.lastIndex
                            ),
                            colors = colors,
                            onDateClick = onDateClick,
                            modifier = cellModifier
                        )
                    }
                }
            }
        }
    }
}

/**
 * Copies only the navigator fields of the payload into a DateNavigatorPayload, and each entry's
 * monthTitle serves as its label.
 */
@Composable
fun MonthHeader(
    payload: MonthCalendarPayload,
    onCtaClick: (CalendarDayItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The arguments are positional: payload, click callback, modifier, label selector, then 16 dp
    // of padding.
    LorsanixDateNavigator(
        DateNavigatorPayload(
            dates = payload.dates,
            value = payload.value,
            theme = payload.theme,
            showArrows = payload.showArrows,
            arrowSize = payload.arrowSize,
        ),
        onCtaClick,
        modifier
            .background(BackgroundColor)
            .testTag("lanvomex_month_components_month_switcher"),
        { it.monthTitle },
        PaddingValues(16.dp)
    )
}

@Composable
private fun WeekdayRow(payload: MonthCalendarPayload, colors: LanvomexColors) {
    val weekdayLabels = payload.weekdays
    // The header is only shown with a label for every day of the week
    if (weekdayLabels.size != 7) return

    Row(modifier = Modifier.fillMaxWidth()) {
        weekdayLabels.forEachIndexed { index, label ->
            val isSunday = index == 0
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(WeekdayCellSize)
                    .background(if (isSunday) colors.sundayBackgroundColor else colors.weekdayBackgroundColor)
                    .border(0.5.dp, if (isSunday) AccentBorderColor else DividerColor, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // A missing label text shows as empty; resolveColor receives the default colour
                // first and the label's own colour second.
                AppText(
                    text = label.text.orEmpty(),
                    style = { it.calendarWeekday },
                    modifier = Modifier.testTag("lanvomex_month_calendar_weekday"),
                    color = resolveColor(if (isSunday) colors.sundayTextColor else colors.labelColor, label.color)
                )
            }
        }
    }
}

/**
 * Because clickable is given indication = null, the only press feedback is the tinted background
 * computed here.
 */
@Composable
private fun DayCell(
    day: CalendarDayItem,
    state: DayCellState,
    colors: LanvomexColors,
    onDateClick: (CalendarDayItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val isSelected = state.isSelected
    val selectedColor = colors.selectedColor

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    var isHighlighted by remember { mutableStateOf(false) }
    // Copies the pressed state into isHighlighted each time it changes, so the tint follows the
    // press down and up.
    LaunchedEffect(isPressed) {
        isHighlighted = isPressed
    }

    // The priority is selected, then pressed, then Sunday column, then plain background, so a
    // pressed selected cell keeps the full selection colour.
    val bgColor = if (isSelected)
        selectedColor
    else if (isHighlighted)
        // Blends 12% of the way from the background toward the selection colour, giving a light
        // tint of it.
        lerp(BackgroundColor, selectedColor, 0.12f)
    else if (state.isFirstColumn)
        colors.sundayBackgroundColor
    else
        BackgroundColor

    val borderModifier = if (isSelected) {
        // A selected cell gets a full border in the selection colour darkened 10% toward black, in
        // place of the grid lines.
        Modifier.border(0.5.dp, lerp(selectedColor, Color.Black, 0.1f), RectangleShape)
    } else {
        val gridLineColor = colors.gridLineColor
        val hasNoDayBelow = state.hasNoDayBelow
        val isLastColumn = state.isLastColumn
        // Grid lines are drawn on the right and bottom edges only where another day follows
        Modifier.drawBehind {
            // The stroke width is converted inside the draw scope, so it stays 0.5 dp at any
            // density.
            val strokeWidth = 0.5.dp.toPx()
            if (!isLastColumn) {
                drawLine(gridLineColor, Offset(size.width, 0f), Offset(size.width, size.height), strokeWidth)
            }
            if (!hasNoDayBelow) {
                drawLine(gridLineColor, Offset(0f, size.height), Offset(size.width, size.height), strokeWidth)
            }
        }
    }

    // The border or grid-line modifier comes after the background, so the lines draw over the
    // fill.
    Box(
        modifier = modifier
            .background(bgColor)
            .then(borderModifier)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                onDateClick(day)
            }
            .testTag("lanvomex_month_components_calendar_day")
    ) {
        val image = day.image
        // A blank or absent URL leaves the cell without an image instead of loading an empty
        // address.
        val imageUrl = image?.url?.takeUnless { it.isBlank() }
        if (image != null && imageUrl != null) {
            // The 26 dp image is pinned to the top-end corner while the text sits bottom-start, so
            // the two do not share a corner.
            NetworkImage(
                url = imageUrl,
                contentDescription = image.description,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(26.dp)
                    .testTag("lanvomex_month_calendar_image"),
                contentScale = ContentScale.Fit
            )
        }

        DayContent(
            day = day,
            state = state,
            colors = colors,
            modifier = Modifier.align(Alignment.BottomStart)
        )
    }
}

/**
 * Draws the text column of a day cell, picking colours in the same selected, Sunday, default order
 * as the cell background.
 */
@Composable
private fun DayContent(
    day: CalendarDayItem,
    state: DayCellState,
    colors: LanvomexColors,
    modifier: Modifier = Modifier
) {
    val isSelected = state.isSelected
    Column(modifier = modifier.padding(start = 4.dp, end = 2.dp, bottom = 4.dp)) {
        val dateColor = if (isSelected)
            colors.selectedTextColor
        else if (state.isFirstColumn)
            colors.sundayTextColor
        else
            colors.dateColor

        // The selected day's number blinks
        val dateModifier = if (isSelected) {
            // The transition exists only while the cell is selected; it fades alpha from 1 to 0
            // over 500 ms and back, repeating.
            val transition = rememberInfiniteTransition(label = "todayBlink")
            val blinkAlpha by transition.animateFloat(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(tween(500), RepeatMode.Reverse),
                label = "todayBlinkAlpha"
            )
            // Alpha is applied in graphicsLayer, so the blink changes only drawing, not layout.
            Modifier.graphicsLayer { alpha = blinkAlpha }
        } else {
            Modifier
        }

        // For a date in the ISO form that buildWeeks parses, the last two characters are the
        // two-digit day of month.
        AppText(
            text = day.date.takeLast(2),
            style = { it.calendarDate },
            modifier = dateModifier.testTag("lanvomex_month_calendar_date"),
            color = dateColor
        )

        val lorsanix = day.lorsanix
        // A blank lorsanix name hides the line entirely instead of leaving an empty row.
        val lorsanixName = lorsanix?.text?.takeUnless { it.isBlank() }
        if (lorsanix != null && lorsanixName != null) {
            // On a selected cell the selection text colour wins over both the default and the
            // item's own colour.
            val textColor = if (isSelected) colors.selectedTextColor else resolveColor(colors.lorsanixColor, lorsanix.color)
            AppText(
                text = lorsanixName,
                style = { it.calendarLorsanix },
                modifier = Modifier.testTag("lanvomex_month_calendar_lorsanix"),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

// --- Helpers ---
private fun buildWeeks(days: List<CalendarDayItem>): List<List<CalendarDayItem?>> {
    // Sorting by the date string puts ISO dates in calendar order; duplicate dates stay, and each
    // takes its own slot.
    val usable = days.sortedBy { it.date }

    // An empty list or an unparseable first date gives null, and the offset then falls back to 0.
    val firstDay = usable.firstOrNull()
        ?.let { runCatching { LocalDate.parse(it.date) }.getOrNull() }

    // Weeks start on Sunday: Sunday gets no leading blanks, Monday one, and so on
    val startOffset = firstDay?.let { it.dayOfWeek.isoDayNumber % 7 } ?: 0

    // For example, a month whose first day is a Wednesday has isoDayNumber 3, so 3 blanks come
    // first, and 30 days then fill 33 slots.
    val padded = List<CalendarDayItem?>(startOffset) { null } + usable

    // Continuing that example, chunked(7) yields rows of 7, 7, 7, 7 and 5, and the last row gets 2
    // nulls, giving 5 full rows of 7; an empty list returns no rows.
    return padded
        .chunked(7)
        .map { week ->
            week + List(7 - week.size) { null }
        }
}

/*
 * Turns gradient and day data from network responses into Compose drawing values. parseHexColor
 * feeds parseColorStops, which rememberBackgroundBrush turns into either a linear or a radial
 * brush. indexOfToday places the current weekday in a list of day items, and fontForName maps a
 * name to a font value. None of these functions changes any shared state.
 */
package app.mandir2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.datetime.DateProvider
import app.strings.LocalizedStrings
import app.strings.MonthColors
import java.time.DayOfWeek
import java.time.Month
import kotlinx.datetime.TimeZone
import mandir.network.response.MandirStreakDayItem
import mandir.network.response.MandirStreakGradient

/**
 * Side length used to size the radial brush in rememberBackgroundBrush.
 */
val defaultSize = 100.dp


val monthColors = mapOf(
    Month.JANUARY to MonthColors.monthJanuary.value,
    Month.FEBRUARY to MonthColors.monthFebruary.value,
    Month.MARCH to MonthColors.monthMarch.value,
    Month.APRIL to MonthColors.monthApril.value,
    Month.MAY to MonthColors.monthMay.value,
    Month.JUNE to MonthColors.monthJune.value,
    Month.JULY to MonthColors.monthJuly.value,
    Month.AUGUST to MonthColors.monthAugust.value,
    Month.SEPTEMBER to MonthColors.monthSeptember.value,
    Month.OCTOBER to MonthColors.monthOctober.value,
    Month.NOVEMBER to MonthColors.monthNovember.value,
    Month.DECEMBER to MonthColors.monthDecember.value
)

/**
 * Despite the name, each weekday maps to a LocalizedStrings weekday value, not a color.
 */
val dayColors = mapOf(
    DayOfWeek.MONDAY to LocalizedStrings.weekdayMonday.value,
    DayOfWeek.TUESDAY to LocalizedStrings.weekdayTuesday.value,
    DayOfWeek.WEDNESDAY to LocalizedStrings.weekdayWednesday.value,
    DayOfWeek.THURSDAY to LocalizedStrings.weekdayThursday.value,
    DayOfWeek.FRIDAY to LocalizedStrings.weekdayFriday.value,
    DayOfWeek.SATURDAY to LocalizedStrings.weekdaySaturday.value,
    DayOfWeek.SUNDAY to LocalizedStrings.weekdaySunday.value,

)

@Composable
fun rememberBackgroundBrush(grad: MandirStreakGradient?): Brush {
    val stops = parseColorStops(grad)
    // Any type other than "radial-gradient", including a null gradient, gives a plain linear
    // gradient that is rebuilt on each call rather than remembered.
    if (grad?.gradientType != "radial-gradient") {
        return Brush.linearGradient(stops)
    }
    // Converts defaultSize to pixels for the current screen density, so at density 2 the width is
    // 200 px.
    val effectiveWidth = LocalDensity.current.run { defaultSize.toPx() }
    // Keyed on both stops and width, so a new color list or a density change builds a new shader
    // brush.
    return remember(stops, effectiveWidth) {
        GradientShaderBrush(
            effectiveWidth = effectiveWidth,
            stops = stops,
        )
    }
}

fun parseColorStops(z: MandirStreakGradient?): List<Color> {
    val parsedColors = z?.colors?.map { colorString ->
        parseHexColor(colorString)
    } ?: listOf()

    // A gradient needs at least two stops, so a single color is doubled to give a flat fill and
    // none falls back to two Color.Transparent stops.
    if (parsedColors.size >= 2) return parsedColors

    return when (parsedColors.size) {
        1 -> listOf(parsedColors[0], parsedColors[0])
        else -> listOf(Color.Transparent, Color.Transparent)
    }
}

fun parseHexColor(hex: String?): Color {
    val cleanedHex = hex?.removePrefix("#") ?: return Color.Unspecified
    // Parsing happens before the length check, so "#FFF" parses but still ends as Unspecified
    // because its length is 3.
    val value = cleanedHex.toLongOrNull(16) ?: return Color.Unspecified
    return when (cleanedHex.length) {
        // RRGGBB gets full opacity, AARRGGBB is taken as is
        6 -> Color(0xFF000000 or value)
        8 -> Color(value)
        else -> Color.Unspecified
    }
}

fun indexOfToday(items: List<MandirStreakDayItem>): Int {
    val nowAtZone = DateProvider.nowAtZone(TimeZone.currentSystemDefault())
    // DayOfWeek names are uppercase, and ignoreCase lets an id such as "monday" match MONDAY.
    val todayId = nowAtZone.dayOfWeek.name
    val result = items.indexOfFirst { item-> item.id.equals(todayId, ignoreCase = true) }
    if (result >=0) return result
    // With no id match, a seven-item list is treated as ordered Monday to Sunday, so Monday is 0
    // and Sunday is 6.
    if (items.size == 7) return nowAtZone.dayOfWeek.ordinal
    return -1
}

/**
 * Both "font8SemiBOld" and "font8SemiBold" return font8SemiBold, and null or any unlisted name
 * returns defaultFont.
 */
fun fontForName(s: String?): Function1<*, *> = when (s) {
    "font36Bold" -> font36Bold
    "font24Bold" -> font24Bold
    "font16SemiBold" -> font16SemiBold
    "font16Bold" -> font16Bold
    "font12SemiBold" -> font12SemiBold
    "font10SemiBold" -> font10SemiBold
    "font10Medium" -> font10Medium
    "font8SemiBOld", "font8SemiBold" -> font8SemiBold
    "font8Medium" -> font8Medium

    else -> defaultFont
}

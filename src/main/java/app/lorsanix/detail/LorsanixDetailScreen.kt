/*
 * Renders a date card: a header with a weekday, day and month-year column, a thin vertical
 * divider, and a details column of text lines with sunrise and sunset labels.
 * LorsanixDetailContent picks the card background brush, clips and borders the card, then places
 * DateCardHeader and, when the payload has a share entry, a ShareButton that forwards taps to
 * onShare. DateCardHeader calls SunTimeLabel twice, and each call renders nothing when its time is
 * missing or blank. Text colors come from LocalAppTheme, and payload colors are passed through
 * resolveColor.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.TextContent
import app.content.ui.ContentText
import app.components.resolveColor
import app.icons.SunriseIcon
import app.icons.SunsetIcon
import app.lanvomex.model.DateCardPayload
import app.lanvomex.model.SharePayload
import app.theme.LocalAppTheme

val CardShape = RoundedCornerShape(20.dp)

/**
 * Used as the radial gradient's stops, running from the center outward.
 */
val DateCardGradientColors = listOf(Color.White, Color(0xFFFFEFDB))

val DateCardDividerColor = Color(0xFFC1AB9B)

/**
 * Merged into the day text's existing style, so only font size and line height are overridden.
 */
val DateCardDayTextStyle = TextStyle(fontSize = 36.sp, lineHeight = 46.sp)

@Composable
@Suppress("ktlint:standard:function-naming")
fun DateCardHeader(payload: DateCardPayload) {
    // IntrinsicSize.Min sets the row's height to its children's intrinsic height. The divider's
    // and right column's fillMaxHeight then match the date column instead of taking all the
    // available height.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ContentText(
                payload.weekday,
                { it.copy(fontWeight = FontWeight.Medium) },
                LocalAppTheme.current.colors.accent,
                Modifier.testTag("lorsanix_detail_date_card_weekday"),
            )
            // The Box fixes the day slot at 34dp whatever the day style's 46sp line height is. The
            // text is centered in that slot, which keeps the column's vertical rhythm constant.
            Box(
                modifier = Modifier.height(34.dp),
                contentAlignment = Alignment.Center,
            ) {
                ContentText(
                    payload.day,
                    { it.merge(DateCardDayTextStyle) },
                    LocalAppTheme.current.colors.textPrimary,
                    Modifier.wrapContentHeight().testTag("lorsanix_detail_date_card_day"),
                )
            }
            ContentText(
                payload.monthYear,
                { it.copy(fontWeight = FontWeight.Medium) },
                LocalAppTheme.current.colors.textPrimary,
                Modifier.testTag("lorsanix_detail_date_card_month_year"),
            )
        }

        // Thin vertical divider between the date block and the details
        Box(
            modifier =
                Modifier
                    .padding(vertical = 12.dp)
                    .width(1.dp)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(30.dp))
                    .background(DateCardDividerColor, RectangleShape),
        )

        // fillMaxHeight combined with a centered spacedBy centers the lines and the sun times
        // vertically against the date column.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        ) {
            Column {
                // Only the first line is emphasized, in semibold with the highlight color. Every
                // later line keeps the base style in the secondary color.
                payload.lines.forEachIndexed { index, line ->
                    ContentText(
                        line,
                        { if (index == 0) it.copy(fontWeight = FontWeight.SemiBold) else it },
                        if (index == 0) {
                            LocalAppTheme.current.colors.textHighlight
                        } else {
                            LocalAppTheme.current.colors.textSecondary
                        },
                        Modifier.testTag("lorsanix_detail_date_card_line"),
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The two icons are drawn at different sizes: 16dp for sunrise and 12dp for
                // sunset.
                SunTimeLabel(SunriseIcon, payload.sunrise, 16)
                SunTimeLabel(SunsetIcon, payload.sunset, 12)
            }
        }
    }
}

@Composable
@Suppress("ktlint:standard:function-naming")
fun LorsanixDetailContent(
    payload: DateCardPayload,
    onShare: (SharePayload) -> Unit,
    modifier: Modifier = Modifier,
) {
    val hasLorsanixLabel = payload.lorsanixLabel?.text?.isBlank() == false
    Box(
        modifier = modifier.fillMaxWidth().testTag("lorsanix_detail_components_date_card"),
    ) {
        // Offset and radius are in pixels, so the dp-like numbers are multiplied by density. For
        // example, at density 2 the center lands at (32, 38) px with a 660 px radius.
        val density = LocalDensity.current.density
        val backgroundColor = payload.backgroundColor
        // Configured colors give a horizontal gradient, otherwise the default radial one is used
        val backgroundBrush =
            if (backgroundColor != null && backgroundColor.values.isNotEmpty()) {
                // Both stops receive the same resolved color, so the fill is uniform across the
                // width.
                Brush.horizontalGradient(
                    listOf(
                        resolveColor(Color.White, backgroundColor),
                        resolveColor(Color.White, backgroundColor),
                    ),
                )
            } else {
                Brush.radialGradient(
                    colors = DateCardGradientColors,
                    center = Offset(16f * density, 19f * density),
                    radius = density * 330f,
                )
            }
        // The clip comes before the background so the brush respects the rounded corners. The
        // border is drawn with the same CardShape, and the padding comes last so it sits inside
        // both.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(CardShape)
                    .background(backgroundBrush)
                    .border(1.dp, resolveColor(Color(0x1A1C1B1B), payload.borderColor), CardShape)
                    .padding(start = 14.dp, top = 15.dp, end = 14.dp, bottom = 13.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            DateCardHeader(payload)
            // Copying the property into a local val lets the null check smart-cast it for the
            // ShareButton call.
            val share = payload.share
            if (share != null) {
                ShareButton(
                    share,
                    onShare,
                    Modifier.padding(horizontal = 2.dp),
                    ShareButtonSize.Medium,
                )
            }
        }
    }
}

@Composable
@Suppress("ktlint:standard:function-naming")
fun SunTimeLabel(
    icon: ImageVector,
    time: TextContent?,
    iconSize: Int,
) {
    // Returns before emitting anything when the time is null or its text is null or blank. The
    // 12dp spacing in the parent Row therefore appears only between labels that are actually
    // shown.
    if (time == null || time.text.isNullOrBlank()) return
    // The same resolved tint colors both the icon and the time text, so a payload color changes
    // both together.
    val tint = resolveColor(LocalAppTheme.current.colors.iconTint, time.color)
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the adjacent text carries the information.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize.dp),
            tint = tint,
        )
        ContentText(
            time,
            { it.copy(fontWeight = FontWeight.Medium) },
            tint,
            Modifier.testTag("lorsanix_detail_date_card_sun_time"),
        )
    }
}

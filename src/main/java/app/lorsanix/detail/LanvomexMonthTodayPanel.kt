/*
 * Draws a "today" card for a month screen with Jetpack Compose. TodayPanel paints a background
 * color and an optional remote image, then stacks the date panel, the action buttons and an
 * optional festival carousel from top to bottom. Panel sets a date block beside a thin divider,
 * detail lines and sunrise/sunset rows. Button taps and festival taps all go to the single
 * onCtaClick callback. Each payload color is passed to resolveColor together with a file-level
 * default.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.TitleComponent
import app.components.pressClickable
import app.icons.ForwardIcon
import app.icons.ShareIcon
import app.icons.SunriseIcon
import app.icons.SunsetIcon
import app.image.RemoteImage
import app.lanvomex.model.PanelButtonPayload
import app.lanvomex.model.TodayPanelPayload
import app.sharecard.renderStyledText
import app.components.resolveColor
import app.theme.OpacityColors
import app.theme.OverlayColors
import app.theme.TextColors
import app.theme.ThemeColors

/**
 * Used to clip both buttons and as the share button's border outline.
 */
private val buttonShape = RoundedCornerShape(8.dp)
/**
 * A 10% alpha white, passed to resolveColor as the default background for both buttons.
 */
private val dimmedColor = OpacityColors.opaqueWhite.copy(alpha = 0.1f)
/**
 * Default divider color when the payload gives none.
 */
private val borderColor = OpacityColors.opaqueWhite.copy(alpha = 0.3f)
/**
 * Given only to FestivalCarousel as its accentColor.
 */
private val accentColor = Color(0xFFF99724)
/**
 * Default panel background, passed to resolveColor with payload.backgroundColor.
 */
private val backgroundColor = ThemeColors.backgroundColor

/**
 * IntrinsicSize.Min makes the row as tall as its tallest child. This lets the divider's
 * fillMaxHeight match the content instead of stretching to the parent's maximum height.
 */
@Composable
fun Panel(payload: TodayPanelPayload) {
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(17.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            payload.weekday.renderStyledText(
                style = { it.copy(fontWeight = FontWeight.Medium) },
                color = OpacityColors.opaqueWhite,
                modifier = Modifier.testTag("lanvomex_month_today_panel_weekday")
            )
            // The day sits in a fixed 34dp box. wrapContentHeight(unbounded = true) lets a tall
            // numeral overflow that box without changing the height of the date column.
            Box(modifier = Modifier.height(34.dp), contentAlignment = Alignment.Center) {
                payload.day.renderStyledText(
                    style = { it.copy(fontWeight = FontWeight.Bold) },
                    color = OpacityColors.opaqueWhite,
                    modifier = Modifier.wrapContentHeight(unbounded = true).testTag("lanvomex_month_today_panel_day")
                )
            }
            payload.monthYear.renderStyledText(
                style = { it.copy(fontWeight = FontWeight.Normal) },
                color = OverlayColors.overlayAccent,
                modifier = Modifier.testTag("lanvomex_month_today_panel_month_year")
            )
        }
        // Vertical divider between the date block and the detail lines
        Box(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .width(0.5.dp)
                .fillMaxHeight()
                .background(resolveColor(borderColor, payload.dividerColor), RectangleShape)
        )
        // weight(1f) gives this column all the width left after the date block, the divider and
        // the 17dp gaps.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                payload.lines.forEachIndexed { index, line ->
                    line.renderStyledText(
                        style = { if (index == 0) it.copy(fontWeight = FontWeight.SemiBold) else it },
                        color = if (index == 0) OpacityColors.opaqueWhite else OverlayColors.overlayAccent,
                        modifier = Modifier.testTag("lanvomex_month_today_panel_line")
                    )
                }
            }
            // TimeRow hides itself when its title is blank, so this row may render nothing, or
            // only one time.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TimeRow(SunriseIcon, payload.sunrise, size = 14)
                TimeRow(SunsetIcon, payload.sunset, size = 12)
            }
        }
    }
}

/**
 * Shows nothing when neither button survives filtering. TodayPanel's 8dp spacer above it still
 * remains.
 */
@Composable
fun ActionButtons(payload: TodayPanelPayload, onCtaClick: (PanelButtonPayload) -> Unit) {
    // Drops the primary button when its title is null or its title text is null or blank.
    // isNullOrBlank is true for a null receiver.
    val primaryButton = payload.primaryButton?.takeUnless { it.title?.text.isNullOrBlank() }
    // The share button is only shown when it carries an action
    val shareButton = payload.shareButton?.takeIf { it.action != null }
    if (primaryButton == null && shareButton == null) return
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // weight(1f) makes the primary button fill the width left of the fixed 40dp share button.
        // When the share button is hidden, it spans the whole row.
        primaryButton?.let {
            PrimaryButton(
                button = it,
                onClick = onCtaClick,
                modifier = Modifier.weight(1f)
            )
        }

        shareButton?.let { ShareButton(it, onCtaClick) }
    }
}

/**
 * contentColor is resolved once and used for the label. It is also the icon tint's default, so the
 * arrow follows the text color unless button.iconColor is set.
 */
@Composable
fun PrimaryButton(button: PanelButtonPayload, onClick: (PanelButtonPayload) -> Unit, modifier: Modifier) {
    val contentColor = resolveColor(OpacityColors.opaqueWhite, button.title?.color)

    // Clip comes before background and pressClickable, so both are confined to the rounded shape.
    // Padding comes after, so the padded edges are part of the clickable area.
    Row(
        modifier = modifier
            .height(40.dp)
            .clip(buttonShape)
            .background(resolveColor(dimmedColor, button.backgroundColor), RectangleShape)
            .pressClickable(onClick = { onClick(button) })
            .padding(start = 16.dp, end = 12.dp)
            .testTag("lanvomex_month_components_today_primary_button"),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        button.title.renderStyledText(
            style = { it.copy(fontWeight = FontWeight.SemiBold) },
            color = contentColor,
            modifier = Modifier.testTag("lanvomex_month_today_panel_primary_button_text")
        )
        Icon(
            imageVector = ForwardIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = resolveColor(contentColor, button.iconColor)
        )
    }
}

/**
 * A fixed 40dp square with only an icon. The title text is used as its contentDescription rather
 * than shown.
 */
@Composable
fun ShareButton(button: PanelButtonPayload, onClick: (PanelButtonPayload) -> Unit) {
    val background = resolveColor(dimmedColor, button.backgroundColor)
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(buttonShape)
            .background(background, RectangleShape)
            .border(1.dp, background, buttonShape)
            .pressClickable(onClick = { onClick(button) })
            .testTag("lanvomex_month_components_today_share_button"),
        contentAlignment = Alignment.Center
    ) {
        // The tint is always white, whatever colors the payload carries.
        Icon(
            imageVector = ShareIcon,
            contentDescription = button.title?.text,
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
    }
}

/**
 * Returns before emitting anything when the title or its text is null or blank. size sets only the
 * icon, in dp.
 */
@Composable
fun TimeRow(icon: ImageVector, title: TitleComponent?, size: Int) {
    if (title == null || title.text.isNullOrBlank()) return
    // Defaults to the secondary text color; the icon and the text share this color.
    val color = resolveColor(TextColors.secondary, title.color)
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(size.dp),
            tint = color
        )
        title.renderStyledText(
            style = { it.copy(fontWeight = FontWeight.Medium) },
            color = color,
            modifier = Modifier.testTag("lanvomex_month_today_panel_sun_time")
        )
    }
}

/**
 * Holds the full card. modifier is applied before fillMaxWidth, background and test tag, so
 * callers can add outer spacing or sizing.
 */
@Composable
fun TodayPanel(
    payload: TodayPanelPayload,
    onCtaClick: (PanelButtonPayload) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(resolveColor(backgroundColor, payload.backgroundColor), RectangleShape)
            .testTag("lanvomex_month_components_today_panel")
    ) {
        // A blank URL counts as no image, so RemoteImage is never called with an empty string.
        val imageUrl = payload.backgroundImage?.url?.takeUnless { it.isBlank() }
        if (imageUrl != null) {
            // The image is emitted first, so it is drawn behind the column. matchParentSize sizes
            // it to the Box the column determines, so the image never makes the card taller. Crop
            // with BottomEnd keeps the bottom-right corner in view.
            RemoteImage(
                url = imageUrl,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.Crop
            )
        }
        Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 17.dp)) {
            Panel(payload = payload)
            Spacer(modifier = Modifier.height(8.dp))
            ActionButtons(payload = payload, onCtaClick = onCtaClick)
            // When festivals is null, both the 12dp spacer and the carousel are skipped.
            payload.festivals?.let {
                Spacer(modifier = Modifier.height(12.dp))
                // Festival taps reuse onCtaClick, so one handler serves buttons and festivals
                // alike.
                FestivalCarousel(
                    payload = it,
                    onFestivalClick = onCtaClick,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    accentColor = accentColor
                )
            }
        }
    }
}

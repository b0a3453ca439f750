package app.puja

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.puja.cart.PreOrderDetailPayload
import app.puja.common.PujaUiUtils
import app.puja.icons.CalendarIcon
import app.puja.icons.InfoIcon
import app.puja.icons.LocationOnIcon
import app.ui.button.ButtonSize
import app.ui.button.ButtonTone
import app.ui.button.IconPosition
import app.ui.cta.CtaButton
import app.ui.text.PujaText

/**
 * Renders a card from a server-built payload: a title row with an optional action button, then
 * optional location, date, subtitle and tag rows stacked 6.dp apart over a fixed two-colour
 * gradient. Only the action button calls onClick; the card itself is not clickable.
 */
@Composable
fun renderPreOrderDetailCard(payload: PreOrderDetailPayload, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // With no inset, the outer horizontal padding falls back to 16.dp. The vertical value falls
    // back to 0.dp, which the padding step below then raises to 8.dp.
    val inset = payload.inset?.resolved()
    val horizontalPadding = inset?.horizontal ?: 16.dp
    val verticalPadding = inset?.vertical ?: 0.dp
    // The gradient ignores the payload, so every card gets the same two colours.
    val gradient = Brush.linearGradient(listOf(GradientStartColor, GradientEndColor))
    val border = payload.border
    // The corner radius falls back to 12.dp even when there is no border, so the card is always
    // clipped to a rounded shape. A missing width of 0.dp means no stroke is drawn.
    val cornerRadius = border?.cornerRadius ?: 12.dp
    val borderWidth = border?.width ?: 0.dp
    val borderColor = PujaUiUtils.parseColor(border?.color, Color.Transparent)
    val subtitle = payload.subtitle

    // Modifier order matters: the outer padding comes first so the inset stays outside the card.
    // The clip comes before the background so the gradient gets rounded corners. The inner
    // 16.dp/12.dp padding comes last so the gradient also fills it. With no inset, the card sits
    // 16.dp in from the sides and 8.dp from the top and bottom.
    Column(
        modifier = modifier
            .testTag("puja_cart_pre_order_detail_card")
            .fillMaxWidth()
            // A missing or zero vertical inset falls back to 8.dp
            .padding(horizontal = horizontalPadding, vertical = if (verticalPadding > 0.dp) verticalPadding else 8.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .then(
                if (borderWidth > 0.dp) {
                    // The stroke uses the same shape as the clip so it follows the rounded
                    // corners.
                    Modifier.border(borderWidth, borderColor, RoundedCornerShape(cornerRadius))
                } else {
                    // The plain Modifier leaves the chain unchanged when the border width is zero
                    // or negative.
                    Modifier
                }
            )
            .background(gradient)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The title has weight(1f), so it takes all width the button does not use. The button
        // keeps its natural size at the end of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val title = payload.title
            PujaText(
                text = title?.text ?: "",
                onTextLayout = {},
                modifier = Modifier
                    .testTag("puja_sdui_pre_order_detail_card_title")
                    .weight(1f),
                color = PujaUiUtils.parseColor(title?.color, TitleColor),
            )
            // The button and its 8.dp spacer appear only when the label text exists and is not
            // empty.
            val ctaLabel = payload.cta?.label?.text?.takeIf { it.isNotEmpty() }
            if (ctaLabel != null) {
                Spacer(Modifier.width(8.dp))
                CtaButton(
                    text = ctaLabel,
                    onClick = onClick,
                    modifier = Modifier.testTag("puja_cart_pre_order_detail_view_details_cta"),
                    size = ButtonSize.XS,
                    iconPosition = IconPosition.None,
                    tone = ButtonTone.Primary,
                )
            }
        }

        // The location row is shown whenever a location object is present, even if its label is
        // missing. In that case it renders empty text.
        val location = payload.location
        if (location != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A non-null icon source only switches the icon on. The bundled LocationOnIcon is
                // always drawn, whatever the source value is.
                if (location.icon?.source != null) {
                    Icon(
                        LocationOnIcon,
                        null,
                        Modifier
                            .size(14.dp)
                            .testTag("puja_sdui_pre_order_detail_card_ic_location_on"),
                        tint = IconColor,
                    )
                    Spacer(Modifier.width(4.dp))
                }
                val label = location.label
                PujaText(
                    text = label?.text ?: "",
                    onTextLayout = {},
                    modifier = Modifier.testTag("puja_sdui_pre_order_detail_card_loc"),
                    color = PujaUiUtils.parseColor(label?.color, IconColor),
                )
            }
        }

        val date = payload.date
        if (date != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This works like the location icon: any non-null source shows the bundled
                // CalendarIcon.
                if (date.icon?.source != null) {
                    Icon(
                        CalendarIcon,
                        null,
                        Modifier
                            .size(14.dp)
                            .testTag("puja_sdui_pre_order_detail_card_ic_calendar"),
                        tint = IconColor,
                    )
                    Spacer(Modifier.width(4.dp))
                }
                val label = date.label
                PujaText(
                    text = label?.text ?: "",
                    onTextLayout = {},
                    modifier = Modifier.testTag("puja_sdui_pre_order_detail_card_date"),
                    color = PujaUiUtils.parseColor(label?.color, IconColor),
                )
            }
        }

        // Unlike the location and date rows, the subtitle is skipped entirely when its text is
        // empty.
        val subtitleText = subtitle?.text?.takeIf { it.isNotEmpty() }
        if (subtitleText != null) {
            PujaText(
                text = subtitleText,
                onTextLayout = {},
                modifier = Modifier.testTag("puja_sdui_pre_order_detail_card_sub"),
                color = PujaUiUtils.parseColor(subtitle?.color, IconColor),
            )
        }

        val tag = payload.tag
        if (tag != null) {
            // Pill-shaped tag with its own background and thin border
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(1000.dp))
                    .background(PujaUiUtils.parseSurfaceColor(tag.backgroundColor, SubtitleColor))
                    .border(
                        0.5.dp,
                        PujaUiUtils.parseSurfaceColor(tag.border?.color, PriceColor),
                        RoundedCornerShape(1000.dp),
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The info icon is always tinted white, whatever the label colour is.
                if (tag.icon?.source != null) {
                    Icon(
                        InfoIcon,
                        null,
                        Modifier
                            .size(14.dp)
                            .testTag("puja_sdui_pre_order_detail_card_ic_info"),
                        tint = Color.White,
                    )
                }
                val label = tag.label
                PujaText(
                    text = label?.text ?: "",
                    onTextLayout = {},
                    modifier = Modifier.testTag("puja_sdui_pre_order_detail_card_title_2"),
                    color = PujaUiUtils.parseColor(label?.color, Color.White),
                )
            }
        }
    }
}

/**
 * This and GradientEndColor are the fixed ends of the card's background gradient.
 */
val GradientStartColor = Color(4289676056L)

val GradientEndColor = Color(4282127880L)

/**
 * TitleColor is used when the payload gives no title colour or one that cannot be parsed.
 */
val TitleColor = Color(3875536895L)

/**
 * IconColor tints the location and calendar icons. It is also the fallback colour for their labels
 * and for the subtitle.
 */
val IconColor = Color(3439329279L)

/**
 * Here SubtitleColor is used only as the fallback fill of the tag pill.
 */
val SubtitleColor = Color(452984831)

/**
 * Here PriceColor is used only as the fallback outline colour of the tag pill.
 */
val PriceColor = Color(872415231)

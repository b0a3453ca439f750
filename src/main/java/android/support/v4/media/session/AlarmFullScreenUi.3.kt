/*
 * Renders a booked puja order as a rounded card whose sizes, colors and texts come from a
 * PujaOrderPayload, with hard-coded fallbacks wherever a field is null. The function first
 * resolves all styling into local values, then builds an outer Box that stacks three layers: the
 * card Column, a tag chip pinned to its top-start corner and a border overlay declared last. Taps
 * leave through two callbacks: onCheckIn receives a string from the card body or the CTA button,
 * and onCheckInLong receives the rating plus a star index. Optional sections appear only when
 * their text is non-blank or, for the rating block, when the rating object exists.
 */
package android.support.v4.media.session

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import bounds.clamp
import colorutil.colorOrDefault
import colorutil.colorOrUnspecified
import components.debouncedClickable
import icons.IcStarFilled
import icons.IcStarOutline
import icons.IcTemple
import images.NetworkImage
import modifiers.imageModifier
import palette.CommonColors
import palette.Palette
import app.puja.booking.PujaOrderPayload
import puja.PujaRating
import app.theme.appTheme
import text.AppText

/**
 * Booked puja order card: order id / booked-on header, title with location and image,
 * optional balloon, CTA, rating row and a tag chip in the top-start corner.
 */
@Composable
fun RenderPujaOrderCard(
    data: PujaOrderPayload,
    onCheckIn: (String) -> Unit,
    onCheckInLong: (PujaRating, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nullable sections of the payload are read once here, so the defaults below can be written as
    // safe calls with elvis fallbacks.
    val padding = data.padding
    val border = data.border
    val tag = data.tag
    val location = data.location
    val image = data.image
    val cta = data.primaryCta
    val divider = data.divider

    // Padding fallbacks in dp: with no padding object the card gets 16 on each side, 0 on top and
    // 8 below. The bottom value is applied after the vertical one in the Box modifier, so the two
    // add up: vertical 4 with bottom 8 gives 4 on top and 12 below.
    val horizontalPadding = padding?.horizontal ?: 16
    val verticalPadding = padding?.vertical ?: 0
    val bottomPadding = padding?.bottom ?: 8
    // Card shape defaults to a 12 dp corner radius and a 1 dp border; the same radius clips the
    // body, shapes the overlay border and rounds the tag chip's top-start corner.
    val cornerRadius = border?.radius ?: 12
    val borderWidth = border?.width ?: 1
    val borderColor = colorOrDefault(border?.color, Palette.border)
    // A custom background is used only when its opacity is above zero. A missing background or a
    // null opacity counts as 0 and keeps the surface color, so a payload color with opacity 0
    // never reaches colorOrDefault.
    val backgroundColor = if ((data.background?.opacity ?: 0f) > 0f) {
        colorOrDefault(data.background, CommonColors.surface)
    } else {
        CommonColors.surface
    }
    // The tag and balloon backgrounds go through colorOrUnspecified, and the chip and balloon
    // below are shown only when the result differs from Color.Unspecified, so this value also
    // works as a visibility switch.
    val tagBackground = colorOrUnspecified(tag?.background)
    val tagCornerRadius = tag?.border?.radius ?: 4
    val tagText = tag?.text?.text ?: ""
    val tagTextColor = colorOrDefault(tag?.text?.color, CommonColors.surface)
    val locationText = location?.text?.text ?: ""
    val locationTextColor = colorOrDefault(location?.text?.color, Palette.textSecondary)
    val locationIconSize = location?.icon?.style?.size ?: 18
    val locationIconColor = colorOrDefault(location?.icon?.style?.color, appTheme().colors.primary)
    val imageSize = image?.size ?: 80
    val balloonText = data.balloon?.label?.text ?: ""
    val balloonBackground = colorOrUnspecified(data.balloon?.background)
    val balloonCornerRadius = data.balloon?.border?.radius ?: 4
    val balloonBorderWidth = data.balloon?.border?.width ?: 1
    val balloonBorderColor = colorOrUnspecified(data.balloon?.border?.color)
    val balloonTextColor = colorOrDefault(data.balloon?.label?.color, Palette.highlight)
    // The empty-string fallbacks for optional texts are what the isBlank checks below test, so a
    // missing CTA, balloon, rate-now prompt or tag hides that element entirely.
    val ctaText = cta?.text?.text ?: ""
    val ctaTextColor = colorOrDefault(cta?.text?.color, appTheme().colors.primary)
    val ctaCornerRadius = cta?.border?.radius ?: 8
    val ctaBorderWidth = cta?.border?.width ?: 1
    val ctaBorderColor = colorOrDefault(cta?.border?.color, appTheme().colors.primary)
    val dividerColor = colorOrDefault(divider?.color, Palette.border)
    val dividerDashed = divider?.dashed ?: false
    val rating = data.rating
    val ratingValue = rating?.value ?: 0f
    // Any positive rating value, even a fraction, selects the read-only star row; zero or a
    // missing value selects the tappable row.
    val isRated = ratingValue > 0f
    // Star sizes default to 28 and are passed through clamp together with 20.dp before use; filled
    // and empty stars can be given different sizes.
    val filledStarSize = clamp((rating?.filledStar?.style?.size ?: 28).dp, 20.dp)
    val emptyStarSize = clamp((rating?.emptyStar?.style?.size ?: 28).dp, 20.dp)
    val filledStarColor = colorOrDefault(rating?.filledStar?.style?.color, appTheme().colors.primary)
    val emptyStarColor = colorOrDefault(rating?.emptyStar?.style?.color, appTheme().colors.outline)
    val rateNowText = rating?.rateNowCta?.text?.text ?: ""
    val rateNowTextColor = colorOrDefault(rating?.rateNowCta?.text?.color, appTheme().colors.primary)
    val rateNowCornerRadius = rating?.rateNowCta?.border?.radius ?: 6
    val rateNowBorderWidth = rating?.rateNowCta?.border?.width ?: 1
    val rateNowBorderColor = colorOrDefault(rating?.rateNowCta?.border?.color, appTheme().colors.primary)

    // The outer Box holds the outer padding and draws its children in declaration order, so the
    // tag chip and the border overlay declared after the card Column appear on top of it.
    Box(
        modifier = modifier
            .testTag("puja_booking_order_card")
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
            .padding(bottom = bottomPadding.dp),
    ) {
        // The whole card body is one debounced tap target that reports the order id text, or an
        // empty string when the order id is missing. The CTA and star targets inside it have their
        // own click handlers.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerRadius.dp))
                .background(backgroundColor)
                .debouncedClickable { onCheckIn(data.orderId?.text ?: "") },
        ) {
            // Leaves room for the tag chip drawn over the top-start corner.
            Spacer(Modifier.height(28.dp))
            // Inner content gets 12 dp padding and 12 dp gaps; spacedBy places gaps only between
            // emitted children, so hidden sections leave no empty spacing behind.
            Column(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                val bookedOnText = data.bookedOn?.text ?: ""
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = data.orderId?.text ?: "",
                        style = { it.bodySmall },
                        modifier = Modifier.testTag("puja_sdui_bhl1_puja_order_card_order_id"),
                        color = colorOrDefault(data.orderId?.color, Palette.textSecondary),
                    )
                    // A blank booked-on label is dropped, leaving the order id alone at the start
                    // of the SpaceBetween row.
                    if (!bookedOnText.isBlank()) {
                        AppText(
                            text = bookedOnText,
                            style = { it.labelSmall },
                            modifier = Modifier.testTag("puja_sdui_bhl1_puja_order_card_booked_on_text"),
                            color = colorOrDefault(data.bookedOn?.color, Palette.textSecondary),
                        )
                    }
                }
                // A 1 dp canvas acts as the divider between header and body; the same drawing is
                // repeated above the rating section.
                Canvas(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .testTag("puja_sdui_bhl1_puja_order_card_canvas"),
                ) {
                    // Stroke width equals the canvas height, so the line is as thick as the strip
                    // and spans its full width; a dashed divider uses 10 px dashes with 10 px
                    // gaps, otherwise the line is solid.
                    drawLine(
                        color = dividerColor,
                        start = Offset.Zero,
                        end = Offset(size.width, 0f),
                        strokeWidth = size.height,
                        pathEffect = if (dividerDashed) PathEffect.dashPathEffect(floatArrayOf(10f, 10f)) else null,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the text column all width left over after the image, or the
                    // whole row when no image is shown; the 12 dp end padding keeps the text away
                    // from the image.
                    Column(
                        modifier = Modifier.weight(1f).padding(end = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // The title is capped at two lines with an ellipsis; a missing title
                        // renders as empty text rather than hiding the slot.
                        AppText(
                            text = data.title?.text ?: "",
                            style = { it.titleSmall },
                            modifier = Modifier.testTag("puja_sdui_bhl1_puja_order_card_title"),
                            color = colorOrDefault(data.title?.color, appTheme().colors.textPrimary),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        // The temple icon and location text appear together only when the location
                        // text is non-blank; the icon defaults to 18 dp and takes the theme
                        // primary color when no icon color is given.
                        if (!locationText.isBlank()) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                Icon(
                                    imageVector = IcTemple,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(locationIconSize.dp)
                                        .padding(top = 1.dp)
                                        .testTag("puja_sdui_bhl1_puja_order_card_ic_temple"),
                                    tint = locationIconColor,
                                )
                                AppText(
                                    text = locationText,
                                    style = { it.bodySmall },
                                    modifier = Modifier.testTag("puja_sdui_bhl1_puja_order_card_location_text"),
                                    color = locationTextColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                )
                            }
                        }
                    }
                    val imageUrl = image?.url
                    // The image is drawn only for a non-null, non-blank URL, so the !! below runs
                    // only after that check passes. It defaults to 80 dp square, is cropped to
                    // fill, and uses the title as its content description.
                    if (imageUrl != null && !imageUrl.isBlank()) {
                        NetworkImage(
                            url = image!!.url,
                            contentDescription = data.title?.text,
                            modifier = imageModifier(
                                4,
                                Modifier.size(imageSize.dp),
                                "puja_sdui_bhl1_puja_order_card_image",
                            ),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                // The balloon needs both non-blank text and a resolved background. then() adds a
                // border only when the border color resolved and its width is above 0 dp;
                // otherwise the bare Modifier leaves the chain unchanged.
                if (!balloonText.isBlank() && balloonBackground != Color.Unspecified) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(balloonCornerRadius.dp))
                            .then(
                                if (balloonBorderColor != Color.Unspecified && balloonBorderWidth.dp > 0.dp) {
                                    // The border uses the same rounded shape as the clip, so the
                                    // outline follows the balloon's corners.
                                    Modifier.border(
                                        balloonBorderWidth.dp,
                                        balloonBorderColor,
                                        RoundedCornerShape(balloonCornerRadius.dp),
                                    )
                                } else {
                                    Modifier
                                },
                            )
                            .background(balloonBackground)
                            .padding(horizontal = 10.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // weight(1f) fills the rest of the row, so long balloon text wraps inside
                        // the card width.
                        AppText(
                            text = balloonText,
                            style = { it.labelMedium },
                            modifier = Modifier
                                .weight(1f)
                                .testTag("puja_sdui_bhl1_puja_order_card_balloon_text"),
                            color = balloonTextColor,
                        )
                    }
                }
                // The CTA is a fixed 40 dp full-width outlined button shown only for non-blank
                // text. Tapping it calls onCheckIn with the CTA's own text rather than the order
                // id, so the callback receives different strings from the two tap targets.
                if (!ctaText.isBlank()) {
                    Box(
                        modifier = Modifier
                            .testTag("puja_booking_order_card_cta")
                            .fillMaxWidth()
                            .height(40.dp)
                            .border(ctaBorderWidth.dp, ctaBorderColor, RoundedCornerShape(ctaCornerRadius.dp))
                            .clip(RoundedCornerShape(ctaCornerRadius.dp))
                            .debouncedClickable { onCheckIn(cta?.text?.text ?: "") },
                        contentAlignment = Alignment.Center,
                    ) {
                        AppText(
                            text = ctaText,
                            style = { it.labelLarge },
                            modifier = Modifier.testTag("puja_sdui_bhl1_puja_order_card_cta_text"),
                            color = ctaTextColor,
                        )
                    }
                }
                // A null rating hides the second divider and all star UI. A non-null rating with a
                // null value still shows, but in the unrated form.
                if (rating != null) {
                    Canvas(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .testTag("puja_sdui_bhl1_puja_order_card_canvas_2"),
                    ) {
                        drawLine(
                            color = dividerColor,
                            start = Offset.Zero,
                            end = Offset(size.width, 0f),
                            strokeWidth = size.height,
                            pathEffect = if (dividerDashed) PathEffect.dashPathEffect(floatArrayOf(10f, 10f)) else null,
                        )
                    }
                    if (isRated) {
                        // Already rated: five read-only stars, filled up to the rating.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            for (index in 1 until 6) {
                                // index runs from 1 to 5, and a star is filled when its index is
                                // at most the rating. For example, 3.5 fills stars 1 to 3 and
                                // leaves 4 and 5 outlined. Fractions never draw a partial star,
                                // and a value such as 0.5 shows five outlined stars in this
                                // read-only row.
                                val filled = index <= ratingValue
                                Icon(
                                    imageVector = if (filled) IcStarFilled else IcStarOutline,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(if (filled) filledStarSize else emptyStarSize)
                                        .testTag("puja_sdui_bhl1_puja_order_card_ic_star_outline"),
                                    tint = if (filled) filledStarColor else emptyStarColor,
                                )
                            }
                        }
                    } else {
                        // Not rated yet: tappable empty stars and an optional rate-now button.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Each outlined star reports its 1-based position, so tapping the
                                // third star calls onCheckInLong(rating, 3).
                                for (index in 1 until 6) {
                                    Icon(
                                        imageVector = IcStarOutline,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .testTag("puja_booking_order_card_star")
                                            .size(emptyStarSize)
                                            .debouncedClickable { onCheckInLong(rating, index) },
                                        tint = emptyStarColor,
                                    )
                                }
                            }
                            // The rate-now button is shown only for non-blank text and reports
                            // index 0, which sets it apart from the star taps that use 1 to 5.
                            if (!rateNowText.isBlank()) {
                                Box(
                                    modifier = Modifier
                                        .testTag("puja_booking_order_card_rate_now_cta")
                                        .border(
                                            rateNowBorderWidth.dp,
                                            rateNowBorderColor,
                                            RoundedCornerShape(rateNowCornerRadius.dp),
                                        )
                                        .clip(RoundedCornerShape(rateNowCornerRadius.dp))
                                        .debouncedClickable { onCheckInLong(rating, 0) }
                                        .padding(horizontal = 12.dp, vertical = 6.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    AppText(
                                        text = rateNowText,
                                        style = { it.labelMedium },
                                        modifier = Modifier.testTag("puja_sdui_bhl1_puja_order_card_rate_now_text"),
                                        color = rateNowTextColor,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Tag chip pinned to the card's top-start corner.
        if (!tagText.isBlank() && tagBackground != Color.Unspecified) {
            // The chip sits at the Box's default top-start position, over the 28 dp spacer. Its
            // top-start corner reuses the card radius so it matches the card's rounding, only its
            // bottom-end corner uses the tag radius (default 4), and the other two corners stay
            // square.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = cornerRadius.dp, bottomEnd = tagCornerRadius.dp))
                    .background(tagBackground)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
            ) {
                AppText(
                    text = tagText,
                    style = { it.labelSmall },
                    modifier = Modifier.testTag("puja_sdui_bhl1_puja_order_card_tag_text"),
                    color = tagTextColor,
                )
            }
        }
        // Border drawn over the whole card.
        Box(
            Modifier
                .matchParentSize()
                .border(borderWidth.dp, borderColor, RoundedCornerShape(cornerRadius.dp)),
        )
    }
}

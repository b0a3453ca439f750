/*
 * Renders a store listing card from a StoreCardPayload as a Compose column: an optional cropped
 * banner image with a coloured tag chip over its top-left corner, then a body with an
 * accent-coloured benefit line and gradient divider, the title, location and date rows, and a
 * full-width booking button. Each section is drawn only when its payload text is present and
 * non-empty, so a sparse payload gives a shorter card rather than blank slots. Colours come from
 * the payload's colour components through resolveColor, which falls back to a theme colour when a
 * component is absent or its first colour string fails to parse. The whole card is clickable with
 * onClick, while the button has its own onBookClick handler.
 */
package app.batch

import app.theme.LocalAppTheme
import app.components2.ColorComponent
import app.ui.button.AppButton
import coil3.compose.AsyncImage
import puja.payload.StoreCardPayload
import text.AppText

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Matches each run from a '<' to the next '>', so "<b>Save</b> 20%" becomes "Save 20%"; a lone '<'
 * with no closing '>' is left in place.
 */
val HtmlTagRegex = Regex("<[^>]*>")

@Composable
fun StoreItemCard(payload: StoreCardPayload, onClick: () -> Unit, onBookClick: () -> Unit, modifier: Modifier = Modifier) {
    // Extract card data from payload
    val inset = payload.inset
    val cta = payload.locationsCta
    val subtitle = payload.socialProofText
    val description = payload.label?.text
    val title = payload.title
    val topTag = payload.tag

    // Only a positive leading inset is used as the outer horizontal padding in dp; null, zero or
    // negative falls back to 14, so leading 20 gives 20.dp and leading 0 gives 14.dp.
    val horizontalPadding = inset?.leading?.takeIf { it > 0 }?.toFloat() ?: 14f
    val shape = RoundedCornerShape(16.dp)
    val defaultAccent = LocalAppTheme.current.colors.primary
    // Accent comes from the description colour, then the subtitle colour, then the theme
    val accentColor = remember(payload, defaultAccent) {
        // The inner call runs first and its result becomes the outer fallback, so an unparsable
        // description colour drops to the subtitle colour rather than straight to the theme
        // colour.
        resolveColor(description?.fgColor, resolveColor(subtitle?.fgColor, defaultAccent))
    }
    // Fades from transparent at both ends to half-opacity accent in the middle, so the divider is
    // strongest at the centre; it is rebuilt only when accentColor changes.
    val dividerBrush = remember(accentColor) {
        Brush.horizontalGradient(
            listOf(
                accentColor.copy(alpha = 0f),
                accentColor.copy(alpha = 0.5f),
                accentColor.copy(alpha = 0f)
            )
        )
    }

    // Modifier order matters: the outer padding comes before shadow and clip, so the shadow and
    // rounded corners sit inside it; background after clip fills only the rounded shape, and
    // clickable after clip keeps the ripple inside the corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("puja_l1_store_item_card")
            .padding(horizontal = horizontalPadding.dp, vertical = 8.dp)
            .shadow(16.dp, shape, ambientColor = Color.Black.copy(alpha = 0.1f), spotColor = Color.Black.copy(alpha = 0.1f))
            .clip(shape)
            .background(LocalAppTheme.current.colors.surface)
            .clickable(onClick = onClick)
    ) {
        // The Box stacks the tag chip over the image; with no image the box holds only the chip,
        // so the chip sits at the top of the card.
        Box(modifier = Modifier.fillMaxWidth()) {
            // An empty URL counts as absent, so no image slot is reserved; the 2:1 aspect ratio
            // makes a 360dp-wide card show a 180dp-tall banner.
            val imageUrl = payload.media?.url?.takeIf { it.isNotEmpty() }
            if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = title?.text,
                    modifier = Modifier.fillMaxWidth().aspectRatio(2f).testTag("puja_l1_store_item_image"),
                    contentScale = ContentScale.Crop
                )
            }
            // The tag's text label wins and title is used only when text is null; a text label
            // that exists but is blank does not fall back to title, it hides the chip.
            val tagText = (topTag?.text ?: topTag?.title)?.text?.takeIf { it.isNotBlank() }
            // A non-null tagText already implies topTag is non-null; the explicit check lets the
            // compiler treat topTag as non-null inside the block.
            if (topTag != null && tagText != null) {
                // Padding before clip offsets the chip from the image corner, while padding after
                // background gives the chip its inner spacing.
                Row(
                    modifier = Modifier
                        .testTag("puja_l1_store_item_top_tag")
                        .padding(start = 12.dp, top = 10.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(resolveColor(topTag.bgColor, LocalAppTheme.current.colors.surface))
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and its 6dp spacer appear together only for a non-blank URL, so
                    // without an icon the text starts at the chip's inner edge.
                    val tagIconUrl = topTag.icon?.payload?.url?.takeIf { it.isNotBlank() }
                    if (tagIconUrl != null) {
                        AsyncImage(
                            model = tagIconUrl,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp).testTag("puja_sdui_store_item_card_icon_image"),
                            contentScale = ContentScale.Fit
                        )
                        Spacer(Modifier.width(6.dp))
                    }
                    // The colour is read from the same label that supplied tagText, so the text
                    // and its colour always come from one source.
                    AppText(
                        text = tagText,
                        style = { it.labelSmall },
                        modifier = Modifier.testTag("puja_sdui_store_item_card_tag_text"),
                        color = resolveColor((topTag.text ?: topTag.title)?.fgColor, LocalAppTheme.current.colors.tagText)
                    )
                }
            }
        }
        // spacedBy(12.dp) sets the gap between the benefit block, the details column and the
        // button, and collapses with any section that is not drawn.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppTheme.current.colors.surface)
                .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Benefit line: description text, falling back to the subtitle, with markup tags stripped
            val benefitText = remember(payload) {
                // Only a null or blank description falls back to the subtitle; cleaning happens
                // after the choice, so a description made only of tags, like "<br>", gives null
                // instead of trying the subtitle.
                var source = description?.text ?: ""
                if (source.isBlank()) {
                    source = subtitle?.text ?: ""
                }
                val cleaned = HtmlTagRegex.replace(source, "").trim()
                // A lone "." after stripping is treated as empty, so "<p>.</p>" hides the benefit
                // block.
                if (cleaned.isBlank() || cleaned == ".") null else cleaned
            }
            if (benefitText != null) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Kept to one line with an ellipsis so a long benefit never pushes the divider
                    // down.
                    AppText(
                        text = benefitText,
                        style = { it.bodySmall },
                        modifier = Modifier.testTag("puja_l1_store_item_benefit_text"),
                        color = accentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(Modifier.fillMaxWidth().height(1.dp).background(dividerBrush))
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Hidden only for a null or empty title; a whitespace-only title still takes its
                // slot.
                val titleText = title?.text?.takeIf { it.isNotEmpty() }
                if (titleText != null) {
                    AppText(
                        text = titleText,
                        style = { it.titleMedium },
                        modifier = Modifier.testTag("puja_l1_store_item_title"),
                        color = resolveColor(title?.fgColor, LocalAppTheme.current.colors.heading),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val location = payload.locationsTitle
                    if (location != null) {
                        val locationLabel = location
                        // The row appears only when the location label has non-empty text; a
                        // location object with no text draws nothing.
                        val locationText = (locationLabel?.text ?: "").takeIf { it.isNotEmpty() }
                        if (locationText != null) {
                            val locationColor = resolveColor(locationLabel.fgColor, LocalAppTheme.current.colors.textSecondary)
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val locationIconUrl: String? = null
                                if (locationIconUrl != null && locationIconUrl.isNotBlank()) {
                                    AsyncImage(
                                        model = locationIconUrl,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp, 18.dp).testTag("puja_sdui_store_item_card_location_icon_image"),
                                        contentScale = ContentScale.Fit
                                    )
                                } else {
                                    // Color.Unspecified leaves the vector drawn in its own colours
                                    // instead of tinting it.
                                    Icon(
                                        Icons.Filled.LocationOn,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp, 18.dp).testTag("puja_sdui_store_item_card_ic_store_location"),
                                        tint = Color.Unspecified
                                    )
                                }
                                // weight(1f) gives the text the width left after the icon, so a
                                // long location wraps to two lines and then ellipsizes instead of
                                // widening the row.
                                AppText(
                                    text = locationText,
                                    style = { it.bodySmall },
                                    modifier = Modifier.weight(1f).testTag("puja_l1_store_item_location"),
                                    color = locationColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                            }
                        }
                    }
                    val date = payload.date
                    if (date != null) {
                        val dateLabel = date.text
                        val dateText = (dateLabel?.text ?: "").takeIf { it.isNotEmpty() }
                        if (dateText != null) {
                            val dateColor = resolveColor(dateLabel?.fgColor, LocalAppTheme.current.colors.textSecondary)
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A non-blank icon URL from the payload replaces the built-in
                                // calendar icon; both are 16dp with 2dp start padding so the text
                                // lines up the same either way.
                                val dateIconUrl = date.icon?.payload?.url
                                if (dateIconUrl != null && dateIconUrl.isNotBlank()) {
                                    AsyncImage(
                                        model = dateIconUrl,
                                        contentDescription = null,
                                        modifier = Modifier.size(16.dp).padding(start = 2.dp).testTag("puja_sdui_store_item_card_date_icon_image"),
                                        contentScale = ContentScale.Fit
                                    )
                                } else {
                                    Icon(
                                        Icons.Filled.DateRange,
                                        contentDescription = null,
                                        modifier = Modifier.size(16.dp).padding(start = 2.dp).testTag("puja_sdui_store_item_card_ic_store_calendar"),
                                        tint = Color.Unspecified
                                    )
                                }
                                // weight(1f) with a single line ellipsizes a long date rather than
                                // wrapping it.
                                AppText(
                                    text = dateText,
                                    style = { it.bodySmall },
                                    modifier = Modifier.weight(1f).testTag("puja_l1_store_item_date"),
                                    color = dateColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
            }
            // The button appears only when the CTA title text is non-empty, and its click goes to
            // onBookClick rather than the card's onClick.
            val ctaText = cta?.title?.text?.takeIf { it.isNotEmpty() }
            if (ctaText != null) {
                AppButton(
                    text = ctaText,
                    onClick = onBookClick,
                    modifier = Modifier.fillMaxWidth().height(40.dp).testTag("puja_l1_store_item_book_cta"),
                )
            }
        }
    }
}

/** The component's first colour (with its alpha), else [fallback]; an unparsable colour also falls back. */
private fun resolveColor(color: ColorComponent?, fallback: Color): Color {
    // Only the first colour string of the component is read; a null component, null colour list or
    // empty list returns the fallback at once.
    val hex = color?.color?.firstOrNull() ?: return fallback
    // parseColor throws on strings it cannot read, and runCatching turns that into the fallback;
    // the parsed alpha is replaced by the component's alpha, so "#80FF0000" with alpha 1 gives
    // opaque red.
    return runCatching { Color(android.graphics.Color.parseColor(hex)).copy(alpha = color.alpha) }.getOrDefault(fallback)
}

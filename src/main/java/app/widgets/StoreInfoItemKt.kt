/*
 * Draws one store-information card from a StoreInfoWidget inside a Compose layout: a tag block, a
 * title, location and date lines, a rating and count row, an HTML description that can be
 * expanded, and an optional call-to-action row. Each section depends on its own widget field, and
 * any field that is null leaves its section out. The only state inside the card is the isExpanded
 * flag. It sets the description's line limit and which label is shown, and each change is passed
 * out through onReadMoreToggle. The star icon is kept in a file-level variable that is filled the
 * first time a rating is drawn; the CTA icon is built when the file is loaded.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.appTheme as currentTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import app.components.TagView as MediaInfoBlock
import app.components.debouncedClickable
import app.theme.Neutral
import app.navigation2.CtaComponent
import app.ui6.HtmlText
import image.ImageHeader
import text.StyledText
import app.theme.SurfaceColors

/**
 * The caller must supply the outer modifier and the CTA handler. onCtaClick receives the widget's
 * own processCta object. The optional onReadMoreToggle is called after every tap on the read-more
 * label, with the new expanded state.
 */
@Composable
fun StoreInfoItem(
    widget: StoreInfoWidget,
    modifier: Modifier,
    onReadMoreToggle: ((Boolean) -> Unit)? = null,
    onCtaClick: (CtaComponent) -> Unit
) {
    // The flag is remembered per composition, so it survives recomposition and starts collapsed.
    // It is not keyed on widget, so if a different widget is shown in the same slot, the current
    // expansion state carries over.
    val isExpanded = remember { mutableStateOf(false) }
    // currentTheme is the alias under which appTheme is imported. Its colors are read once here
    // and used for the surface, the title, the muted location and date text, and the chevron tint.
    val colors = currentTheme().colors
    // The clip comes before background, so the surface colour is painted only inside the 16dp
    // rounded shape; with the order reversed, the corners would stay square.
    Column(
        modifier = modifier
            .testTag("teltaza_widgets_store_info_container")
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surface)
            .padding(0.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
                content = {
                    MediaInfoBlock(tag = widget.descriptionTag)
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                        content = {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.Start,
                                content = {
                                    StyledText(
                                        text = widget.title,
                                        style = { it.titleSmall },
                                        modifier = Modifier.testTag("teltaza_store_info_item_title"),
                                        textColor = colors.textPrimary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 3
                                    )
                                    if (widget.date == null && widget.dateIconUrl == null && widget.locationIconUrl == null) {
                                        // This branch runs only when date, dateIconUrl and
                                        // locationIconUrl are all null. The location then appears
                                        // alone in LocationTint, with no line limit or ellipsis,
                                        // so it can wrap. For example, a location with no date and
                                        // no icons lands here. A dateIconUrl with a null date goes
                                        // to the other branch.
                                        widget.location?.let { StyledText(
                                            text = it,
                                            style = { it.bodySmall },
                                            modifier = Modifier.testTag("teltaza_store_info_item_loc"),
                                            textColor = LocationTint
                                        ) }
                                    } else {
                                        // In this branch each row appears only when its text is
                                        // non-null, and each icon only when its URL is non-null.
                                        // Both rows use textMuted and are cut to a single line
                                        // with an ellipsis, unlike the plain fallback above.
                                        Column(
                                            verticalArrangement = Arrangement.spacedBy(4.dp),
                                            horizontalAlignment = Alignment.Start,
                                            content = {
                                                widget.location?.let {
                                                    // The location icon is drawn at 14 by 18 dp, while
                                                    // the date icon below is a 14dp square. Both sit 8dp
                                                    // before their text.
                                                    Row(
                                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                                        verticalAlignment = Alignment.CenterVertically,
                                                        content = {
                                                            widget.locationIconUrl?.let { ImageHeader(url = it, contentDescription = null, modifier = Modifier
                                                                .size(14.dp, 18.dp)
                                                                .testTag("teltaza_store_info_item_loc_icon")) }
                                                            StyledText(
                                                                text = it, style = { it.bodySmall },
                                                                modifier = Modifier.testTag("teltaza_store_info_item_loc"),
                                                                textColor = colors.textMuted,
                                                                overflow = TextOverflow.Ellipsis,
                                                                maxLines = 1
                                                            )
                                                        }
                                                    )
                                                }
                                                widget.date?.let {
                                                    // The date row appears whenever date is set, with or
                                                    // without dateIconUrl. When both date and location
                                                    // are present, it comes after the location row with
                                                    // a 4dp gap.
                                                    Row(
                                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                                        verticalAlignment = Alignment.CenterVertically,
                                                        content = {
                                                            widget.dateIconUrl?.let { ImageHeader(url = it, contentDescription = null, modifier = Modifier
                                                                .size(14.dp)
                                                                .testTag("teltaza_store_info_item_date_icon")) }
                                                            StyledText(
                                                                text = it, style = { it.bodySmall },
                                                                modifier = Modifier.testTag("teltaza_store_info_item_date"),
                                                                textColor = colors.textMuted,
                                                                overflow = TextOverflow.Ellipsis,
                                                                maxLines = 1
                                                            )
                                                        }
                                                    )
                                                }
                                            }
                                        )
                                    }
                                }
                            )
                            if (widget.rating != null || widget.offeringsCount != null) {
                                // The row appears if either value is present. The separator dot
                                // further down needs both values.
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    content = {
                                        widget.rating?.let {
                                            // The rating text and the star are kept 2dp apart in
                                            // their own row. Because Icon applies its tint, the
                                            // star shows in StarTint whatever fill colour the path
                                            // was built with.
                                            Row(
                                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    StyledText(
                                                        text = it,
                                                        style = { it.labelSmall },
                                                        modifier = Modifier.testTag("teltaza_store_info_item_r"),
                                                        textColor = TextSecondary
                                                    )
                                                    Icon(
                                                        // Built once and cached for later compositions
                                                        imageVector = starFilledIcon ?: run {
                                                            // The vector has a 40 by 40 viewport but is drawn at
                                                            // 14dp by the Icon's size modifier, so every path
                                                            // unit scales by 14/40 = 0.35 dp.
                                                            val imageVector = ImageVector.Builder(
                                                                name = "IcStarFilled",
                                                                defaultWidth = 40.dp,
                                                                defaultHeight = 40.dp,
                                                                viewportWidth = 40.0f,
                                                                viewportHeight = 40.0f
                                                            ).apply {
                                                                // This grey fill is replaced on screen by the Icon's
                                                                // StarTint. The path only supplies the outline that
                                                                // gets filled.
                                                                path(fill = SolidColor(Color(0xFFD1D5DB))) {
                                                                    moveTo(22.5167f, 5.23125f)
                                                                    curveTo(21.4301f, 3.25625f, 18.5701f, 3.25625f, 17.4817f, 5.23125f)
                                                                    curveTo(16.0506f, 7.83189f, 14.8708f, 10.5632f, 13.9584f, 13.3879f)
                                                                    curveTo(13.9154f, 13.4984f, 13.8397f, 13.5932f, 13.7414f, 13.6596f)
                                                                    curveTo(13.6432f, 13.726f, 13.527f, 13.7609f, 13.4084f, 13.7596f)
                                                                    curveTo(10.9634f, 13.8231f, 8.52626f, 14.066f, 6.11675f, 14.4863f)
                                                                    curveTo(3.88841f, 14.8746f, 2.90675f, 17.5479f, 4.60008f, 19.2029f)
                                                                    curveTo(4.81341f, 19.4118f, 5.02897f, 19.6196f, 5.24675f, 19.8263f)
                                                                    curveTo(6.8781f, 21.371f, 8.60543f, 22.8111f, 10.4184f, 24.1379f)
                                                                    curveTo(10.5008f, 24.1926f, 10.5632f, 24.2725f, 10.5962f, 24.3657f)
                                                                    curveTo(10.6293f, 24.4588f, 10.6312f, 24.5602f, 10.6017f, 24.6546f)
                                                                    curveTo(9.68648f, 27.4007f, 9.03247f, 30.2272f, 8.64841f, 33.0963f)
                                                                    curveTo(8.33175f, 35.4696f, 10.8451f, 36.9263f, 12.8067f, 35.9196f)
                                                                    curveTo(15.1882f, 34.6991f, 17.4653f, 33.2849f, 19.6151f, 31.6912f)
                                                                    curveTo(19.7277f, 31.6116f, 19.8622f, 31.5688f, 20.0001f, 31.5688f)
                                                                    curveTo(20.138f, 31.5688f, 20.2725f, 31.6116f, 20.3851f, 31.6912f)
                                                                    curveTo(22.5336f, 33.2867f, 24.8108f, 34.7011f, 27.1934f, 35.9196f)
                                                                    curveTo(29.1551f, 36.9263f, 31.6684f, 35.4696f, 31.3517f, 33.0963f)
                                                                    curveTo(30.9682f, 30.2272f, 30.3148f, 27.4008f, 29.4001f, 24.6546f)
                                                                    curveTo(29.3706f, 24.5602f, 29.3725f, 24.4588f, 29.4056f, 24.3657f)
                                                                    curveTo(29.4387f, 24.2725f, 29.501f, 24.1926f, 29.5834f, 24.1379f)
                                                                    curveTo(31.6376f, 22.6344f, 33.5814f, 20.9857f, 35.4001f, 19.2046f)
                                                                    curveTo(37.0934f, 17.5479f, 36.1117f, 14.8746f, 33.8834f, 14.4863f)
                                                                    curveTo(31.4734f, 14.0659f, 29.0357f, 13.8231f, 26.5901f, 13.7596f)
                                                                    curveTo(26.4718f, 13.7605f, 26.356f, 13.7255f, 26.258f, 13.6591f)
                                                                    curveTo(26.1601f, 13.5928f, 26.0847f, 13.4982f, 26.0417f, 13.3879f)
                                                                    curveTo(25.1323f, 10.5621f, 23.9507f, 7.83054f, 22.5167f, 5.23125f)
                                                                    close()
                                                                }
                                                            }.build()
                                                            // Storing the built vector in the file-level
                                                            // variable makes the elvis check above return it on
                                                            // every later composition, in this card or any
                                                            // other. The builder below runs only while the
                                                            // variable is still null.
                                                            starFilledIcon = imageVector
                                                            // The run block's last expression is the vector just
                                                            // stored, so the first composition draws the same
                                                            // object that later ones reuse.
                                                            imageVector
                                                        },
                                                        contentDescription = null,
                                                        modifier = Modifier
                                                            .size(14.dp)
                                                            .testTag("teltaza_store_info_item_ic_star_filled"),
                                                        tint = StarTint
                                                    )
                                                }
                                            )
                                        }
                                        if (widget.rating != null && widget.offeringsCount != null) {
                                            // The 4dp circular dot is drawn only when both rating
                                            // and offeringsCount are present. The row's 4dp
                                            // spacing puts it 4dp from each neighbour. With only
                                            // one value, no dot is drawn.
                                            Box(modifier = Modifier
                                                .size(4.dp)
                                                .clip(CircleShape)
                                                .background(Color(0xFFE8E8E8)))
                                        }
                                        widget.offeringsCount?.let {
                                            // The count uses the same labelSmall style and
                                            // TextSecondary colour as the rating, so the two read
                                            // as one line of metadata.
                                            StyledText(
                                                text = it,
                                                style = { it.labelSmall },
                                                modifier = Modifier.testTag("teltaza_store_info_item_count"),
                                                textColor = TextSecondary
                                            )
                                        }
                                    }
                                )
                            }
                            widget.description?.let {
                                // The parse is cached and re-runs only when the description or
                                // Neutral.textBody changes. Neutral.textBody is both passed to the
                                // parser and used as a key, so a change to it gives fresh parsed
                                // text.
                                val parsedHtml = remember(it, Neutral.textBody) { HtmlText.parseHtml(Neutral.textBody, it) }
                                // Collapsed, the text is capped at 4 lines with an ellipsis.
                                // Expanded, the limit becomes Int.MAX_VALUE with Clip, so in
                                // practice nothing is cut off.
                                StyledText(
                                    annotatedText = parsedHtml,
                                    style = { it.bodySmall },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .testTag("teltaza_store_info_item_parsed_desc"),
                                    textColor = Neutral.textBody,
                                    overflow = if (isExpanded.value) TextOverflow.Clip else TextOverflow.Ellipsis,
                                    maxLines = if (isExpanded.value) Int.MAX_VALUE else 4
                                )
                                // The label appears whenever a description exists. It shows
                                // readLessLabel while expanded and readMoreLabel otherwise. The
                                // code never checks whether the text actually ran past 4 lines.
                                StyledText(
                                    text = if (isExpanded.value) widget.readLessLabel else widget.readMoreLabel,
                                    style = { it.labelMedium },
                                    modifier = Modifier
                                        .testTag("teltaza_widgets_store_info_read_more")
                                        .padding(top = 4.dp)
                                        .debouncedClickable(remember {
                                            // The interaction source is remembered so the same
                                            // instance is handed to debouncedClickable on every
                                            // recomposition.
                                            MutableInteractionSource()
                                        }) {
                                            // The flag is flipped before the callback runs, so the
                                            // callback gets the new state. For example, a
                                            // collapsed card becomes expanded and onReadMoreToggle
                                            // receives true.
                                            isExpanded.value = !isExpanded.value
                                            // When no callback was supplied, the toggle still
                                            // changes the card, but nothing is reported.
                                            onReadMoreToggle?.invoke(isExpanded.value)
                                        },
                                    textColor = Neutral.textBody
                                )
                            }
                        }
                    )
                    widget.processCta?.let { ctaData ->
                        Row(
                            modifier = Modifier
                                .testTag("teltaza_widgets_store_info_cta")
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .background(SurfaceColors.ctaBackground)
                                .debouncedClickable(remember {
                                    // The CTA row has its own remembered source. Its click
                                    // modifier comes after clip and background and before padding,
                                    // so the clickable area covers the whole rounded row,
                                    // including its 8dp inset.
                                    MutableInteractionSource()
                                }) {
                                    // The handler receives the same CtaComponent captured from
                                    // processCta. The row appears even when that component's text
                                    // is null, because the label falls back to an empty string.
                                    onCtaClick(ctaData)
                                }
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                Box(
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .background(SurfaceColors.ctaIconBackground)
                                        .padding(4.dp),
                                    contentAlignment = Alignment.Center,
                                    content = {
                                        Icon(
                                            imageVector = TeltazaSelectedIcon,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(24.dp)
                                                .testTag("teltaza_store_info_item_ic_teltaza_selected"),
                                            tint = SurfaceColors.ctaIconTint
                                        )
                                    }
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                StyledText(
                                    text = ctaData.text.orEmpty(),
                                    style = { it.labelLarge },
                                    modifier = Modifier
                                        .weight(1f)
                                        .testTag("teltaza_store_info_item_cta"),
                                    textColor = SurfaceColors.ctaText
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(32.dp)
                                        .align(Alignment.CenterVertically)
                                        .testTag("teltaza_store_info_item_ic_chevron_right"),
                                    tint = colors.iconTint
                                )
                            }
                        )
                    }
                }
            )
        }
    )
}

/**
 * This colour is applied as the star Icon's tint, so it decides the star's colour on screen.
 */
private val StarTint = Color(0xFFFFBE2E)
/**
 * This grey is shared by the rating text and the offerings count.
 */
private val TextSecondary = Color(0xFF707070)
/**
 * This is the same grey as TextSecondary, with alpha 0xBF (191 of 255, about 75 percent opacity).
 * Only the location text in the plain fallback branch uses it.
 */
private val LocationTint = Color(0xBF707070)

/** The star vector, built on first use and kept. */
private var starFilledIcon: ImageVector? = null

/** The CTA row's Teltaza icon (its art stands nowhere): a plain filled circle. */
internal val TeltazaSelectedIcon: ImageVector = ImageVector.Builder("IcTeltazaSelected", 24.dp, 24.dp, 24f, 24f).apply {
    // The black fill has no effect on screen, because the Icon that shows this vector tints it
    // with SurfaceColors.ctaIconTint.
    path(fill = SolidColor(Color.Black)) {
        // The path starts at the top of a circle with centre (12, 12) and radius 8, so the shape
        // spans 4 to 20 on both axes of the 24-unit viewport.
        moveTo(12f, 4f)
        // This large arc with radius 8 ends a hundredth of a unit left of where it started, so it
        // sweeps almost the full circle. The end is set apart because an arc whose start and end
        // points are the same draws nothing under SVG arc rules.
        arcTo(8f, 8f, 0f, true, true, 11.99f, 4f)
        // Closing the path joins that 0.01-unit gap with a straight segment, so the filled shape
        // is a complete disc.
        close()
    }
}.build()

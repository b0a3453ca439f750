/*
 * Builds a store card from a StoreCardWidget and sets up two separate click targets. The card body
 * calls onClick, and only the CTA button calls onCtaClick. Each optional field is checked for null
 * and its row or element is skipped when absent: location, date, their icon URLs, the description
 * and the CTA. The status and description tags are drawn through TagView under the alias
 * MediaInfoBlock. Colours come from appTheme.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.TagView as MediaInfoBlock
import app.components.debouncedClickable
import app.theme.appTheme
import app.ui.button.AppButton
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import image.ImageHeader
import text.StyledText

/**
 * The Teltaza store card (store_card): a 170-high image with the status tag over its top-start
 * corner, then the description tag, title, location and date rows (each with its icon when given),
 * the description and a full-width CTA button. The whole card is clickable through [onClick]; the
 * button calls [onCtaClick].
 */
@Composable
fun TeltazaStoreCard(
    data: StoreCardWidget,
    modifier: Modifier,
    onClick: () -> Unit,
    onCtaClick: () -> Unit,
) {
    // One shape serves both the shadow and the clip, so the shadow follows the card's rounded
    // corners.
    val shape = RoundedCornerShape(16.dp)
    // Resolved once here and shared by the background, the image area and every text colour below.
    val colors = appTheme().colors
    // The shadow comes before the clip so it stays outside the rounded outline. The click handler
    // is attached last, inside the clip, on the whole column, so taps anywhere on the card that
    // the button does not take reach onClick.
    Column(
        modifier = modifier
            .testTag("teltaza_widgets_store_card_card")
            .fillMaxWidth()
            .shadow(16.dp, shape)
            .clip(shape)
            .background(colors.cardBackground, RectangleShape)
            .debouncedClickable(onClick = onClick),
    ) {
        // FillBounds stretches the image to the fixed 170-high area.
        Box(modifier = Modifier.fillMaxWidth().height(170.dp).background(colors.imageBackground, RectangleShape)) {
            // When the widget has no image, a null url is passed, and the image-background colour
            // of the enclosing box stays visible.
            ImageHeader(
                url = data.image?.url,
                contentDescription = data.title,
                modifier = Modifier.fillMaxSize().testTag("teltaza_store_card_content_image"),
                contentScale = ContentScale.FillBounds,
            )
            // Declared after the image, so the status tag is drawn on top of it, inset 6 dp from
            // the start edge and 7 dp from the top.
            MediaInfoBlock(data.statusTag, Modifier.align(Alignment.TopStart).padding(start = 6.dp, top = 7.dp))
        }
        // The 12 dp spacing applies between the blocks of this column. The location and date rows
        // sit in one nested column, so they are only 4 dp apart.
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The description tag is the first block under the image, above the title.
            MediaInfoBlock(data.descriptionTag)
            // A title longer than two lines is cut off with an ellipsis.
            StyledText(
                text = data.title,
                style = { it.titleSmall },
                modifier = Modifier.testTag("teltaza_store_card_content_title"),
                textColor = colors.titleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // This nested column takes no height of its own when both location and date are null,
            // though the outer spacing around it still applies.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The row is only added when the location is non-null.
                data.location?.let { location ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Without an icon URL the location text starts the row on its own.
                        data.locationIconUrl?.let {
                            // The location icon is 14 by 18 dp, while the date icon below is 14 dp
                            // square.
                            ImageHeader(url = it, contentDescription = null, modifier = Modifier.size(14.dp, 18.dp).testTag("teltaza_store_card_content_icon_image"))
                        }
                        // Location is kept to one line with an ellipsis, so the row height stays
                        // fixed.
                        StyledText(
                            text = location,
                            style = { it.bodySmall },
                            modifier = Modifier.testTag("teltaza_store_card_content_loc"),
                            textColor = colors.secondaryText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                // Same pattern as the location row: the row appears only for a non-null date, and
                // the icon only for a non-null URL.
                data.date?.let { date ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The icon only when dateIconUrl is non-null; without one the date text
                        // starts the row.
                        data.dateIconUrl?.let {
                            // The date icon has its own test tag, so tests can tell it apart from
                            // the location icon.
                            ImageHeader(url = it, contentDescription = null, modifier = Modifier.size(14.dp).testTag("teltaza_store_card_content_icon_image_2"))
                        }
                        // The date is also kept to a single ellipsised line.
                        StyledText(
                            text = date,
                            style = { it.bodySmall },
                            modifier = Modifier.testTag("teltaza_store_card_content_d"),
                            textColor = colors.secondaryText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
            // With no description, the CTA follows the date row directly.
            data.description?.let {
                // The description is capped at two lines in its own description colour.
                StyledText(
                    text = it,
                    style = { s -> s.bodySmall },
                    modifier = Modifier.testTag("teltaza_store_card_content_desc"),
                    textColor = colors.descriptionText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            // No button is drawn without a CTA. A CTA with null text still shows a button, with an
            // empty label.
            data.cta?.let { cta ->
                AppButton(
                    text = cta.text ?: "",
                    onClick = onCtaClick,
                    modifier = Modifier.fillMaxWidth().testTag("teltaza_widgets_store_card_cta"),
                    variant = ButtonVariant.Success,
                    size = ButtonSizeDp.MD_40,
                    content = ButtonContent.IconTrailing,
                )
            }
        }
    }
}

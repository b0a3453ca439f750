/*
 * Renders one CarouselItem as a review card. Every colour except the avatar ring's comes from the
 * current app theme, and each visible element carries its own test tag. Optional fields are
 * handled differently: missing details still leave an empty text in the row, while a missing
 * rating leaves nothing.
 */
package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import coil3.compose.AsyncImage
import text.AppText

/** The review card's avatar ring: ReviewCardView.cardBorderColor, ARGB 0x0D1C1B1B. */
val reviewCardBorderColor = Color(219945755)

/**
 * The Teltaza review card, in source form from its decompiled body (ReviewCardView.renderReviewCard):
 * a 16 dp rounded, shadowed, bordered card with the reviewer's 36 dp round avatar, name, details and
 * optional rating beside it, then the review text across the card.
 */
@Composable
fun renderReviewCard(carouselItem: CarouselItem, modifier: Modifier = Modifier) {
    // Reading the LocalAppTheme composition local makes the card follow whatever theme is provided
    // above it.
    val colors = LocalAppTheme.current.colors
    // One shape value serves the shadow, the clip and the border, so all three share the same 16
    // dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Modifier order matters here. The shadow comes before the clip so it is drawn outside the
    // clipped outline, the background and border are drawn inside the clip, and the padding comes
    // last so it only insets the content.
    Column(
        modifier = modifier
            .shadow(16.dp, shape)
            .clip(shape)
            .background(colors.surface)
            .border(1.dp, colors.outline, shape)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Centring vertically keeps the 36 dp avatar level with the name and details column,
        // whatever that column's height.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Crop fills the circle without distortion. The outline-coloured background shows
            // wherever the image paints nothing, for example while it loads.
            AsyncImage(
                model = carouselItem.avatarUrl,
                contentDescription = carouselItem.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .border(0.5.dp, reviewCardBorderColor, CircleShape)
                    .background(colors.outline)
                    .testTag("teltaza_review_card_avatar_image"),
            )
            // weight(1f) gives the text column all the row width left after the avatar and the 8
            // dp gap.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                AppText(text = carouselItem.name, style = { it.titleSmall }, color = colors.onSurface, modifier = Modifier.testTag("teltaza_review_card_name"))
                Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A null details value becomes an empty string, so this text is always laid
                    // out.
                    AppText(text = carouselItem.details.orEmpty(), style = { it.bodySmall }, color = colors.onSurfaceVariant, modifier = Modifier.testTag("teltaza_review_card_details"))
                    // The rating sits in the same row after the details and is left out entirely
                    // when null.
                    carouselItem.rating?.let { rating ->
                        AppText(text = rating, style = { it.bodySmall }, color = colors.onSurfaceVariant, modifier = Modifier.testTag("teltaza_review_card_rating"))
                    }
                }
            }
        }
        // The review text runs across the full card width below the avatar row, in the theme's
        // primary colour.
        AppText(text = carouselItem.reviewText, style = { it.bodyMedium }, color = colors.primary, modifier = Modifier.fillMaxWidth().testTag("teltaza_review_card_review_text"))
    }
}

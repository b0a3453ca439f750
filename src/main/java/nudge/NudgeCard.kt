/*
 * Draws one nudge as a tappable Home card: an optional image, a title and message column, a CTA
 * button and a close icon. Tapping the card and tapping the CTA call the same onCtaClick.
 * onDismiss is reached only through the close icon. The test tags let UI tests find the card and
 * its two buttons.
 */
package nudge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import image.RemoteImage
import model.Nudge

/**
 * The nudge as a card at the top of the Home screen: image, title, message, the CTA ([ctaText],
 * [onCtaClick]; the whole card taps through too) and a close button ([onDismiss]).
 */
@Composable
fun NudgeCard(nudge: Nudge, ctaText: String, onCtaClick: () -> Unit, onDismiss: () -> Unit) {
    // The outer padding sits before clip, so it spaces the card from its surroundings. clickable
    // comes after clip and background, so the ripple stays inside the rounded white shape. The
    // inner 12 dp padding follows clickable, so taps there still count.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .clickable(onClick = onCtaClick)
            .padding(12.dp)
            .testTag("home_nudge_card"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null or blank imageUrl drops both the image and its spacer, so the text starts at the
        // card's edge.
        if (!nudge.imageUrl.isNullOrBlank()) {
            // Cropped to a 48 dp rounded square, so any aspect ratio fills it without stretching.
            RemoteImage(
                url = nudge.imageUrl,
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            // Lives inside the if, so the gap exists only when an image does.
            Spacer(modifier = Modifier.width(12.dp))
        }
        // weight(1f) gives the text whatever width the CTA and close button leave, so long text
        // ellipsises instead of pushing them out.
        Column(modifier = Modifier.weight(1f)) {
            // A null title emits nothing; the title is capped at one line.
            nudge.title?.let {
                Text(text = it, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, color = Color(0xFF1C1B1B), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // A null message is skipped; otherwise it is cut at two lines with an ellipsis.
            nudge.message?.let {
                Text(text = it, fontSize = 12.sp, color = Color(0xFF374151), maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
        // A tap here is consumed by the button rather than also reaching the card's clickable,
        // though both call onCtaClick.
        TextButton(onClick = onCtaClick, modifier = Modifier.testTag("home_nudge_cta")) {
            Text(text = ctaText, color = Color(0xFFE1561F), fontWeight = FontWeight.SemiBold)
        }
        // The only path to onDismiss; tapping elsewhere on the card counts as a CTA tap.
        IconButton(onClick = onDismiss, modifier = Modifier.testTag("home_nudge_dismiss")) {
            // A null contentDescription gives the close icon no spoken label.
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

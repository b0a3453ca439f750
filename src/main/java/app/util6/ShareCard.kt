/*
 * Draws a shareable card: a vector background stretched over the whole box, with a column on top
 * of it made of three bands. The bands are a header row holding the title and date label, a middle
 * slot that gets all the height left over for the caller's content, and a footer with the app's
 * logo, name and a store badge. The caller's modifier alone sets the card's size, and both the
 * background and the column fill it. Only the middle slot is weighted, so the header and footer
 * keep their natural heights.
 */
package app.util6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.designsystem.ShareDateColor
import app.designsystem.ShareTitleColor
import app.share.PlayStoreBadge
import app.share.ShareCardBackground
import app.strings.Res
import app.strings.app_logo
import app.strings.app_name
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import text.AppText

/*
 * The share card frame, moved from the first commit's grab-bag app/util6/ComposeStringKt.kt (out: library
 * internals), in source form: background art, title and date row, the card's content, then the
 * app's logo, name and Play badge.
 */
@Composable
fun ShareCard(
    title: String,
    dateLabel: String,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Box draws its children in order, so the background image goes down first and the column is
    // drawn over it.
    Box(modifier = modifier) {
        // FillBounds stretches the art to the card's exact width and height and ignores its aspect
        // ratio, so it is never cropped and never leaves uncovered edges.
        Image(
            painter = rememberVectorPainter(ShareCardBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Fills the same bounds as the background, so the bands line up with the art beneath them.
        Column(modifier = Modifier.fillMaxSize()) {
            // SpaceBetween puts the title at the start edge and the date at the end edge, with the
            // free space between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each style lambda copies the base style it receives and changes only the font
                // weight.
                AppText(text = title, style = { it.copy(fontWeight = FontWeight.Bold) }, color = ShareTitleColor)
                // The date uses normal weight and its own colour, so it reads as secondary to the
                // bold title.
                AppText(text = dateLabel, style = { it.copy(fontWeight = FontWeight.Normal) }, color = ShareDateColor)
            }
            // weight(1f) gives this box whatever height is left once the header and footer rows
            // are measured, with a 12 dp inset on each side.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // Content is centred in the box unless it fills the box itself.
                content()
            }
            // Center groups the logo, name and badge together in the middle of the footer instead
            // of spreading them across it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The logo is 24 dp square, with corners clipped to a 4 dp radius.
                Image(
                    painter = painterResource(Res.drawable.app_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
                // A 2 dp gap keeps the app name right next to its logo.
                Spacer(modifier = Modifier.width(2.dp))
                // The name uses a fixed colour literal rather than a theme colour.
                AppText(
                    text = stringResource(Res.string.app_name),
                    style = { it.copy(fontWeight = FontWeight.SemiBold) },
                    color = Color(0xFF793F15)
                )
                // A wider 12 dp gap sets the badge apart from the logo and name.
                Spacer(modifier = Modifier.width(12.dp))
                // The badge is drawn at a fixed 105 by 30 dp, whatever the card's width.
                Image(
                    painter = rememberVectorPainter(PlayStoreBadge),
                    contentDescription = null,
                    modifier = Modifier.size(105.dp, 30.dp)
                )
            }
        }
    }
}

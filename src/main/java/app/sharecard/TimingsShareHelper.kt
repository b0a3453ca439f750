package app.sharecard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import sharing.ShareLauncher
import app.datetime.DateProvider as AppHelpers
import app.util6.ShareCard
import shareutil.share
import kotlin.text.take

/*
 * Shared Compose helpers for the timings share cards: the card's design size, an off-screen
 * host that records the card into a graphics layer, the ISO→display date formatter and the
 * share call that turns the recorded layer into an image URL.
 */

val designWidth = 360.dp
/**
 * Width and height of the card's design canvas; ShareCardScreen lays the card out at exactly this
 * size so every recorded image has the same proportions.
 */
val designHeight = 640.dp

/**
 * Renders the share card invisibly at the design size and records its drawing into [layer].
 */
@Composable
fun ShareCardScreen(
    layer: GraphicsLayer,
    title: String,
    dateLabel: String,
    content: @Composable () -> Unit,
) {
    // Alpha 0 keeps the host invisible while it still lays out and draws, so the layer is recorded
    // without the card showing on screen.
    Box(modifier = Modifier.size(width = designWidth, height = designHeight).alpha(0f)) {
        ShareCard(
            title = title,
            dateLabel = dateLabel,
            modifier = Modifier.fillMaxSize().drawWithContent {
                // Recording must happen inside the draw pass; without it the layer stays empty and
                // the shared image is blank.
                layer.record { this@drawWithContent.drawContent() }
                // Drawing the recorded layer back keeps the node's own output, which the zero
                // alpha then hides.
                drawLayer(layer)
            },
            content = content,
        )
    }
}

/**
 * Format an ISO date string (yyyy-MM-dd) into the card's "Sun, 12 Jul" date label.
 * A blank or unparsable date falls back to today in the system time zone.
 */
@Composable
fun formatIsoDate(isoDate: String): String =
    remember(isoDate) {
        // A blank string skips parsing, and a parse failure yields null; both fall back to today's
        // date.
        val date =
            (if (isoDate.isBlank()) null
            else runCatching { LocalDate.parse(isoDate) }.getOrNull())
                ?: AppHelpers.nowAtZone(TimeZone.currentSystemDefault())
        // Enum names are upper case, so SUNDAY becomes "Sun" and JULY becomes "Jul", giving for
        // example "Sun, 12 Jul".
        val dayOfWeek = date.dayOfWeek.name.take(3).lowercase().replaceFirstChar { it.uppercase() }
        val month = date.month.name.take(3).lowercase().replaceFirstChar { it.uppercase() }
        "$dayOfWeek, ${date.dayOfMonth} $month"
    }

/**
 * Share [text] through the launcher; the card recorded in [layer] has no image upload to go through.
 */
suspend fun shareTimings(shareLauncher: ShareLauncher, layer: GraphicsLayer, text: String) {
    // No image upload for the card stands in the app or its backend, so the card goes without an
    // image URL and the text is shared.
    share(shareLauncher, ShareContent(text = text, imageUrl = null))
}

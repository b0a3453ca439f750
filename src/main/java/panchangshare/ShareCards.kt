package panchangshare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import panchangui.LanvomexPalette

// Written from the redesigned month screen (app/calendar3/LanvomexMonthScreenKt.kt), their only caller.

/** The day's share card: its title, image and tags. */
data class ShareCard(val title: String, val image: String, val tags: List<String>)

/** What the share card draws (captured off screen by app.sharecard.ShareCardScreen). */
@Composable
fun ShareCardBody(card: ShareCard) {
    Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        Text(card.title)
        AsyncImage(model = card.image, contentDescription = null, contentScale = ContentScale.Crop)
        card.tags.forEach { Text(it) }
    }
}

/** A hex colour ("#RRGGBB" or "#AARRGGBB") the page sends, or the palette's accent. */
fun resolveColor(palette: LanvomexPalette, color: String?): Color =
    color?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: palette.accent

package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import text.AppText

// The cart nudge card's colours and strips, written from CartNudgeWidget (they stand nowhere
// else); the colours are plain placeholders that tell the card and its two strips apart.

/** The card's gradient colour, from its middle to its top-right corner. */
internal val CartNudgeGradientColor = Color(0xFFFFF3E0)

/** The border of the store icon's tile. */
internal val CartNudgeIconBorderColor = Color(0xFFE0E0E0)

/** The "urgency" strip on top of the cart nudge: its label on a red band. */
@Composable
internal fun StripTypeUrgency(label: String) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color(0xFFD32F2F)).padding(horizontal = 8.dp, vertical = 4.dp)
            .testTag("teltaza_widgets_cart_nudge_strip_urgency"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(text = label, color = Color.White, style = { it.bodySmall })
    }
}

/** The "punya_mudra" strip: its icon, then its label with the bold part after it, on a gold band. */
@Composable
internal fun StripTypePunyaMudra(label: String, boldLabel: String?, iconUrl: String?) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color(0xFFFFD54F)).padding(horizontal = 8.dp, vertical = 4.dp)
            .testTag("teltaza_widgets_cart_nudge_strip_punya_mudra"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconUrl != null) AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(16.dp))
        AppText(text = label, style = { it.bodySmall })
        if (boldLabel != null) AppText(text = boldLabel, style = { it.bodySmall.copy(fontWeight = FontWeight.Bold) })
    }
}

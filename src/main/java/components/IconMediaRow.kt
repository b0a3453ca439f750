package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation2.MediaComponent

/** "#RRGGBB" / "#AARRGGBB" to a colour; anything else gives Color.Unspecified. */
fun String.parseHexColor(): Color = app.mandir2.parseHexColor(this)

/**
 * An interaction's icon over its title, with the prompt text below in the shimmer colour; a tap
 * reports through onCtaClick (the caller fills in its deeplink and event params).
 */
@Composable
fun iconMediaRow(
    media: MediaComponent,
    title: String,
    modifier: Modifier,
    hasText: Boolean,
    promptText: String,
    shimmerColor: Color,
    shimmerSize: Float,
    onCtaClick: ((deeplink: String?, eventParams: Map<String, String>?) -> Unit)?,
) {
    val clickModifier = if (onCtaClick != null) modifier.clickable { onCtaClick(null, null) } else modifier
    Column(
        clickModifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        media.renderContent(Modifier.size(shimmerSize.dp), null, null, null)
        if (hasText) Text(title, fontSize = 12.sp)
        Text(promptText, color = shimmerColor, fontSize = 12.sp)
    }
}

package app.ui.state2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Backdrop of the overlays drawn over a paused video (black; callers set its alpha). */
val BackgroundColor: Color = Color.Black

/** The play mark over a paused video; a tap calls [onClick]. */
@Composable
fun PausedIndicator(onClick: () -> Unit, modifier: Modifier) {
    Icon(
        imageVector = Icons.Filled.PlayArrow,
        contentDescription = null,
        tint = Color.White,
        modifier = modifier
            .size(64.dp)
            .background(BackgroundColor.copy(alpha = 0.5f), CircleShape)
            .clickable(onClick = onClick)
            .padding(12.dp)
    )
}

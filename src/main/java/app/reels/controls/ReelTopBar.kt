/*
 * Lays out one row at the top of the reel: back at the start, then a spacer, then the fullscreen
 * and mute toggles at the end. The bar holds no state. Each toggle only shows the flag passed in
 * and reports a tap, and the caller flips the flag.
 */
package app.reels.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The reel's top bar: back, then the fullscreen and mute toggles (plain placeholders: a square
 * for fullscreen, a circle for mute, white when on, grey when off).
 */
@Composable
fun ReelTopBar(
    muted: Boolean,
    inFullscreen: Boolean,
    onBackClick: () -> Unit,
    onFullscreenClick: () -> Unit,
    onMuteClick: () -> Unit,
    modifier: Modifier,
) {
    // statusBarsPadding keeps the row below the status bar; padding is added at the end only,
    // keeping the toggles off the right edge.
    Row(
        modifier.fillMaxWidth().statusBarsPadding().padding(end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // a dark disc under the white arrow, which shows on the white page above the video too
        IconButton(onClick = onBackClick, modifier = Modifier.testTag("reel_back").background(Color.Black.copy(alpha = 0.4f), CircleShape)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        // The spacer takes all the leftover width, pushing the two toggles to the end of the row.
        Spacer(Modifier.weight(1f))
        // The square shape tells this toggle apart from the mute circle; it is white while in
        // fullscreen.
        Box(
            Modifier.size(24.dp).background(if (inFullscreen) Color.White else Color.Gray, RoundedCornerShape(4.dp))
                .clickable(onClick = onFullscreenClick).testTag("reel_fullscreen")
        )
        // White means muted here, so a white circle marks the sound off, not on.
        Box(
            Modifier.size(24.dp).background(if (muted) Color.White else Color.Gray, CircleShape)
                .clickable(onClick = onMuteClick).testTag("reel_mute")
        )
    }
}

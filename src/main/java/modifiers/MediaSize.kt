package modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation2.MediaComponent

/**
 * Sizes a media box from the server's width/height in dp; without a width it fills the available
 * width, without a height it takes the content's height.
 */
fun Modifier.mediaSize(media: MediaComponent): Modifier {
    val width = media.width
    val height = media.height
    val sized = if (width != null) this.width(width.dp) else this.fillMaxWidth()
    return if (height != null) sized.height(height.dp) else sized
}

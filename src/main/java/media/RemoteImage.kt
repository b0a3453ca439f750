package media

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/** How a [RemoteImage] fits its bounds. */
enum class ImageScale(val contentScale: ContentScale) {
    CONTAIN(ContentScale.Fit),
}

/**
 * An image (an animated one plays when [animate]) loaded from [url] with the app's image loader;
 * [onLoadFailed] runs when it can't be loaded.
 */
@Composable
fun RemoteImage(
    modifier: Modifier,
    url: String,
    scale: ImageScale,
    animate: Boolean,
    onLoadFailed: () -> Unit = {},
) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        contentScale = scale.contentScale,
        onError = { onLoadFailed() },
    )
}

/** A spinning progress ring [sizeDp] wide, its stroke [strokeDp] thick. */
@Composable
fun Loader(sizeDp: Int, strokeDp: Int) {
    CircularProgressIndicator(Modifier.size(sizeDp.dp), color = Color.White, strokeWidth = strokeDp.dp)
}

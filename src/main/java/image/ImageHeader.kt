package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/**
 * An image loaded from [url] with the app's image loader, scaled by [contentScale]; [onError] runs
 * when it can't be loaded (the media carousel drops such an item).
 */
@Composable
fun ImageHeader(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    onError: () -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        onError = { onError() },
    )
}

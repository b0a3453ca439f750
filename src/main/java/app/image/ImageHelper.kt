package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage

/** Images loaded from a URL (through Coil), as the Lanvomex cards and rows draw them. */
object ImageHelper {

    /** The image at [url], drawn with [contentScale]; nothing shows while it loads or fails. */
    @Composable
    fun NetworkImage(
        url: String,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        contentScale: ContentScale = ContentScale.Fit,
    ) {
        AsyncImage(
            model = url,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
        )
    }

    /** The image at [url]; [loading] shows while it loads and [error] when it can't be loaded. */
    @Composable
    fun SubcomposeNetworkImage(
        url: String?,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        loading: @Composable () -> Unit = {},
        error: @Composable () -> Unit = {},
        contentScale: ContentScale = ContentScale.Fit,
    ) {
        SubcomposeAsyncImage(
            model = url,
            contentDescription = contentDescription,
            modifier = modifier,
            loading = { loading() },
            error = { error() },
            contentScale = contentScale,
        )
    }
}

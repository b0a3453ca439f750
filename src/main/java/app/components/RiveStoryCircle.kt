package app.components

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.rememberCoroutineScope
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.RiveRenderImage
import coil3.BitmapImage
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The circle appears only once the Rive file has loaded. While it loads, or if loading fails,
 * nothing is drawn.
 */
@Composable
fun RiveStoryCircle(
    imageUrl: String?,
    isViewed: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val ctx   = LocalContext.current
    val scope = rememberCoroutineScope()

    // ── 1. Riv file ──────────────────────────────────────────────────────────
    val riv by produceState<File?>(null) {
        // Loading runs on the IO dispatcher. Any throwable becomes null, which leaves the view
        // permanently absent.
        value = withContext(Dispatchers.IO) {
            try {
                MusicIconLoader(R.raw.stories).file
            } catch (e: Throwable) {
                null
            }
        }
    }

    // ── 2. Stable click listener ─────────────────────────────────────────────
    val clickRef = remember { mutableStateOf(onClick) }.apply { value = onClick }

    // ── 3. RiveView ──────────────────────────────────────────────────────────────
    val loadedRiv = riv

    if (loadedRiv != null) {
        // A change to any key builds a new factory, but the existing view keeps the one it was
        // created with.
        val factory = remember(loadedRiv, isViewed, imageUrl, scope, ctx) {
            RiveRingViewFactory(
                isViewed = isViewed,
                imageUrl = imageUrl,
                riv      = loadedRiv,
                clickRef = clickRef,
                scope    = scope,
                ctx      = ctx
            )
        }

        val onRelease =  remember { SemanticsCallback(10) }

        val onInit = remember(scope, ctx, isViewed, imageUrl) { TaskLambda(isViewed, imageUrl, scope, ctx, 2) }

        AndroidView(factory = factory, modifier = modifier, onRelease = onRelease, update = onInit)
    }
}

/**
 * Starts loading [imageUrl] into [holder] when it is not blank and differs
 * from the current one, cancelling any earlier load.
 */
fun updateImage(
    scope: CoroutineScope,
    ctx: Context,
    holder: ViewModelHolder,
    imageUrl: String?
) {
    // Blank or unchanged URLs are ignored. Setting the name before launching lets a later call
    // with the same URL skip a duplicate load.
    if (!imageUrl.isNullOrBlank() && imageUrl != holder.name) {
        holder.name = imageUrl
        // Cancelling the earlier job stops an older URL from finishing after a newer one has
        // started.
        holder.job?.cancel()
        holder.job = scope.launch {
            if (!loadStoryImage(ctx, holder, imageUrl) && holder.name == imageUrl) {
                holder.name = ""
            }
        }
    }
}

/** Pushes [isViewed] to the Rive "isViewed" property when it changed. */
 fun setViewed(holder: ViewModelHolder, isViewed: Boolean) {
    // The cached flag avoids touching Rive when nothing changed. It is updated before the write,
    // so a failed write is not retried.
    if (holder.enabled != isViewed) {
        holder.enabled = isViewed
        try {
            holder.instance
                ?.getBooleanProperty("isViewed")
                ?.apply { value = isViewed }
        } catch (e: Throwable) {
            Log.w("RiveStoryCircle", "isViewed not set: ${e.message}")
        }
    }
}

/**
 * Gets the image bytes for [imageUrl] from the memory cache or via Coil and
 * sets them as "storyImage" if [holder] still shows this URL.
 * Returns whether bytes were found.
 */
suspend fun loadStoryImage(
    ctx: Context,
    holder: ViewModelHolder,
    imageUrl: String
): Boolean {
    try {
        // 1. Memory cache — fastest path, no suspension needed
        var riveImage: ByteArray? = SparkleCache.get(imageUrl)

        if (riveImage == null) {
            // 2. Coil fetch
            riveImage = fetchBitmap(ctx, imageUrl)
            // 3. Store in memory cache
            if (riveImage != null) {
                SparkleCache.put(imageUrl, riveImage)
            }
        }

        // 4. Inject into Rive if the URL is still the current one
        if (riveImage != null && holder.name == imageUrl) {
            holder.instance
                ?.getImageProperty("storyImage")
                ?.set(RiveRenderImage.fromEncoded(riveImage))
        }

        return riveImage != null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("RiveStoryCircle", "storyImage not set: ${e.message}")
    }

    return false
}

/** Loads [imageUrl] with Coil at 256×256 as a software bitmap and encodes it to bytes. */
suspend  fun fetchBitmap(ctx: Context, imageUrl: String): ByteArray?  {
    val request = ImageRequest.Builder(ctx)
        .data(imageUrl)
        .size(256, 256)
        .allowHardware(false)
        .build()
    val bitmap =
        (SingletonImageLoader.get(ctx).execute(request).image as? BitmapImage)?.bitmap
        ?: return null
    val png= withContext(Dispatchers.Default) {
            ByteArrayOutputStream().use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream)
                stream.toByteArray()
            }
        }
    return png
}

/** Sets the cached bytes for [imageUrl], if any, as "storyImage" on [holder]'s instance. */
 fun applyCachedImage(holder: ViewModelHolder, imageUrl: String?) {
    if (imageUrl.isNullOrBlank()) return
    val riveImage = SparkleCache.get(imageUrl) ?: return
    try {
        holder.instance
            ?.getImageProperty("storyImage")
            ?.set(RiveRenderImage.fromEncoded(riveImage))
        // The name is set only after a successful set, so a failure lets updateImage load this URL
        // again.
        holder.name = imageUrl
    } catch (e: Throwable) {
        Log.w("RiveStoryCircle", "cached storyImage not set: ${e.message}")
    }
}

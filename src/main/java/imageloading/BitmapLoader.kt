package imageloading

import android.content.Context
import android.graphics.Bitmap
import coil3.BitmapImage
import coil3.SingletonImageLoader
import coil3.executeBlocking
import coil3.request.ImageRequest
import coil3.request.allowHardware

/**
 * Loads an image into a software [Bitmap] through the app's Coil image loader, for places that need
 * a plain bitmap (the notification's large icon, see app.notification2.NotificationDisplayer).
 */
class BitmapLoader(private val context: Context) {

    /** Blocks until the image is loaded (callers run it on the IO dispatcher); null when it fails. */
    fun loadBitmap(url: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()
        return (SingletonImageLoader.get(context).executeBlocking(request).image as? BitmapImage)?.bitmap
    }
}

object BitmapLoaders {
    fun get(context: Context): BitmapLoader = BitmapLoader(context.applicationContext)
}

/*
 * Image resource that either copies its file unchanged or re-encodes it smaller. writeTo uses the
 * base file copy until both compressFormat and quality are set. Once both are set, it decodes the
 * cached file bytes at half resolution and compresses the bitmap into the output.
 */
package app.notification

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import androidx.annotation.RequiresApi
import app.options2.ImageSupport
import java.io.File
import java.io.OutputStream

/** Compresses on write once [compressFormat] and [quality] are set; otherwise the file is copied as is. */
internal class ImageResource(id: String, repositoryPath: String) : Resource(id, repositoryPath, ImageSupport.Image) {
    /**
     * Reads the whole file on first access and reuses those bytes on later writes.
     */
    val fileBytes: Lazy<ByteArray> = lazy { File(repositoryPath).readBytes() }

    @RequiresApi(28)
    val imageDecoder: Lazy<ImageDecoder.Source> =
        lazy { ImageDecoder.createSource(File(this.repositoryPath)) }

    var compressFormat: Bitmap.CompressFormat? = null
    var quality: Int? = null

    override fun writeTo(output: OutputStream) {
        if (compressFormat == null || quality == null) {
            super.writeTo(output)
            return
        }

        if (compressFormat == null || quality == null) {
            throw IllegalStateException(
                "You should provide the compression parameters before calling this function."
            )
        }
        val options = BitmapFactory.Options().apply {
            // Decodes at half width and height, so a 2000x1000 image becomes 1000x500.
            inSampleSize = 2
        }
        val bitmap = BitmapFactory.decodeByteArray(
            fileBytes.value, 0, fileBytes.value.size, options
        )
        bitmap.compress(compressFormat!!, quality!!, output)
        // Frees the decoded pixels once they are written.
        bitmap.recycle()
    }
}

/*
 * Decodes one image source into a bitmap while holding a permit from the shared semaphore, which
 * caps how many decodes run at once. It closes the optional closeable afterwards, even when
 * decoding fails.
 */
package image.decode

import android.graphics.ImageDecoder
import image.bitmap.BitmapHolder
import image.scope.CoroutineScopeHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class BitmapDecodeTask(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable?,
    val scope: CoroutineScopeHolder?,
    private val semaphore: Semaphore
) : Decoder {
    
    override suspend fun decode(): DecodeResult = semaphore.withPermit {
        closeable.use {
            // A mutable holder that the listener can set while decoding when it finds an animated
            // image.
            val isAnimated = Ref.BooleanRef()
            val bitmap = ImageDecoder.decodeBitmap(source, DecodeListener(this, isAnimated))
            
            DecodeResult(
                bitmapHolder = BitmapHolder(bitmap),
                isAnimated = isAnimated.element
            )
        }
    }
}

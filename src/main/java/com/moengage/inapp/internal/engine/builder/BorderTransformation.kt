/*
 * Glide bitmap transformation that copies a loaded image into a new ARGB_8888 bitmap of the same
 * size, masks it to a rounded rectangle and then strokes a border along that shape. The border's
 * radius and width are multiplied by densityScale before drawing, and the same inputs build the
 * disk cache key.
 */
package com.moengage.inapp.internal.engine.builder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.moengage.inapp.internal.engine.getColor
import com.moengage.inapp.internal.model.Border
import java.security.MessageDigest

internal class BorderTransformation(
  val border: Border?,
  private val densityScale: Float,
) : BitmapTransformation() {

  override fun transform(
    pool: BitmapPool,
    bitmap: Bitmap,
    outWidth: Int,
    outHeight: Int
  ): Bitmap {
    // The result keeps the source bitmap's pixel size, whatever outWidth and outHeight are.
    return addBorderToImage(bitmap, border, densityScale)
  }

  private fun addBorderToImage(
    bitmap: Bitmap,
    border: Border?,
    densityScale: Float,
  ): Bitmap {
    val borderedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(borderedBitmap)

    // A null border gives radius and width 0, so the image is copied with square corners; for
    // example, radius 8 at densityScale 2.5 becomes a 20 px corner radius.
    val borderRadius = (border?.radius ?: 0.0) * densityScale
    val borderWidth = (border?.width ?: 0.0) * densityScale

    val paint = Paint()
    val rect = Rect(0, 0, bitmap.width, bitmap.height)
    val rectF = RectF(rect)

    paint.isAntiAlias = true
    paint.color = Color.WHITE
    paint.style = Paint.Style.FILL

    // Clip the image to the rounded rect, then stroke the border over it.
    canvas.drawARGB(0, 0, 0, 0)
    canvas.drawRoundRect(rectF, borderRadius.toFloat(), borderRadius.toFloat(), paint)
    // SRC_IN keeps source pixels only where the white mask drawn above is opaque, so the mask's
    // alpha, not its color, decides what survives; it must come after the mask draw.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, rect, rect, paint)

    // The xfermode is still SRC_IN here, so the stroke only lands on pixels inside the rounded
    // mask.
    paint.color = border?.color?.let { getColor(it) } ?: Color.TRANSPARENT
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = borderWidth.toFloat()
    canvas.drawRoundRect(rectF, borderRadius.toFloat(), borderRadius.toFloat(), paint)

    return borderedBitmap
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    // Every value that changes the drawn output is in the key, so Glide caches different borders
    // or densities separately; with a null border the fields print as null.
    val key = "BorderTransformation:${border?.radius}:${border?.width}:" +
      "${border?.color?.let { getColor(it) }}:$densityScale"
    messageDigest.update(key.toByteArray(Charsets.UTF_8))
  }
}

/*
 * Maps an abstract drawing interface onto an android.graphics.Canvas held in a mutable field. Each
 * Canvas2 call forwards to the matching Canvas method and converts argument shapes on the way.
 * Points and sizes arrive as Longs that pack two 32-bit halves, with the first coordinate in the
 * high half. For points these halves are float bit patterns, and for image rectangles they are
 * plain integers. The field starts as a shared placeholder, so callers assign a real canvas before
 * drawing and balance save or saveLayer with restore themselves.
 */
package app.graphics2

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Region
import app.support.PaintHolder
import geometry.FloatRect

class ToCanvas : Canvas2 {
    /**
     * Defaults to CanvasHolder's placeholder so the field is never null; drawing before it is
     * replaced goes to a canvas with no bitmap behind it.
     */
    var canvas: Canvas = CanvasHolder.placeholderCanvas
    override fun save() {
        canvas.save()
    }
    override fun restore() {
        canvas.restore()
    }

    /**
     * Saves an offscreen layer bounded by bounds that is composited with paint on the matching
     * restore; ALL_SAVE_FLAG saves both matrix and clip.
     */
    override fun saveLayer(bounds: FloatRect, paint: PaintHolder) {
        canvas.saveLayer(
            bounds.left, bounds.top,
            bounds.right, bounds.bottom,
            paint.nativePaint as Paint, Canvas.ALL_SAVE_FLAG
        )
    }

    override fun translate(dx: Float, dy: Float) {
        canvas.translate(dx, dy)

    }

    override fun scale(sx: Float, sy: Float) {
        canvas.scale(sx, sy)


    }

    override fun rotate(degrees: Float) {
        canvas.rotate(degrees)

    }

    override fun disableZ() {
        GraphicsHelpers.setZEnabled(canvas,false)

    }

    override fun enableZ() {
        GraphicsHelpers.setZEnabled(canvas,true)

    }

    /**
     * An identity array is skipped, because concatenating it would leave the transform unchanged;
     * any other array allocates a fresh Matrix on each call.
     */
    override fun concat(matrix: FloatArray) {
        if (!GraphicsHelpers.isIdentity(matrix)) {
            val androidMatrix = Matrix()
            GraphicsHelpers.setFromFloats(androidMatrix, matrix)
            canvas.concat(androidMatrix)
        }
    }

    /**
     * clipOp 0 maps to DIFFERENCE, which removes the rectangle from the clip, and every other
     * value maps to INTERSECT.
     */
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        val op = if (clipOp == 0) Region.Op.DIFFERENCE else Region.Op.INTERSECT
        canvas.clipRect(left, top, right, bottom, op)

    }

    override fun clipPath(path: PathBuilder2, clipOp: Int) {
        if (path !is PathBuilder2) {
            throw UnsupportedOperationException(
                "Unable to obtain android.graphics.Path")
        }
        val op = if (clipOp == 0) Region.Op.DIFFERENCE else Region.Op.INTERSECT
        canvas.clipPath(
            path.internalPath, op
        )
    }

    /**
     * Each Long holds x in its upper 32 bits and y in its lower 32 bits as raw float bits; for
     * example 0x3F80000040000000 decodes to (1.0, 2.0).
     */
    override fun drawLine(p1: Long, p2: Long, paint: PaintHolder) {
        canvas.drawLine(
            java.lang.Float.intBitsToFloat((p1 shr 32).toInt()), java.lang.Float.intBitsToFloat((p1 and 0xffffffffL).toInt()),
            java.lang.Float.intBitsToFloat((p2 shr 32).toInt()), java.lang.Float.intBitsToFloat((p2 and 0xffffffffL).toInt()),
            paint.nativePaint as Paint
        )
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        paint: PaintHolder
    ) {
        // useCenter is false, so the arc's ends are not joined to the oval's center.
        canvas.drawArc(
            left, top, right, bottom, startAngle, sweepAngle, false,
            paint.nativePaint as Paint
        )

    }

    override fun drawCircle(radius: Float, center: Long, paint: PaintHolder){
        canvas.drawCircle(
            java.lang.Float.intBitsToFloat((center shr 32).toInt()),
            java.lang.Float.intBitsToFloat((center and 0xffffffffL).toInt()),
            radius,
            paint.nativePaint as Paint
        )

    }

    /**
     * offset is the bitmap's top-left corner, packed the same way as drawLine's points.
     */
    override fun drawImage(image: LanvomexContent, offset: Long, paint: PaintHolder){
        canvas.drawBitmap(ImageBitmaps.toBitmap(image),
            java.lang.Float.intBitsToFloat((offset shr 32).toInt()),
            java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt()),
            paint.nativePaint as Paint)

    }

    /**
     * Reused across drawImageRect calls to avoid allocating two Rects per draw; both are created
     * together, so dstRect is non-null whenever srcRect is.
     */
    var srcRect: Rect? = null
    var dstRect: Rect? = null

    override fun drawImageRect(
        image: LanvomexContent,
        srcOffset: Long,
        srcSize: Long,
        dstSize: Long,
        paint: PaintHolder
    ) {
        if (srcRect == null) {
            srcRect = Rect()
            dstRect = Rect()
        }
        // Offsets and sizes are packed integer pairs; the destination starts at the origin
        canvas.drawBitmap(
            ImageBitmaps.toBitmap(image),
            srcRect!!.apply {
                // Here the halves are integers, not float bits: srcOffset (10, 20) with srcSize
                // (30, 40) gives left 10, top 20, right 40, bottom 60.
                left = (srcOffset shr 32).toInt()
                top = (srcOffset and 0xffffffffL).toInt()
                right = left + (srcSize shr 32).toInt()
                bottom = top + (srcSize and 0xffffffffL).toInt()
            },
            dstRect!!.apply {
                // The destination always starts at (0, 0), so placement comes from the canvas
                // transform; dstSize sets its width and height and scales the source when they
                // differ.
                left = 0
                top = 0
                right = left + (dstSize shr 32).toInt()
                bottom = top + (dstSize and 0xffffffffL).toInt()
            },
            paint.nativePaint as Paint

        )
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: PaintHolder
    ) {
        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.nativePaint as Paint)
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintHolder) {
        canvas.drawRect(left, top, right, bottom, paint.nativePaint as Paint)
    }

    override fun drawPath(path: PathBuilder2, paint: PaintHolder) {
        if (path is PathBuilder2) {
            canvas.drawPath(path.internalPath, paint.nativePaint as Paint)
        } else {
            throw UnsupportedOperationException(
                "Unable to obtain android.graphics.Path")
        }
    }
}

/*
 * Unwraps a Canvas2 to its Android canvas and supplies one shared placeholder canvas.
 */
package app.graphics2

import android.graphics.Canvas

object CanvasHolder {
    fun toCanvas(canvas: Canvas2): Canvas {
        return (canvas as ToCanvas).canvas
    }

    val placeholderCanvas = Canvas()
}

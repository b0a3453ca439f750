/*
 * Converts paint settings into a TextBlockResult proto. The Long fields are widened to Double, the
 * floats and booleans are set directly, and the color is nested through Color4f.toProto. Each
 * optional effect that is set is turned into proto form by its describe() call, then cast to the
 * proto type that its setter expects.
 */
package paint

import app.chart2.AbstractChartLayer
import androidx.compose.ui.graphics.ColorFilter
import app.drawing.LayerDrawLooper
import maskfilter.MaskFilter
import app.options2.Describable
import proto.ActionResult
import proto.BannerResult
import proto.ClickCallback
import app.proto.OpList
import proto.TextBlockResult
import proto.UrlUtils
import app.shader.ShaderBase

/**
 * Paint settings that can be converted to their proto form.
 * Optional effects are only written when they are set.
 */
data class Paint(
    val color: Color4f,
    val style: Long,
    val blendMode: Long,
    val strokeCap: Long,
    val strokeJoin: Long,
    val strokeWidth: Float,
    val strokeMiter: Float,
    val antiAlias: Boolean,
    val dither: Boolean,
    val colorFilter: ColorFilter?,
    val maskFilter: MaskFilter?,
    val shader: ShaderBase?,
    val looper: LayerDrawLooper?,
    val pathEffect: AbstractChartLayer?,
) : Describable {

    /**
     * Each nullable effect is set inside apply with let, so a null effect leaves that proto field
     * unset. Inside apply, this@Paint makes each name refer to the Paint property rather than to a
     * builder member with the same name. If describe() returns a different type, the cast throws
     * ClassCastException. As an example, style 1L is written as 1.0.
     */
    fun toProto(): TextBlockResult = TextBlockResult.newBuilder()
        .setColor(color.toProto())
        .setStyle(style.toDouble())
        .setBlendMode(blendMode.toDouble())
        .setStrokeCap(strokeCap.toDouble())
        .setStrokeJoin(strokeJoin.toDouble())
        .setStrokeWidth(strokeWidth)
        .setStrokeMiter(strokeMiter)
        .setAntiAlias(antiAlias)
        .setDither(dither)
        .apply { this@Paint.colorFilter?.let { setColorFilter(it.describe() as ActionResult) } }
        .apply { this@Paint.maskFilter?.let { setMaskFilter(it.describe() as OpList) } }
        .apply { this@Paint.shader?.let { setShader(it.describe() as BannerResult) } }
        .apply { this@Paint.looper?.let { setLooper(it.describe() as ClickCallback) } }
        .apply { this@Paint.pathEffect?.let { setPathEffect(it.describe() as UrlUtils) } }
        .build()
}

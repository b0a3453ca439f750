/*
 * Maps one animated value onto a drawing or layout target each time it is invoked. The mode fixed
 * at construction picks a branch, and that branch casts the argument to the scope it expects. It
 * then reads the state's current value and applies it as alpha, vertical translation, a fill or
 * outline, or a packed offset. Nothing is cached, so every call sees the latest value. If the mode
 * does not match the argument or value type, the cast throws a ClassCastException.
 */
package app.ui3

import app.constraints.Dimension
import app.constraints.PackedOffset
import app.constraints.PixelDensity
import l3.PackedSizes
import m3.LayerScope
import m3.Tint
import o3.DrawArea
import o3.StrokeSpec
import app.compose4.ObservableValue

/**
 * Applies the current value of [state] to a graphics layer, a draw scope or an offset;
 * [mode] selects which of these it does.
 */
class AnimatedStateLambda(
    @JvmField val state: ObservableValue<Any?>,
    @JvmField val mode: Int,
) : (Any?) -> Any {
    /**
     * Returns Unit for every layer and drawing branch and a PackedOffset only for mode 17, so the
     * caller must know which mode it built.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val layer = p1 as LayerScope
                layer.applyAlpha((state.value as Number).toFloat())
                return Unit
            }
            1 -> {
                val layer = p1 as LayerScope
                // low 32 bits of the packed size hold the height
                val height = Float.fromBits((layer.size and 0xffffffffL).toInt())
                // Slides the layer by a fraction of its own height: a value of 0.5 on a layer 300
                // pixels high moves it down 150 pixels.
                layer.applyTranslationY((state.value as Number).toFloat() * height)
                return Unit
            }
            2 -> {
                val layer = p1 as LayerScope
                // Quadruples the value and clamps it, so the layer is fully opaque once the value
                // reaches 0.25; 0.1 gives alpha 0.4 and any negative value gives 0.
                layer.applyAlpha(((state.value as Number).toFloat() * 4.0f).coerceIn(0.0f, 1.0f))
                return Unit
            }
            3 -> {
                val layer = p1 as LayerScope
                layer.applyAlpha(((state.value as Number).toFloat() * 4.0f).coerceIn(0.0f, 1.0f))
                return Unit
            }
            4 -> {
                val drawArea = p1 as DrawArea
                drawArea.fillRect((state.value as Tint).packed)
                return Unit
            }
            5 -> {
                val drawArea = p1 as DrawArea
                val state = this.state
                // Nothing is drawn at zero or below; above zero the same value becomes the tint's
                // alpha, and the radius is half of what minSide returns for the canvas size.
                if ((state.value as Number).toFloat() > 0.0f) {
                    drawArea.outlineCircle(
                        Tint.withAlpha(Tint.Base, (state.value as Number).toFloat()),
                        PackedSizes.minSide(drawArea.canvasSize()) / 2.0f,
                        style = StrokeSpec(drawArea.toPixels(0.6f))
                    )
                }
                return Unit
            }
            6 -> {
                val layer = p1 as LayerScope
                val fraction = (state.value as Number).toFloat()
                // The offset grows linearly with the density factor: a factor of 2 and a fraction
                // of 0.5 give 2 × 6 × 0.5 = 6.
                layer.applyTranslationY(layer.density.factor() * 6 * fraction)
                return Unit
            }
            7 -> {
                val layer = p1 as LayerScope
                // Modes 7 to 15 and any unlisted mode pass the value straight to applyAlpha, with
                // no clamping in this code.
                layer.applyAlpha((state.value as Number).toFloat())
                return Unit
            }
            8 -> {
                val layer = p1 as LayerScope
                layer.applyAlpha((state.value as Number).toFloat())
                return Unit
            }
            9 -> {
                val layer = p1 as LayerScope
                layer.applyAlpha((state.value as Number).toFloat())
                return Unit
            }
            10 -> {
                val layer = p1 as LayerScope
                layer.applyAlpha((state.value as Number).toFloat())
                return Unit
            }
            11 -> {
                val layer = p1 as LayerScope
                layer.applyAlpha((state.value as Number).toFloat())
                return Unit
            }
            12 -> {
                val layer = p1 as LayerScope
                layer.applyAlpha((state.value as Number).toFloat())
                return Unit
            }
            13 -> {
                val layer = p1 as LayerScope
                layer.applyAlpha((state.value as Number).toFloat())
                return Unit
            }
            14 -> {
                val layer = p1 as LayerScope
                layer.applyAlpha((state.value as Number).toFloat())
                return Unit
            }
            15 -> {
                val layer = p1 as LayerScope
                layer.applyAlpha((state.value as Number).toFloat())
                return Unit
            }
            16 -> {
                val drawArea = p1 as DrawArea
                val color = (state.value as Tint).packed
                // Unlike mode 4, an unspecified tint draws nothing instead of filling with that
                // sentinel colour.
                if (!Tint.equalsPacked(color, Tint.Unspecified)) {
                    drawArea.fillRect(color)
                }
                return Unit
            }
            17 -> {
                // Rounds the dimension to whole pixels and puts it in the upper 32 bits with zero
                // below, so only one axis is offset; a result of 16 pixels packs as 16 shl 32.
                val packed = ((p1 as PixelDensity).roundToPx((state.value as Dimension).amount).toLong() shl 32) or
                    (0L and 0xffffffffL)
                return PackedOffset(packed)
            }
            else -> {
                (p1 as LayerScope).applyAlpha((state.value as Number).toFloat())
                return Unit
            }
        }
    }
}

/*
 * Builds small callbacks for offset and drawing modifiers, choosing the behavior by `kind` and
 * reading a fresh value from `valueSource.d()` on every call. Kinds 0, 1 and 3 return an
 * `IntOffset` and ignore their argument. Kinds 2 and 4 configure a passed `m3.t0_2` scope. Any
 * other kind draws the content with an animated rounded outline. Kinds 4 and the outline share one
 * timeline: an intro up to 600, a middle phase up to 2200 and an outro that ends at 4200.
 */
package app.ui3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import motion.MusicEasings
import app.theme.AppColors

class ModifierLambda2(val valueSource: j1.d_2, val kind: Int) : Function1<Any?, Any?>
{

    override fun invoke(scope: Any?): Any?
    {

        when (this.kind) {

            // Horizontal offset only, rounded to the nearest integer: 2.7 gives x = 3.
            0 -> return IntOffset((this.valueSource.d() as Number).toFloat().roundToInt(), 0)

            // Vertical offset only, truncated toward zero rather than rounded: 2.7 gives y = 2,
            // where kind 0 would give 3.
            1 -> return IntOffset(0, (this.valueSource.d() as Number).toFloat().toInt())

            2 -> {
                val drawScope = scope as m3.t0_2
                val size = (this.valueSource.d() as Number).toFloat()
                val width = o2.g3_2.d(drawScope, size)
                val height = o2.g3_2.e(drawScope, size)
                // A zero height would make the division produce infinity or NaN, so the ratio
                // falls back to 1.
                val scale = if (height == 0.0f) 1.0f else width / height
                drawScope.q(scale)
                drawScope.x(o2.g3_2.c)
                return Unit
            }

            3 -> {
                val offset = this.valueSource.d() as Offset
                return IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
            }

            4 -> {

                val drawScope = scope as m3.t0_2
                val time = (this.valueSource.d() as Number).toFloat()
                // `intro` takes the eased fraction of the first 600 units of time. The clamp keeps
                // the input at 1 after that, so 300 feeds 0.5 and 900 feeds 1.
                val intro = MusicEasings.intro.b((time / 600.0f).coerceIn(0.0f, 1.0f))
                // The outro fraction runs linearly from time 2200 to 4200: 3200 gives 0.5, and
                // anything earlier gives 0.
                val progress = ((time - 2200.0f) / 2000.0f).coerceIn(0.0f, 1.0f)
                val scale = MusicEasings.outroScale.b(progress)
                // During the intro this is 0.4 + 0.68 × intro, which reaches 1.08 when the eased
                // value is 1. During the outro it is 1.08 − 0.93 × scale, so a scale of 1 gives
                // 0.15.
                val target = if (progress > 0.0f) 1.08f - 0.93000007f * scale else 0.4f + 0.68000007f * intro

                // The value passed is the intro weight reduced by the eased outro fade; with intro
                // 1 and a fade of 0.25 it is 0.75.
                drawScope.c((1.0f - MusicEasings.outroFade.b(progress)) * intro)
                // Switches the layer to modulate-alpha compositing.
                if (drawScope.v != 2) {
                    drawScope.a = drawScope.a or 0x8000
                    drawScope.v = 2
                }
                // The factor is 15 × (1 − intro) − 170 × scale. With intro 0 and scale 0 it is 15,
                // and with intro 1 and scale 1 it is −170.
                drawScope.C(drawScope.x.b() * (15.0f * (1.0f - intro) - 170.0f * scale))
                drawScope.o(target)
                drawScope.q(target)
                return Unit
            }

            else -> {

                val drawScope = scope as ContentDrawScope
                // Content is drawn first, so the outline is painted on top of it.
                drawScope.drawContent()
                val time = (this.valueSource.d() as Number).toFloat()

                // Stroke width in dp: 1.3 before time 600, then alternating every 400 units
                // between 1.3 and 2.2 until 2200, then shrinking linearly to 0 at 4200.
                val scale = when {
                    time < 600.0f -> 1.3f
                    time < 2200.0f -> {
                        // At time 1100 the step fraction is (500 % 400) / 400 = 0.25 and the phase
                        // is 500 / 400 = 1, so the width eases from 2.2 toward 1.3.
                        val progress = MusicEasings.pulse.b(((time - 600.0f) % 400.0f) / 400.0f)
                        val phase = ((time - 600.0f) / 400.0f).toInt() % 2
                        val (from, to) = if (phase == 0) 1.3f to 2.2f else 2.2f to 1.3f
                        (to - from) * progress + from
                    }

                    else -> 1.3f * (1.0f - ((time - 2200.0f) / 2000.0f).coerceIn(0.0f, 1.0f))
                }

                val diameter = with(drawScope) { scale.dp.toPx() }

                // From time 4200 on the width is 0, so only the content remains.
                if (diameter <= 0.0f) return Unit
                val canvasSize = drawScope.size
                // A stroke is centered on its path, so the rectangle is inset by half the width on
                // each side to keep the line inside the bounds. A corner radius of half the height
                // gives rounded ends.
                drawScope.drawRoundRect(
                    color = AppColors.accent,
                    topLeft = Offset(diameter / 2f, diameter / 2f),
                    size = Size(canvasSize.width - diameter, canvasSize.height - diameter),
                    cornerRadius = CornerRadius(canvasSize.height / 2f, canvasSize.height / 2f),
                    style = Stroke(width = diameter),
                )

                return Unit
            }
        }
    }
}

/*
 * A draw-with-content block that, for every kind, records through LayerDrawing.record with the
 * painter and a DrawContentBlock built on the same scope. Kinds 1 and 2 add one more step after
 * the recording call.
 */
package app.status

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.layers.LayerDrawing
import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.b_2

/** Draw-with-content block; [kind] selects how the content is drawn. */
class DrawWithContentLambda(
    @JvmField val initialAlpha: Painter,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val contentDrawScope = p1 as ContentDrawScope

        when (kind) {

            0 -> {
                // The DrawContentBlock kind is mapped from this one: 0 gives 1, 1 gives 0, 2 stays
                // 2, and any other value gives 3.
                val drawBlock = DrawContentBlock(contentDrawScope, 1)
                LayerDrawing.record(contentDrawScope, initialAlpha, drawBlock)
            }

            1 -> {
                val drawBlock = DrawContentBlock(contentDrawScope, 0)
                LayerDrawing.record(contentDrawScope, initialAlpha, drawBlock)
                b_2.t(contentDrawScope, initialAlpha)
            }

            2 -> {
                val drawBlock = DrawContentBlock(contentDrawScope, 2)
                LayerDrawing.record(contentDrawScope, initialAlpha, drawBlock)
                // Content is drawn directly only in this branch, and only after the recording call
                // returns.
                contentDrawScope.drawContent()
            }

            else -> {
                val drawBlock = DrawContentBlock(contentDrawScope, 3)
                LayerDrawing.record(contentDrawScope, initialAlpha, drawBlock)
            }
        }
        return Unit
    }
}

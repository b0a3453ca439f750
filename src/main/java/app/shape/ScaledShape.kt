/*
 * Supplies an outline made of one rounded rectangle whose size and corner radius are read from the
 * packed long passed as pointerId. Two instances are equal only when they wrap the same source
 * object.
 */
package app.shape

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.geometry.RoundedRects
import app.graphics2.ClickHandlerFactory
import app.graphics2.ColorKt
import app.graphics2.GenericOutline
import androidx.compose.ui.graphics.vector.PathBuilder
import app.graphics2.PathFactory
import app.search.ComposeLambda

class ScaledShape(@JvmField val source: ComposeLambda) : ClickHandlerFactory {

    override fun mapPoint(pointerId: Long, position: LayoutDirection, offsetX: Density): ColorKt {
        // For example, when the low 32 bits hold the float 44.0, the corner radius is 2.0. The
        // whole long is also passed to RoundedRects.fromSize.
        val path = PathFactory.create()
        // Corner radius is the float held in the low 32 bits of the packed value, divided by 22.
        PathBuilder.addRoundedRect(
            path,
            RoundedRects.fromSize(pointerId, Float.fromBits((pointerId and 0xffffffffL).toInt()) / 22.0f)
        )
        path.close()
        return GenericOutline(path)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ScaledShape -> false
            else -> source === other.source
        }
    }

    /**
     * Agrees with equals, because identical sources always give the same hash.
     */
    override fun hashCode(): Int {
        return source.hashCode()
    }
}

/*
 * Draws the node's own content, then draws the given path over it with the given brush and stroke;
 * every variant value takes exactly these steps.
 */
package app.ui3

import app.drawscope.DrawingScope
import app.drawscope.StrokeStyle
import app.graphics.FillBrush
import app.graphics.ShapePath
import app.uinode.NodeDrawScope

class ContentDrawer(
    val path: ShapePath,
    val brush: FillBrush,
    val stroke: StrokeStyle,
    val variant: Int,
) : (NodeDrawScope) -> Unit {
    override fun invoke(scope: NodeDrawScope) {
        when (variant) {
            0 -> {
                // Content is drawn first so the path lands on top of it.
                scope.drawContent()
                DrawingScope.drawPath(scope, path, brush, 0.0f, stroke, null, 0, 52)
            }
            1 -> {
                scope.drawContent()
                DrawingScope.drawPath(scope, path, brush, 0.0f, stroke, null, 0, 52)
            }
            2 -> {
                scope.drawContent()
                DrawingScope.drawPath(scope, path, brush, 0.0f, stroke, null, 0, 52)
            }
            else -> {
                scope.drawContent()
                DrawingScope.drawPath(scope, path, brush, 0.0f, stroke, null, 0, 52)
            }
        }
    }
}

/*
 * Adapts a reflective Method into a two-argument function that invokes it on the LayoutNode
 * receiver with the Canvas, adding a trailing null argument whenever argCount is nonzero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui4

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.node.LayoutNode
import java.lang.reflect.Method

class DrawMethodInvoker(
    private val method: Method,
    private val argCount: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, kotlin.Unit> {
    override fun invoke(node: Any?, canvas: Any?) {
        if (argCount == 0) {
            method.invoke(node as LayoutNode, canvas as Canvas)
        } else {
            method.invoke(node as LayoutNode, canvas as Canvas, null)
        }
    }
}

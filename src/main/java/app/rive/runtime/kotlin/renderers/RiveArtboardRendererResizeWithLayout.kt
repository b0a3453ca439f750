package app.rive.runtime.kotlin.renderers

import app.rive.runtime.kotlin.core.Artboard

/**
 * Applies a new size to a Rive [Artboard] and triggers re-layout only
 * when the size actually changed.
 */
internal class RiveArtboardRendererResizeWithLayout(
    private val newWidth: Float,
    private val newHeight: Float,
    private val applyLayout: () -> Unit
) : (Artboard) -> Unit {
    override fun invoke(artboard: Artboard) {
        // Compare before writing, since afterwards the artboard always matches the new size and
        // layout would never run.
        val dimensionsChanged = !(artboard.width == newWidth && artboard.height == newHeight)
        artboard.width = newWidth
        artboard.height = newHeight
        if (dimensionsChanged) applyLayout()
    }
}

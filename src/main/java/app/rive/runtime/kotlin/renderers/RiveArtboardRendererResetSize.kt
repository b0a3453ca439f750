package app.rive.runtime.kotlin.renderers

import app.rive.runtime.kotlin.core.Artboard

/**
 * Resets an Artboard to its original dimensions and triggers re-layout only
 * when the size actually changed.
 */
internal class RiveArtboardRendererResetSize(
    private val applyLayout: () -> Unit
) : (Artboard) -> Unit {
    override fun invoke(artboard: Artboard) {
        // Captured before the reset overwrites them, so the comparison below can see whether the
        // size really moved.
        val previousWidth = artboard.width
        val previousHeight = artboard.height
        artboard.resetArtboardSize()
        val dimensionsChanged = artboard.width != previousWidth ||
            artboard.height != previousHeight
        if (dimensionsChanged) applyLayout()
    }
}

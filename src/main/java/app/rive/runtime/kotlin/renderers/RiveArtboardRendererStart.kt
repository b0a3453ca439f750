package app.rive.runtime.kotlin.renderers

/**
 * Calls [RiveArtboardRenderer.start] on the given renderer.
 */
internal class RiveArtboardRendererStart(private val receiver: RiveArtboardRenderer) : () -> Unit {
    /**
     * Keeps only the receiver, so each invocation starts that same renderer.
     */
    override fun invoke() = receiver.start()
}

package app.rive.runtime.kotlin.renderers

/**
 * Lazily supplies the log message for a [RiveArtboardRenderer] reset.
 */
internal object RiveArtboardRendererReset : () -> String {
    /**
     * Holds no state and returns the same fixed text on every call.
     */
    override fun invoke(): String = "Reset."
}

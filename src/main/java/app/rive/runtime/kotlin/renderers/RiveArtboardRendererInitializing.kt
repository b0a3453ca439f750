package app.rive.runtime.kotlin.renderers

/**
 * Lazily supplies the log message for [RiveArtboardRenderer] initialization.
 */
internal object RiveArtboardRendererInitializing : () -> String {
    /**
     * Holds no state, so one shared object serves every call with fixed text.
     */
    override fun invoke(): String = "Initializing."
}

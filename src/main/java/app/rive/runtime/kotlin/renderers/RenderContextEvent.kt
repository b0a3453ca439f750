package app.rive.runtime.kotlin.renderers

/**
 * Event describing a change in the state of the render context.
 *
 * @property type The event type.
 * @property eglErrorCode The EGL error code carried by the event.
 * @property eglErrorName Readable name of [eglErrorCode].
 * @property operation The operation the event refers to.
 */
data class RenderContextEvent(
    val type: RenderContextEventType,
    val eglErrorCode: Int,
    val eglErrorName: String,
    val operation: String,
)

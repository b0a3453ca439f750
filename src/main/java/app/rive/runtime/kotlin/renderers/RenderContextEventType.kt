package app.rive.runtime.kotlin.renderers

/**
 * Type of a [RenderContextEvent]: the render context was [Lost] or has [Recovered].
 */
enum class RenderContextEventType { Lost, Recovered }

package app.util

/**
 * Throws for a failed requirement or precondition, as Compose's text code does for its annotation
 * ranges (app.core2.AnnotationSpan, MutableRange); written from those callers.
 */
object Preconditions {
    fun failRequirement(message: String): Nothing = throw IllegalArgumentException(message)

    fun failPrecondition(message: String): Nothing = throw IllegalStateException(message)
}

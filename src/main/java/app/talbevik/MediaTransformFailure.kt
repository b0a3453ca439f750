/*
 * Describes one failed adapted-media load; httpStatus is null for non-HTTP failures.
 */
package app.talbevik

internal data class MediaTransformFailure(
    val url: String,
    val mediaType: String,
    val httpStatus: Int?,
    val reason: String,
    val message: String,
)

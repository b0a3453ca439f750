/*
 * Pairs an adapted image URL with its memory cache key and media type.
 */
package app.talbevik

data class AdaptedMediaUrl(
    val url: String,
    val cacheKey: String,
    val mediaType: String,
)

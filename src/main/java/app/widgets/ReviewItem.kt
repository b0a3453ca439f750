package app.widgets

import kotlinx.serialization.Serializable

/**
 * ReviewItemSerializer calls this constructor positionally; keep property order in step.
 */
@Serializable(with = ReviewItemSerializer::class)
data class ReviewItem(
    val avatarUrl: String?,
    val name: String,
    val details: String?,
    val rating: String?,
    val reviewText: String,
) {
    companion object
}

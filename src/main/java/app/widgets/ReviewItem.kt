/*
 * One review entry: name and review text are required strings, while avatar URL, details and
 * rating may be null.
 */
package app.widgets

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ReviewItem(
    @SerialName("avatar_url") val avatarUrl: String?,
    val name: String,
    val details: String?,
    val rating: String?,
    @SerialName("review_text") val reviewText: String,
) {
    companion object
}

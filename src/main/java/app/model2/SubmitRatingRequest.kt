/*
 * Request body carrying a rating, suggestion text and selected options for one nps_id; no field
 * has a default, so each one must be present when decoding.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName replaces the package-qualified class name as this type's serial name.
 */
@Serializable
@SerialName("com.fennevia.features.puja.model.rating.SubmitRatingRequest")
data class SubmitRatingRequest(
    @SerialName("nps_id") val npsId: String,
    @SerialName("rating") val rating: Int,
    @SerialName("suggestion") val suggestion: String,
    @SerialName("options") val options: List<SubmitRatingOption>,
)

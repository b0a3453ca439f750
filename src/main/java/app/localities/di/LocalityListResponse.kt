/*
 * Wraps a list of Locality records with an optional total; when the localities key is missing, it
 * decodes to an empty list.
 */
package app.localities.di

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.common.location.LocalityListResponse")
data class LocalityListResponse(
    @SerialName("localities") val localities: List<Locality> = emptyList(),
    @SerialName("total_count") val totalCount: Int? = null,
)

package status.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single status listing filter.
 */
@Serializable
@SerialName("com.fennevia.features.status.network.StatusFilter")
data class StatusFilter(
    @SerialName("filter_id") val filterId: String,
    @SerialName("title") val title: String,
    @SerialName("img_url") val imgUrl: String? = null,
)

/*
 * Serializable filter entry in which filter_id and title must be present. The five other fields
 * are nullable and the serializer treats them as optional.
 */
package app.payload

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class RingtoneFilter(
    @SerialName("filter_id") val filterId: String,
    val title: String,
    @SerialName("img_url") val imgUrl: String?,
    @SerialName("system_name") val systemName: String?,
    @SerialName("filter_type") val filterType: String?,
    val position: Int?,
    val deeplink: String?,
) {
    companion object
}

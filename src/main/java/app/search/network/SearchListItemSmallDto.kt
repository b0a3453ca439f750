/*
 * Describes a small search list item in which only "title" is required and every other key
 * defaults to null. The image and icon entries are MediaDto objects, so when either is present it
 * must carry both type and url.
 */
package app.search.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchListItemSmallDto(
    @SerialName("title") val title: String,
    @SerialName("subtitle") val subtitle: String? = null,
    @SerialName("store_image_url") val storeImageUrl: MediaDto? = null,
    @SerialName("store_icon_url") val storeIconUrl: MediaDto? = null,
    @SerialName("store_location") val storeLocation: String? = null,
    @SerialName("deeplink") val deeplink: String? = null,
    @SerialName("store_id") val storeId: String? = null,
    @SerialName("date") val date: DateInfoDto? = null,
    @SerialName("service_type") val serviceType: String? = null
)

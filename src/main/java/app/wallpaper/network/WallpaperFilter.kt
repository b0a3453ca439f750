package app.wallpaper.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Entry of the `filters` list in [WallpaperFiltersResponse].
 */
@Serializable
data class WallpaperFilter(
    @SerialName("filter_id") val filterId: String,
    @SerialName("title") val title: String,
    @SerialName("img_url") val imgUrl: String? = null,
)

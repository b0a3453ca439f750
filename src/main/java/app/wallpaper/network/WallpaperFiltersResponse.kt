/*
 * Decodes a list of wallpaper filters, and a missing filters key yields an empty list.
 */
package app.wallpaper.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName below replaces the default serial name, which is the class's qualified name.
 */
@Serializable
@SerialName("com.fennevia.features.wallpaper.network.WallpaperFiltersResponse")
data class WallpaperFiltersResponse(
    @SerialName("filters") val filters: List<WallpaperFilter> = emptyList(),
)

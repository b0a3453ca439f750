package app.wallpaper.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Cards decode as [WallpaperGridSection] sections; a null isLastPage is not an end-of-list
 * signal.
 */
@Serializable
@SerialName("com.fennevia.features.wallpaper.network.WallpaperListResponse")
data class WallpaperListResponse(
    @SerialName("cards") val cards: List<WallpaperGridSection> = emptyList(),
    @SerialName("count") val count: Int? = null,
    @SerialName("is_last_page") val isLastPage: Boolean? = null,
) {
    /** The page's sections: the cards that decoded as [WallpaperGridSection]. */
    val wallpaperSections: List<WallpaperGridSection>
        get() = cards.filterIsInstance<WallpaperGridSection>()
}

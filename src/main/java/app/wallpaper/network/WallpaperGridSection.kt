package app.wallpaper.network

import app.navigation2.CtaComponent
import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is optional; a section with no keys still decodes. Cards decode as [WallpaperCard]. Null span count,
 * visibility or margin is left for the renderer to default.
 */
@Serializable
@SerialName("com.fennevia.features.wallpaper.network.WallpaperGridSection")
data class WallpaperGridSection(
    @SerialName("type") val type: String? = null,
    @SerialName("id") val id: String? = null,
    @SerialName("span_count") val spanCount: Int? = null,
    @SerialName("title") val title: TextComponent? = null,
    @SerialName("visible") val visible: Boolean? = null,
    @SerialName("top_margin") val topMargin: Int? = null,
    @SerialName("has_gutter") val hasGutter: Boolean? = null,
    @SerialName("cards") val cards: List<WallpaperCard> = emptyList(),
    @SerialName("primary_cta") val primaryCta: CtaComponent? = null,
    @SerialName("text") val text: String? = null,
    @SerialName("style") val style: String? = null,
    @SerialName("color") val color: String? = null,
)

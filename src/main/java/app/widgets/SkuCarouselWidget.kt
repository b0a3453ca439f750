/*
 * Describes a carousel widget of SKU items, read from serialized data under the type name
 * "sku_carousel". Every field has a default, so missing keys still decode. Drawing is handed to
 * the SkuCarousel composable, and copyElement returns either this widget or null depending on its
 * visibility and items.
 */
package app.widgets

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.room.SkuCarousel
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sku_carousel")
data class SkuCarouselWidget(
    @SerialName("section_title") val sectionTitle: SectionTitle? = null,
    val items: List<SkuRenderModel> = emptyList(),
    @SerialName("auto_scroll") val autoScroll: Boolean = false,
    @SerialName("auto_scroll_delay") val autoScrollDelay: Long = 3000L,
    @SerialName("indicator_active_color") val indicatorActiveColor: String = "#F75E22",
    @SerialName("indicator_inactive_color") val indicatorInactiveColor: String = "#D9D9D9",
    override val id: String? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = false
) : BaseWidget() {
    
    @Composable
    override fun renderContent(
        modifier: Modifier,
        player: VideoPlayer?,
        secondaryPlayer: VideoPlayer?,
        content: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Only the widget itself, the click callback and the modifier are passed on; neither video
        // player argument reaches SkuCarousel.
        SkuCarousel(
            widget = this,
            content = content,
            modifier = modifier
        )
    }
    
    
    // Shown only when visible and there is at least one item
    override fun copyElement(): BaseWidget? {
        if (!visible || items.isEmpty()) {
            return null
        }
        // The same instance is returned rather than a new one.
        return this
    }
}

/*
 * Describes a store card widget decoded from JSON and draws it with Compose. Serial names map
 * snake_case keys to properties, and keys missing from the JSON take the constructor defaults.
 * Rendering passes the widget and two callbacks to the store card composable, and both callbacks
 * report through the caller's onAction handler.
 */
package app.widgets

import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.BaseWidget
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import app.components.MediaTagComponent

/**
 * The class serial name store_card identifies this subtype when a BaseWidget is decoded
 * polymorphically.
 */
@Serializable
@SerialName("store_card")
data class StoreCardWidget(
    @SerialName("store_id") val storeId: String,
    val image: BannerItem? = null,
    @SerialName("status_tag") val statusTag: MediaTagComponent? = null,
    @SerialName("description_tag") val descriptionTag: MediaTagComponent? = null,
    val title: String,
    val date: String? = null,
    @SerialName("date_icon_url") val dateIconUrl: String? = null,
    val location: String? = null,
    @SerialName("location_icon_url") val locationIconUrl: String? = null,
    val description: String? = null,
    val cta: CtaComponent? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 16,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true
) : BaseWidget() {

    // Hidden widgets yield null.
    override fun copyElement(): BaseWidget? = if (visible) this else null

    /**
     * Neither video player argument is used here.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        selectedVideoVisibleState: VideoPlayer?,
        videoPlayerMappedToWidgetIndex: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The first callback reports a null CTA and the second reports this widget's cta; both do
        // nothing when onAction is null.
        TeltazaStoreCard(
            this,
            modifier,
            { onAction?.invoke(null, this) },
            { onAction?.invoke(cta, this) }
        )
    }
}

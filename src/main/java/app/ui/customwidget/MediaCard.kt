package app.ui.customwidget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import app.navigation2.Section
import coil.compose.AsyncImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One media item among a [CustomWidgetHolder]'s cards, drawn full width with rounded corners
 * unless its media's [MediaCardMedia.rounded] is off (edge-to-edge holders turn it off). A card
 * without a media URL, or hidden, is dropped from the list.
 */
@Serializable
@SerialName("com.fennevia.common.components.widgets.MediaCard")
data class MediaCard(
    @SerialName("content") val content: MediaCardContent,
    @SerialName("id") override val id: String? = null,
    @SerialName("visible") override val visible: Boolean = true,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
) : ScreenElement() {

    override fun copyElement(): ScreenElement? =
        if (visible && !content.media.url.isNullOrBlank()) this else null

    @Composable
    override fun RenderElement(
        modifier: Modifier,
        eventSplitFlow: VideoPlayer?,
        socketSplitFlow: VideoPlayer?,
        onCtaClick: (CtaComponent?, BaseWidget) -> Unit,
        onSectionCtaClick: (CtaComponent?, Section?) -> Unit,
    ) {
        val media = content.media
        AsyncImage(
            model = media.url,
            contentDescription = null,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = if (media.rounded) 16.dp else 0.dp, vertical = 8.dp)
                .then(if (media.rounded) Modifier.clip(RoundedCornerShape(12.dp)) else Modifier)
                .testTag("common_widget_media_card"),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/** The media card's content: its one media item. */
@Serializable
data class MediaCardContent(
    @SerialName("media") val media: MediaCardMedia,
)

/** The media item's URL and whether it is framed with rounded corners. */
@Serializable
data class MediaCardMedia(
    @SerialName("url") val url: String? = null,
    @SerialName("rounded") val rounded: Boolean = true,
)

/*
 * Describes a serializable media widget, tagged "media", that shows a url as a video, audio
 * player, Rive animation or image. renderContent takes the file extension from the url to pick the
 * renderer. It wraps that renderer in a Box that takes clicks only when cta is set and is clipped
 * when cornerRadius is positive. copyElement drops the widget when it is not visible.
 */
package app.navigation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import image.RemoteImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import modifiers.mediaSize
import androidx.compose.ui.layout.ContentScale
import rive.RivePlayer
import rive.rememberRiveController
import rive.RiveFit as FitMode
import app.analytics8.PlayerComposables
import app.analytics8.VideoPlayer as SplitFlow
import theme.LocalDimensions

@Serializable
@SerialName("media")
data class MediaComponent(
    val url: String,
    val type: String? = null,
    @SerialName("content_description") val contentDescription: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    @SerialName("show_controls") val showControls: Boolean = false,
    @SerialName("corner_radius") val cornerRadius: Int = 0,
    val cta: CtaComponent? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin : Int = 24,
    override val visible : Boolean = true,
    @SerialName("has_gutter") override val hasGutter : Boolean = true
) : BaseWidget() {

    /**
     * A hidden widget copies to null, and a visible one returns this same instance rather than a
     * new copy.
     */
    override fun copyElement(): BaseWidget?{
        return if(visible) this else null
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        first: SplitFlow?,
        second: SplitFlow?,
        parent: ((CtaComponent?, BaseWidget) -> Unit)?
    ) {
        // contentModifier sizes the chosen renderer. The outer Box below gets modifier plus click
        // handling and clipping.
        val contentModifier = modifier.mediaSize(this)

        // This is the text after the last dot before any query or fragment, lowercased so "MP4" matches. A url with no dot
        // gives an empty string and falls through to the image branch.
        val ext = url.substringBefore('?').substringBefore('#').substringAfterLast('.', "").lowercase()

        // A tap calls parent with the cta and this widget. indication = null shows no ripple, and
        // remember keeps one interaction source across recompositions.
        val clickModifier = if (cta != null) {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { parent?.invoke(cta, this) }
        } else Modifier

        // Corner radius is given in percent of the shape size
        val modifierWithRadius = modifier.then(clickModifier).then(
            if (cornerRadius > 0) Modifier.clip(RoundedCornerShape(cornerRadius)) else Modifier
        )

        // The renderer is picked from the file extension of the url
        Box(modifierWithRadius) {
            when (ext) {
                in listOf("video", "mp4", "webm", "mov", "avi", "mkv", "m3u8") -> {
                    // Video is clipped again with the theme's cornerRadius from LocalDimensions
                    // and receives showControls and second. The other arguments are fixed.
                    PlayerComposables.PlayerContent(
                        contentModifier.clip(RoundedCornerShape(LocalDimensions.current.cornerRadius)),
                        url,
                        true,
                        showControls,
                        second,
                        true
                    )
                }

                in listOf("audio", "mp3", "wav", "ogg", "m4a", "aac", "m3u8") -> {
                    // The audio player spans the full width and sits centred in the sized box.
                    Box(contentModifier, contentAlignment = Alignment.Center) {
                        PlayerComposables.UrlPlayer(Modifier.fillMaxWidth(), url, null)
                    }
                }

                in listOf("riv","rive") -> {
                    // Rive files autoplay and loop without taking input, scaled to fit the height
                    // of contentModifier.
                    RivePlayer(
                        modifier = contentModifier,
                        url = url,
                        autoplay = true,
                        interactive = false,
                        controller = rememberRiveController(true),
                        loop = true,
                        fit = FitMode.FIT_HEIGHT
                    )
                }

                else -> {
                    // Anything else, including an empty ext, is loaded as an image stretched to
                    // fill the bounds, which can distort its aspect ratio. contentDescription is
                    // passed for accessibility.
                    RemoteImage(
                        url = url,
                        contentDescription = contentDescription,
                        modifier = contentModifier,
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        }

    }

}

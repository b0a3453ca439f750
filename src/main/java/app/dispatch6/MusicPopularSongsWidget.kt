/*
 * Describes a serializable list of popular songs, stored under the type name music_popular_songs
 * with snake_case keys for the shared widget fields, and draws it through PopularSongsSection.
 * Only songs has no default, so it must be present when decoding; title falls back to Popular and
 * top_margin to 16.
 */
package app.dispatch6

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer
import app.music.model.MusicSong
import musicui.PopularSongsSection
import app.navigation2.BaseWidget

@Serializable
@SerialName("music_popular_songs")
data class MusicPopularSongsWidget(
    val title: String = "Popular",
    val songs: List<MusicSong>,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 16,
    override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = false
) : BaseWidget() {

    @Composable
    override fun renderContent(
        modifier: Modifier,
        mainPlayer: VideoPlayer?,
        singlePlayer: VideoPlayer?,
        content: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Keeps the same callback instance across recompositions while content is unchanged
        val onItemEvent: (Any?) -> Unit = remember(content) { { event -> content?.invoke(event as? CtaComponent, this@MusicPopularSongsWidget) } }
        // Item events reach content with this widget as the second argument.
        PopularSongsSection(modifier, title, songs, onItemEvent)
    }
}

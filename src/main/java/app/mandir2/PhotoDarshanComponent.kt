/*
 * Describes a full-width darshan widget whose JSON must contain darshan media and may also carry
 * info, carpet, a thali read by its own serializer, left and right interaction lists, a nested
 * teaser, a footer and avatar details. copyElement produces a pruned copy with hidden children
 * removed, and renderContent draws only the darshan image.
 */
package app.mandir2

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import app.navigation2.InteractionComponent as Interaction
import app.navigation2.TextComponent
import image.ImageHeader
import app.mandir2.DarshanInfoComponent as StaticFlags
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults below, but darshan_media has none, so decoding fails when it is
 * missing.
 */
@Serializable
@SerialName("photo_darshan")
data class PhotoDarshanComponent(
    @SerialName("darshan_media") val darshanMedia: BannerItem,
    @SerialName("darshan_info") val darshanInfo: StaticFlags? = null,
    val code: String? = null,
    val carpet: BannerItem? = null,
    @Serializable(with = ThaliComponentSerializer::class) val thali: ThaliComponent? = null,
    @SerialName("interactions_left") val interactions: List<Interaction> = emptyList(),
    @SerialName("interactions_right") val interactionsRight: List<Interaction> = emptyList(),
    @SerialName("darshan_teaser") val darshanTeaser: DarshanTeaserComponent? = null,
    val footer: TextComponent? = null,
    @SerialName("promotional_avatar_details") val promotionalAvatarDetails: PromotionalAvatarDetails? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = false,
) : BaseWidget() {

    override fun copyElement(): BaseWidget? {
        if (!visible) return null
        // Each interaction decides through its own copyElement whether it stays. Nulls are dropped
        // and order is kept, so three items with one hidden become two.
        val filteredInteractions = interactions.mapNotNull { it.copyElement() as Interaction? }
        val filteredRight = interactionsRight.mapNotNull { it.copyElement() as Interaction? }
        // The safe cast gives null when the teaser is absent, hidden or not a
        // DarshanTeaserComponent. A visible teaser comes back as the same instance.
        val filteredTeaser = darshanTeaser?.copyElement() as? DarshanTeaserComponent
        // The data class copy shares every other field with this instance, so only the two lists
        // and the teaser differ.
        return copy(
            interactions = filteredInteractions,
            interactionsRight = filteredRight,
            darshanTeaser = filteredTeaser,
        )
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        float: VideoPlayer?,
        newTabAccentColorOverride: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The content description is null when darshanInfo is absent. The caller's modifier is
        // extended to full width and tagged for tests.
        ImageHeader(
            url = darshanMedia.url,
            contentDescription = darshanInfo?.templeTitle,
            modifier = modifier.fillMaxWidth().testTag("mandir_content_image"),
        )
    }
}

/*
 * Reels visual theme. The title and description text themes may be null. The next-reel CTA,
 * monetisation CTA, collection chip, collection sheet and transition screen sub-themes are
 * non-null, default to no-argument instances and use snake_case keys.
 */
package app.reels

import app.reels.ReelCollectionSheetTheme as ReelCollectionSheet
import app.reels.ReelNextCtaTheme as ReelNextCta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelsTheme(
    val title: ReelTextTheme? = null,
    val description: ReelTextTheme? = null,
    @SerialName("next_reel_cta") val nextReelCta: ReelNextCta = ReelNextCta(),
    @SerialName("monetisation_cta") val monetisationCta: ReelMonetisationCtaTheme = ReelMonetisationCtaTheme(),
    @SerialName("collection_chip") val collectionChip: ReelCollectionChipTheme = ReelCollectionChipTheme(),
    @SerialName("collection_sheet") val collectionSheet: ReelCollectionSheet = ReelCollectionSheet(),
    @SerialName("transition_screen") val transitionScreen: ReelTransitionScreenTheme = ReelTransitionScreenTheme(),
)

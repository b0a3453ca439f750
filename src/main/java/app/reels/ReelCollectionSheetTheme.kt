/*
 * Serializable theme for a reel collection sheet: five optional text styles under snake_case keys,
 * each null when absent from input.
 */
package app.reels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelCollectionSheetTheme(
    @SerialName("title") val title: ReelTextTheme? = null,
    @SerialName("description") val description: ReelTextTheme? = null,
    @SerialName("list_title") val listTitle: ReelTextTheme? = null,
    @SerialName("item_title") val itemTitle: ReelTextTheme? = null,
    @SerialName("item_views") val itemViews: ReelTextTheme? = null
)

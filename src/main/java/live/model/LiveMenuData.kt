/*
 * Describes a menu's look and entries, defaulting to a white background, corner radius 12,
 * elevation 8, no divider and no items.
 */
package live.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LiveMenuData(
    @SerialName("bg_color") public val bgColor: String = "#FFFFFF",
    @SerialName("corner_radius") public val cornerRadius: Int = 12,
    public val elevation: Int = 8,
    public val divider: DividerData? = null,
    public val items: List<LiveMenuItemData> = emptyList()
)

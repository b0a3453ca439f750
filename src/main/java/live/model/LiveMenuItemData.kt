/*
 * Describes one menu entry by id, icon URL and optional label, with empty strings as defaults.
 */
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LiveMenuItemData(
    public val id: String = "",
    @SerialName("icon_url") public val iconUrl: String = "",
    public val label: TextComponent? = null
)

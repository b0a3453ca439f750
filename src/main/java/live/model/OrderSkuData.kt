/*
 * Describes an ordered item by image URL and optional name and subtitle texts.
 */
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class OrderSkuData(
    @SerialName("image_url") public val imageUrl: String = "",
    public val name: TextComponent? = null,
    public val subtitle: TextComponent? = null
)

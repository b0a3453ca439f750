/*
 * Holds one filter chip as decoded data; every field has a default, so a chip missing keys decodes
 * with an empty id, null parts and selected false.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterChipItem(
    val id: String = "",
    val title: TitleComponent? = null,
    @SerialName("analytics_name")
    val analyticsName: String? = null,
    val image: MediaComponent? = null,
    val selected: Boolean = false,
    @SerialName("accent_color")
    val accentColor: ColorComponent? = null
) {
    companion object
}

/*
 * A form section decoded from JSON. Snake_case keys map through @SerialName, and absent keys take
 * the defaults, but id, title and type have no default and must be present. withFields copies a
 * section with new fields, blanking the title and dropping the subtitle and image.
 */
package puja.form

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import puja.form.SarvaPitruToggle as ToggleConfig

@Serializable
data class LorviRelSection(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val type: String,
    val count: Int = 1,
    @SerialName("info_box") val infoBox: LorviRelInfoBox? = null,
    val fields: List<LorviRelFieldDef> = emptyList(),
    @SerialName("visible_when") val visibleWhen: String? = null,
    @SerialName("show_address") val showAddress: Boolean = false,
    val badge: String? = null,
    @SerialName("footer_text") val footerText: String? = null,
    val enabled: Boolean? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("checkbox_subtext") val checkboxSubtext: String? = null,
    val prompt: String? = null,
    @SerialName("add_button_label") val addButtonLabel: String? = null,
    @SerialName("max_hint") val maxHint: String? = null,
    @SerialName("sarva_pitru_toggle") val sarvaPitruToggle: ToggleConfig? = null
) {
    fun withFields(fields: List<LorviRelFieldDef>) = copy(fields = fields, title = "", subtitle = null, imageUrl = null)
}

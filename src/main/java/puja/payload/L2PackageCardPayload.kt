/*
 * Holds the data for a selectable package card as a serializable data class, with snake_case input
 * keys mapped to camelCase properties through SerialName. Most parts are nullable components;
 * subText defaults to an empty list and selected defaults to false.
 */
package puja.payload

import kotlinx.serialization.SerialName
import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.CtaComponent
import app.components2.IconComponent
import app.components2.Inset
import app.components2.MediaComponent
import app.components2.TagComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so the plugin-generated serializer treats every key as optional.
 * The selected_/sel_ and unselected_/unsel_ pairs are separate keys bound to separate properties,
 * and nothing here maps one onto the other.
 */
@Serializable
data class L2PackageCardPayload(
    val image: MediaComponent? = null,
    @SerialName("participant_count") val participantCount: TitleComponent? = null,
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val price: TitleComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("image_bg_color") val imageBgColor: ColorComponent? = null,
    @SerialName("sub_text") val subText: List<NestedLabelComponent> = emptyList(),
    @SerialName("selected_icon") val selectedIcon: IconComponent? = null,
    @SerialName("unselected_icon") val unselectedIcon: IconComponent? = null,
    @SerialName("selected_border") val selectedBorder: BorderComponent? = null,
    @SerialName("unselected_border") val unselectedBorder: BorderComponent? = null,
    val selected: Boolean = false,
    val cta: CtaComponent? = null,
    @SerialName("sel_tag") val selTag: TagComponent? = null,
    val recommendation: TextBoxPayload? = null,
    val inset: Inset? = null,
    @SerialName("sel_border") val selBorder: BorderComponent? = null,
    @SerialName("unsel_border") val unselBorder: BorderComponent? = null,
    @SerialName("sel_icon") val selIcon: IconComponent? = null,
    @SerialName("unsel_icon") val unselIcon: IconComponent? = null,
    @SerialName("image_tag") val imageTag: TagComponent? = null,
    val border: BorderComponent? = null,
)

package app.ralmeto.model

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.InsetsComponent
import app.ralmeto.model.ObjectivesCardItem as ObjectivesCardMember
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes; items are
 * ObjectivesCardItems, read with the list serializer of ObjectivesCardItemSerializer.
 */
@Serializable
data class ObjectivesCardsPayload(
    @SerialName("section_header") val sectionHeader: HomeCollectionSectionHeader? = null,
    val items: List<ObjectivesCardMember> = emptyList(),
    val border: BorderComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val inset: InsetsComponent? = null
)

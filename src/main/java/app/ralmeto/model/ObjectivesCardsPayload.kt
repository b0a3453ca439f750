package app.ralmeto.model

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.InsetsComponent
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes; items are polymorphic, so
 * each element needs a registered subclass of ObjectivesCardMember.
 */
@Serializable
data class ObjectivesCardsPayload(
    val sectionHeader: HomeCollectionSectionHeader? = null,
    val items: List<@Polymorphic ObjectivesCardMember> = emptyList(),
    val border: BorderComponent? = null,
    val bgColor: ColorComponent? = null,
    val inset: InsetsComponent? = null
)

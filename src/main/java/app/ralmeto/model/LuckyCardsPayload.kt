/*
 * Describes a lucky cards section with an optional header, border, background colour and inset
 * plus a list of LuckyCardItem, all defaulted so any key may be absent.
 * LuckyCardsPayloadSerializer takes the items list serializer from slot 1 of childSerializers.
 */
package app.ralmeto.model

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.InsetsComponent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LuckyCardsPayload(
    @SerialName("section_header") val sectionHeader: HomeCollectionSectionHeader? = null,
    val items: List<LuckyCardItem> = emptyList(),
    val border: BorderComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val inset: InsetsComponent? = null,
) {
    companion object {
        // Lazily built element serializers, indexed by descriptor position
        val childSerializers: Array<Lazy<Any>?> = arrayOf(
            null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LuckyCardItem.serializer()) }, null, null, null,
        )
    }
}

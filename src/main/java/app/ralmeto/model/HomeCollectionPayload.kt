/*
 * Describes a home collection section with an optional title, header and inset, a list of items
 * and a scroll direction. Every field has a default, so any key may be missing from the input.
 * HomeCollectionPayloadSerializer takes the items list serializer from this class's
 * childSerializers table.
 */
package app.ralmeto.model

import app.components.InsetsComponent
import app.components.TitleComponent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class HomeCollectionPayload(
    val title: TitleComponent? = null,
    @SerialName("section_header") val sectionHeader: HomeCollectionSectionHeader? = null,
    val items: List<HomeCollectionItem> = emptyList(),
    @SerialName("scroll_direction") val scrollDirection: String = "horizontal",
    val inset: InsetsComponent? = null,

) {
    companion object {
        // Lazily built element serializers, indexed by descriptor position
        val childSerializers: Array<Lazy<Any>?> = arrayOf(
            null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(HomeCollectionItem.serializer()) }, null, null,
        )
    }
}

package app.puja.cart

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.DividerComponent
import app.components2.Inset
import puja.payload.SectionHeaderPayload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer

/**
 * Items is always written and read with the bill item list serializer, so each element is a
 * BillItemPayload.
 */
@Serializable
data class BillInfoPayload(
    val inset: Inset? = null,
    val items: List<BillItemPayload> = emptyList(),
    val divider: DividerComponent? = null,
    @SerialName("total_item") val totalItem: BillItemPayload? = null,
    val border: BorderComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("section_header") val sectionHeader: SectionHeaderPayload? = null,
) {
    /**
     * Array index equals descriptor element index; PUBLICATION lets racing threads each build the
     * serializer while one result is kept.
     */
    companion object {
        // Per-element serializers that must be built; only the items list needs one, created on first use.
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(BillItemPayload.serializer()) },
            null,
            null,
            null,
            null,
            null,
        )
    }
}

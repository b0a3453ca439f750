/*
 * Models a section: an optional header, a polymorphic list of blocks and a background color, each
 * defaulted when its key is missing.
 */
package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SectionRawPayload(
    val header: SectionHeaderPayload? = null,
    val blocks: List<@Polymorphic SectionRawBlock> = emptyList(),
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null
) {
    companion object {
        // Property serializers by element index, created on first use
        val cachedSerializers = arrayOfNulls<Lazy<KSerializer<*>>>(3)
        init {
            // Slot 1 is blocks, the only one of the three properties whose list elements need a
            // polymorphic serializer.
            cachedSerializers[1] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PolymorphicSerializer(SectionRawBlock::class)) }
        }
    }
}

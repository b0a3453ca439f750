/*
 * Converts L2BenefitsListPayload to and from kotlinx.serialization formats using three optional
 * elements at indexes 0, 1 and 2. Those indexes must agree across the descriptor,
 * childSerializers, the decode branches and the encode blocks. The items list serializer comes
 * from slot 1 of L2BenefitsListPayload.LazySerializers. That slot is read in childSerializers,
 * deserialize and serialize alike, and the !! there throws if the slot is null. Absent keys leave
 * the header and inset null and the items list empty. Encoding omits each field left at that
 * default unless the format asks for defaults.
 */
package puja.payload

import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.SectionHeaderComponent
import app.components2.SectionHeaderComponentSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object L2BenefitsListSerializer : GeneratedSerializer<L2BenefitsListPayload> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.L2BenefitsListPayload", this, 3).also {
        // The serial key section_header maps to the sectionHeader property.
        it.addElement("section_header", true)
        it.addElement("items", true)
        it.addElement("inset", true)
    }

    /**
     * Slot 1 reads LazySerializers[1] to match the items index; using another slot would pick a
     * different element serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SectionHeaderComponentSerializer.nullable,
        L2BenefitsListPayload.LazySerializers[1]!!.value as KSerializer<Any>,
        InsetsComponentSerializer
            .nullable
    )

    override fun deserialize(decoder: Decoder): L2BenefitsListPayload {
        val decoder2 = decoder.beginStructure(descriptor)
        var sectionHeader = null as SectionHeaderComponent?
        var items = null as List<BenefitNumberedItemPayload>?
        var inset = null as Inset?
        var decoding = true

        // Loops over keys in input order until decodeElementIndex returns -1; an index outside 0
        // to 2 throws UnknownFieldException.
        while (decoding) {
            val elementIndex = decoder2.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = false
                0 -> {
                    val serializer = SectionHeaderComponentSerializer
                    val index = 0
                    sectionHeader = decoder2.decodeNullableSerializableElement(descriptor, index, serializer, sectionHeader) as SectionHeaderComponent?
                }
                1 -> {
                    val serializer = L2BenefitsListPayload.LazySerializers[1]!!.value as DeserializationStrategy<Any>
                    var index = 1
                    // Unlike the other two elements, items goes through the non-nullable element
                    // call, with the list read so far passed as the previous value.
                    items = decoder2.decodeSerializableElement(descriptor, index, serializer, items) as List<BenefitNumberedItemPayload>?
                }
                2 -> {
                    val serializer = InsetsComponentSerializer
                    val index = 2
                    inset = decoder2.decodeNullableSerializableElement(descriptor, index, serializer, inset) as Inset?
                }
                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }

        decoder2.endStructure(descriptor)
        // A missing items key leaves items null here, which becomes an empty list; for example,
        // input with no keys yields no header, an empty items list and no inset.
        return L2BenefitsListPayload(sectionHeader, items ?: emptyList(), inset)
    }

    override fun serialize(encoder: Encoder, value: L2BenefitsListPayload) {
        val encoder2 = encoder.beginStructure(descriptor)
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.sectionHeader != null) {
            val serializer = SectionHeaderComponentSerializer
            val index = 0
            encoder2.encodeNullableSerializableElement(descriptor, index, serializer, value.sectionHeader)
        }

        // Compared by list equality, so any non-empty list is written, while an empty list is
        // skipped unless defaults are forced.
        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value.items != emptyList<BenefitNumberedItemPayload>()) {
            val serializer = L2BenefitsListPayload.LazySerializers[1]!!.value as SerializationStrategy<Any>
            val index = 1
            encoder2.encodeSerializableElement(descriptor, index, serializer, value.items)
        }

        // inset follows the same rule as sectionHeader: null is omitted unless defaults are
        // forced.
        if (encoder2.shouldEncodeElementDefault(descriptor, 2) || value.inset != null) {
            val serializer = InsetsComponentSerializer
            val index = 2
            encoder2.encodeNullableSerializableElement(descriptor, index, serializer, value.inset)
        }

        encoder2.endStructure(descriptor)
    }
}

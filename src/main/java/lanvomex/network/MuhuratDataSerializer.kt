/*
 * Reads and writes MuhuratData as two optional list elements, auspicious_info at index 0 and
 * inauspicious_info at index 1, taking each element's serializer from MuhuratData.serializers by
 * that same index. Decoding records which elements appeared in a bit mask and gives missing ones
 * an empty list. Encoding skips an empty list unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lanvomex.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MuhuratDataSerializer : GeneratedSerializer<MuhuratData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.lanvomex.network.MuhuratData") {
        // Entries are read through .value when the descriptor and child serializers are built;
        // positions 0 and 1 must match the element order declared here.
        element("auspicious_info", MuhuratData.serializers[0].value.descriptor, isOptional = true)
        element("inauspicious_info", MuhuratData.serializers[1].value.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MuhuratData.serializers[0].value,
        MuhuratData.serializers[1].value
    )

    override fun deserialize(decoder: Decoder): MuhuratData {
        var index: Int
        val serializers = MuhuratData.serializers
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // bit i marks element i as read; unread elements take their default
        var mask = 0
        var auspiciousInfo: List<AuspicousInfo>? = null
        var inauspiciousInfo: List<InauspiciousInfo>? = null
        var nextIndex = true
        while (nextIndex) {
            index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                // Each else pairs with the nearest if: index 1 takes the first block, 0 the
                // second, and any other index throws UnknownFieldException.
                if (index != 0) if (index != 1) throw UnknownFieldException(index)
                else {
                    // The value decoded so far is passed back as the previous value, and the
                    // untyped result is cast to the element's list type.
                    inauspiciousInfo = composite.decodeSerializableElement(descriptor, 1, (serializers[1].value as DeserializationStrategy<*>), inauspiciousInfo) as List<InauspiciousInfo>?
                    mask = mask or 0x2
                }
                else {
                    auspiciousInfo = composite.decodeSerializableElement(descriptor, 0, (serializers[0].value as DeserializationStrategy<*>), auspiciousInfo) as List<AuspicousInfo>?
                    mask = mask or 0x1
                }
            }
            else nextIndex = false
        }
        composite.endStructure(descriptor)
        // An element absent from the input leaves its mask bit clear and becomes emptyList(); a
        // present one is non-null, since decodeSerializableElement is the non-nullable variant.
        return MuhuratData(
            auspiciousInfo = if ((mask and 0x1) == 0) emptyList() else auspiciousInfo!!,
            inauspiciousInfo = if ((mask and 0x2) == 0) emptyList() else inauspiciousInfo!!
        )
    }

    override fun serialize(encoder: Encoder, value: MuhuratData) {
        val serializers = MuhuratData.serializers
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // The comparison is by contents, so any empty list counts as the default: [] is omitted,
        // while a list with one entry is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.auspiciousInfo != emptyList<AuspicousInfo>()) composite.encodeSerializableElement(descriptor, 0, (serializers[0].value as SerializationStrategy<List<AuspicousInfo>>), value.auspiciousInfo)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.inauspiciousInfo != emptyList<InauspiciousInfo>()) composite.encodeSerializableElement(descriptor, 1, (serializers[1].value as SerializationStrategy<List<InauspiciousInfo>>), value.inauspiciousInfo)
        composite.endStructure(descriptor)
    }
}

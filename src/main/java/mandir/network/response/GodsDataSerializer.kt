/*
 * Converts GodsData to and from any kotlinx.serialization format as a structure holding one
 * required element, "gods". Encoding and decoding both read the list serializer from slot 0 of
 * GodsData.fieldSerializers, so that serializer is built lazily on first use and shared by the two
 * directions. Decoding collects the element in whatever order the decoder reports it and stops
 * when the decoder signals completion. It then closes the structure and only after that builds the
 * object.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object GodsDataSerializer : GeneratedSerializer<GodsData> {
    /**
     * The serial name and the element count of one define the indices the decoder can report.
     * "gods" is added as not optional, so input without it ends in MissingFieldException.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.GodsData", this, 1).apply {
        addElement("gods", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            GodsData.fieldSerializers[0].value,
        )
    }
    override fun deserialize(decoder: Decoder): GodsData {
        val descriptor: SerialDescriptor = descriptor
        var result_0: List<Any>? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val fieldSerializers: Array<Lazy<KSerializer<Any>>> = GodsData.fieldSerializers as Array<Lazy<KSerializer<Any>>>
        loop@while (true) {
            val elemIdx: Int = composite.decodeElementIndex(descriptor)
            when (elemIdx) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The earlier result_0 goes back in as the previous value, so the decoder can
                // build on it if "gods" is read more than once.
                0 -> result_0 = composite.decodeSerializableElement(descriptor, elemIdx, fieldSerializers[0].value, result_0) as List<Any>
                else -> throw SerializationException("Unknown element index $elemIdx")
            }
        }
        composite.endStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        return GodsData(
            gods = (result_0 ?: throw MissingFieldException("gods", descriptor.serialName)) as List<GodData>
        )
    }
    override fun serialize(encoder: Encoder, value: GodsData) {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        val fieldSerializers: Array<Lazy<KSerializer<Any>>> = GodsData.fieldSerializers as Array<Lazy<KSerializer<Any>>>
        // This is the only element, and it is written unconditionally because it is required and
        // has no default to skip.
        composite.encodeSerializableElement(descriptor, 0, fieldSerializers[0].value, value.gods)
        composite.endStructure(descriptor)
    }
}

/*
 * Converts PujaProcessFooterPayload to and from kotlinx.serialization formats using two optional
 * elements: items at index 0 and inset at index 1. The items list serializer is taken from slot 0
 * of PujaProcessFooterPayload.cachedSerializers. That slot is read in childSerializers,
 * deserialize and serialize, so it must stay aligned with the items index. Decoding fills only the
 * keys present, defaulting items to an empty list and inset to null. Encoding drops each field
 * left at that default unless the format asks for defaults.
 */
package puja.payload

import app.components2.Inset
import app.components2.InsetsComponentSerializer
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
object PujaProcessFooterSerializer : GeneratedSerializer<PujaProcessFooterPayload> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.PujaProcessFooterPayload", this, 2).also {
        it.addElement("items", true)
        it.addElement("inset", true)
    }

    /**
     * Array order must match the descriptor; the !! throws a NullPointerException if
     * cachedSerializers slot 0 is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(PujaProcessFooterPayload.cachedSerializers[0]!!.value as KSerializer<Any>, InsetsComponentSerializer.nullable)

    override fun deserialize(decoder: Decoder): PujaProcessFooterPayload {
        val decoder2 = decoder.beginStructure(descriptor)
        var items = null as List<KeyValuePayload>?
        var inset = null as Inset?
        var decoding = true

        while (decoding) {
            val elementIndex = decoder2.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = false
                0 -> {
                    val itemsSerializer = PujaProcessFooterPayload.cachedSerializers[0]!!.value as DeserializationStrategy<Any>
                    var index = 0
                    // The list read so far is passed as the previous value, and the result is cast
                    // back to List<KeyValuePayload>.
                    items = decoder2.decodeSerializableElement(descriptor, index, itemsSerializer, items) as List<KeyValuePayload>?
                }
                1 -> {
                    val insetSerializer = InsetsComponentSerializer
                    val index = 1
                    inset = decoder2.decodeNullableSerializableElement(descriptor, index, insetSerializer, inset) as Inset?
                }
                else -> {
                    // Any index other than -1, 0 or 1 aborts decoding.
                    throw UnknownFieldException(elementIndex)
                }
            }
        }

        decoder2.endStructure(descriptor)
        // Without an items key, the payload gets an empty list rather than null.
        return PujaProcessFooterPayload(items ?: emptyList<KeyValuePayload>(), inset)
    }

    override fun serialize(encoder: Encoder, value: PujaProcessFooterPayload) {
        val encoder2 = encoder.beginStructure(descriptor)
        // An empty items list is skipped unless defaults are forced; for example, a list holding
        // one KeyValuePayload means the key is written.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<KeyValuePayload>()) {
            val itemsSerializer = PujaProcessFooterPayload.cachedSerializers[0]!!.value as SerializationStrategy<Any>
            val index = 0
            encoder2.encodeSerializableElement(descriptor, index, itemsSerializer, value.items)
        }

        if (encoder2.shouldEncodeElementDefault(descriptor, 1) || value.inset != null) {
            val insetSerializer = InsetsComponentSerializer
            val index = 1
            encoder2.encodeNullableSerializableElement(descriptor, index, insetSerializer, value.inset)
        }

        encoder2.endStructure(descriptor)
    }
}

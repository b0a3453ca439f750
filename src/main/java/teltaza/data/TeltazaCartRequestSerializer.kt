/*
 * Converts TeltazaCartRequest to and from a five-element structure: store_id, items, tip_amount,
 * is_opted_for_auto_tip and service_ff_type. The items serializer is not built here. It comes from
 * index 1 of TeltazaCartRequest.childSerializers, read through .value, and childSerializers,
 * deserialize and serialize all use that same entry. Reading records each arrived element as a bit
 * in a mask, which becomes the first constructor argument. Writing always emits store_id, items
 * and service_ff_type, and skips null tip fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TeltazaCartRequestSerializer : GeneratedSerializer<TeltazaCartRequest> {
    /**
     * store_id, items and service_ff_type are flagged required. service_ff_type is required even
     * though its value type is nullable, so it may appear as an explicit null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaCartRequest", TeltazaCartRequestSerializer, 5).apply {
        addElement("store_id", false)
        addElement("items", false)
        addElement("tip_amount", true)
        addElement("is_opted_for_auto_tip", true)
        addElement("service_ff_type", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val arr = TeltazaCartRequest.childSerializers
        // Indices 0, 2, 3 and 4 are built inline, while index 1 reuses the class's own list
        // serializer, so the descriptor and both directions agree on items.
        return arrayOf(String.serializer(), arr[1].value, Int.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TeltazaCartRequest {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = TeltazaCartRequest.childSerializers
        var decodeValue = true
        // A payload carrying only store_id, items and service_ff_type yields 1 + 2 + 16 = 19.
        var index = 0
        var str: String? = null
        var obj: List<*>? = null
        var num: Int? = null
        var bool: Boolean? = null
        var str2: String? = null
        while (decodeValue) {
            val decodeElement = composite.decodeElementIndex(descriptor)
            when (decodeElement) {
                -1 -> decodeValue = false
                0 -> {
                    str = composite.decodeStringElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    // The list entry is cast unchecked to a List<*> strategy, which is why this
                    // method suppresses UNCHECKED_CAST.
                    obj = composite.decodeSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<List<*>>, obj)
                    index = index or 2
                }
                2 -> {
                    num = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), num)
                    index = index or 4
                }
                3 -> {
                    bool = composite.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), bool)
                    index = index or 8
                }
                4 -> {
                    str2 = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), str2)
                    index = index or 16
                }
                else -> throw UnknownFieldException(decodeElement)
            }
        }
        composite.endStructure(descriptor)
        // Arguments after the mask follow descriptor order. obj stays null if items never arrived.
        return TeltazaCartRequest(index, str, obj, num, bool, str2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TeltazaCartRequest) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = TeltazaCartRequest.childSerializers
        composite.encodeStringElement(descriptor, 0, value.storeId)
        // Uses the same childSerializers[1] entry as decoding, cast unchecked to a List<*>
        // strategy.
        composite.encodeSerializableElement(descriptor, 1, childSerializers[1].value as SerializationStrategy<List<*>>, value.items)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.tipAmount != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.tipAmount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.isOptedForAutoTip != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.isOptedForAutoTip)
        }
        // Always written, as null when serviceFfType is null, which matches its required flag in
        // the descriptor.
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.serviceFfType)
        composite.endStructure(descriptor)
    }
}

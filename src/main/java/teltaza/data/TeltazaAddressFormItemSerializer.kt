/*
 * Reads and writes TeltazaAddressFormItem as two required elements: s_item_id as a string and
 * quantity as an integer. Decoding tracks which of them appeared in a two-bit mask and rejects the
 * input unless both did; it then builds the item directly from the two values. Encoding always
 * writes both elements.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package teltaza.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TeltazaAddressFormItemSerializer : GeneratedSerializer<TeltazaAddressFormItem> {
    /**
     * Both elements are added with optional set to false, which marks them as required in the
     * descriptor.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.TeltazaAddressFormItem", this, 2)
        serialDescriptor.addElement("s_item_id", false)
        serialDescriptor.addElement("quantity", false)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): TeltazaAddressFormItem {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var idx: Int = 0
        // Stays null when s_item_id never appears. Bit 0 of idx then remains clear, which is
        // how the constructor can tell absent from present.
        var storeItemId: String? = null
        // 0 is only a placeholder. Without quantity, bit 1 stays clear and the check after the
        // loop throws before this value is used.
        var quantity: Int = 0
        var reading: Boolean = true
        while (reading) {
            val nextField: Int = compositeDecoder.decodeElementIndex(descriptor)
            when (nextField) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    storeItemId = compositeDecoder.decodeStringElement(descriptor, 0)
                    idx = idx or (1 shl 0)
                }
                1 -> {
                    quantity = compositeDecoder.decodeIntElement(descriptor, 1)
                    idx = idx or (1 shl 1)
                }
                else -> throw UnknownFieldException(nextField)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // 3 means both bits are set. Example: input with only quantity gives idx = 2, so the
        // exception reports s_item_id as missing.
        if (idx != 3) throwMissingFieldException(idx, 3, descriptor)
        // The !! cannot fail here: idx equal to 3 means element 0 was read by decodeStringElement,
        // which returns a non-null String.
        return TeltazaAddressFormItem(storeItemId!!, quantity)
    }

    override fun serialize(encoder: Encoder, value: TeltazaAddressFormItem) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val storeItemId: String = value.storeItemId
        // Unlike the serializers with optional elements, nothing is skipped here, so both values
        // are written every time.
        compositeEncoder.encodeStringElement(descriptor, 0, storeItemId)
        compositeEncoder.encodeIntElement(descriptor, 1, value.quantity)
        compositeEncoder.endStructure(descriptor)
    }
}

// Generated-style serializer; relies on the library's internal serializer classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package teltaza.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.navigation2.CtaComponent
import ui2.CtaComponentSerializer

/**
 * Reads and writes RecommendedItem by hand against a descriptor of 13 elements. The element index
 * ties together the descriptor, childSerializers, the decode branches, the bit mask and the encode
 * calls, so adding or reordering a field means changing all five in step.
 */
object RecommendedItemSerializer : GeneratedSerializer<RecommendedItem> {
    /**
     * The second argument of addElement marks an element as optional. Only name, price and amount
     * pass false, so those three are the required keys of the serial form.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.data.RecommendedItem", this, 13).apply {
        addElement("id", true)
        addElement("s_id", true)
        addElement("image_url", true)
        addElement("name", false)
        addElement("price", false)
        addElement("base_price", true)
        addElement("currency", true)
        addElement("cta", true)
        addElement("amount", false)
        addElement("base_amount", true)
        addElement("batch_size", true)
        addElement("size_limit_message", true)
        addElement("delivery_tag", true)
    }

    /**
     * Entry i gives the serializer for element i. The nullable wrappers mark the elements that may
     * carry null, while id, name and price take plain strings and amount takes a plain double.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        CtaComponentSerializer.nullable,
        DoubleSerializer,
        DoubleSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StoreTagDataSerializer.nullable
    )

    /**
     * Collects each element in whatever order the decoder reports it, then builds RecommendedItem
     * once with every collected value and the presence mask.
     */
    override fun deserialize(decoder: Decoder): RecommendedItem {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read, so input holding only name, price and amount gives
        // 0x8 | 0x10 | 0x100 = 0x118, which is passed on as seen1.
        var mask = 0
        var terminateFlag = true

        var id: String? = null
        var storeId: String? = null
        var imageUrl: String? = null
        var name: String? = null
        var price: String? = null
        var basePrice: String? = null
        var currency: String? = null
        var cta: CtaComponent? = null
        // amount keeps 0.0 when its key is absent; only bit 0x100 of mask tells whether the value
        // came from the input.
        var amount = 0.0
        var baseAmount: Double? = null
        var batchSize: Int? = null
        var sizeLimitMessage: String? = null
        var deliveryTag: StoreTagData? = null

        while (terminateFlag) {
            // -1 signals that no elements remain. A repeated key is decoded again and overwrites
            // the earlier value (nullable elements receive it as the previous value) while its bit
            // stays set, and any index outside 0 to 12 raises UnknownFieldException.
            when (val ordinal = composite.decodeElementIndex(descriptor)) {
                -1 -> terminateFlag = false
                0 -> { id = composite.decodeStringElement(descriptor, ordinal); mask = mask or 0x00000001 }
                1 -> { storeId = composite.decodeNullableSerializableElement(descriptor, ordinal, StringSerializer, storeId); mask = mask or 0x00000002 }
                2 -> { imageUrl = composite.decodeNullableSerializableElement(descriptor, ordinal, StringSerializer, imageUrl); mask = mask or 0x00000004 }
                3 -> { name = composite.decodeStringElement(descriptor, ordinal); mask = mask or 0x00000008 }
                4 -> { price = composite.decodeStringElement(descriptor, ordinal); mask = mask or 0x00000010 }
                5 -> { basePrice = composite.decodeNullableSerializableElement(descriptor, ordinal, StringSerializer, basePrice); mask = mask or 0x00000020 }
                6 -> { currency = composite.decodeNullableSerializableElement(descriptor, ordinal, StringSerializer, currency); mask = mask or 0x00000040 }
                7 -> { cta = composite.decodeNullableSerializableElement(descriptor, ordinal, CtaComponentSerializer, cta); mask = mask or 0x00000080 }
                8 -> { amount = composite.decodeDoubleElement(descriptor, ordinal); mask = mask or 0x00000100 }
                9 -> { baseAmount = composite.decodeNullableSerializableElement(descriptor, ordinal, DoubleSerializer, baseAmount); mask = mask or 0x00000200 }
                10 -> { batchSize = composite.decodeNullableSerializableElement(descriptor, ordinal, IntSerializer, batchSize); mask = mask or 0x00000400 }
                11 -> { sizeLimitMessage = composite.decodeNullableSerializableElement(descriptor, ordinal, StringSerializer, sizeLimitMessage); mask = mask or 0x00000800 }
                12 -> { deliveryTag = composite.decodeNullableSerializableElement(descriptor, ordinal, StoreTagDataSerializer, deliveryTag); mask = mask or 0x00001000 }
                else -> throw UnknownFieldException(ordinal)
            }
        }

        // Must follow the loop so the decoder finishes the structure before the object is built.
        composite.endStructure(descriptor)
        // The keys s_id and delivery_tag land in storeId and storeTag.
        return RecommendedItem(
            seen1 = mask,
            id = id,
            storeId = storeId,
            imageUrl = imageUrl,
            name = name,
            price = price,
            basePrice = basePrice,
            currency = currency,
            cta = cta,
            amount = amount,
            baseAmount = baseAmount,
            batchSize = batchSize,
            sizeLimitMessage = sizeLimitMessage,
            storeTag = deliveryTag
        )
    }

    /**
     * Writes required elements unconditionally and optional ones only when
     * shouldEncodeElementDefault says the format wants defaults, or when the value differs from
     * the one compared: an empty string for id and null for the rest.
     */
    override fun serialize(encoder: Encoder, value: RecommendedItem) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Example: with id equal to the empty string and a format that does not encode defaults,
        // the id key is left out of the output.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            composite.encodeStringElement(descriptor, 0, value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.storeId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.storeId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.imageUrl)
        }
        // name, price and amount are written with no check, matching their required status in the
        // descriptor.
        composite.encodeStringElement(descriptor, 3, value.name)
        composite.encodeStringElement(descriptor, 4, value.price)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.basePrice != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.basePrice)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.currency != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.currency)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.cta != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, CtaComponentSerializer, value.cta)
        }
        composite.encodeDoubleElement(descriptor, 8, value.amount)
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.baseAmount != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, DoubleSerializer, value.baseAmount)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.batchSize != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.batchSize)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.sizeLimitMessage != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.sizeLimitMessage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.storeTag != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, StoreTagDataSerializer, value.storeTag)
        }
        // Closes the structure opened by beginStructure; every begin needs this matching end.
        composite.endStructure(descriptor)
    }
}

/*
 * Converts OrderDetailsData to and from four optional elements: an id string, a nullable divider,
 * nullable chips and a list of order strings. Divider and chips are handed to
 * DividerDataSerializer and to OrderChipsData's own serializer. The orders list serializer is
 * taken lazily from slot 3 of OrderDetailsData's companion array. Decoding keeps null or empty
 * values for absent keys, and encoding omits those values unless defaults are requested.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package live.model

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
object OrderDetailsDataSerializer : GeneratedSerializer<OrderDetailsData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.live.model.OrderDetailsData", this, 4).apply {
        addElement("id", isOptional = true)
        addElement("divider", isOptional = true)
        addElement("chips", isOptional = true)
        addElement("orders", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val t = OrderDetailsData.lazyChildSerializers
        // The two object elements are wrapped with .nullable so that their element serializers
        // accept an explicit null as well as an object.
        return arrayOf(String.serializer(), DividerDataSerializer.nullable, OrderChipsData.serializer().nullable, t[3]!!.value)
    }

    override fun deserialize(decoder: Decoder): OrderDetailsData {
        val dec = decoder.beginStructure(descriptor)
        val t = OrderDetailsData.lazyChildSerializers
        var id = ""
        var divider: DividerData? = null
        var chips: OrderChipsData? = null
        var orders: List<String> = emptyList()
        // An explicit null for divider or chips decodes to null through
        // decodeNullableSerializableElement rather than failing. Indices outside 0 to 3, other
        // than -1, throw UnknownFieldException.
        loop@ while (true) { when (val i = dec.decodeElementIndex(descriptor)) {
            -1 -> break@loop
            0 -> id = dec.decodeStringElement(descriptor, 0)
            1 -> divider = dec.decodeNullableSerializableElement(descriptor, 1, DividerDataSerializer, divider)
            2 -> chips = dec.decodeNullableSerializableElement(descriptor, 2, OrderChipsData.serializer(), chips)
            3 -> orders = dec.decodeSerializableElement(descriptor, 3, t[3]!!.value as DeserializationStrategy<List<String>>, orders)
            else -> throw UnknownFieldException(i)
        } }
        dec.endStructure(descriptor)
        return OrderDetailsData(id, divider, chips, orders)
    }

    override fun serialize(encoder: Encoder, value: OrderDetailsData) {
        val enc = encoder.beginStructure(descriptor)
        val t = OrderDetailsData.lazyChildSerializers
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.id != "") enc.encodeStringElement(descriptor, 0, value.id)
        // A null divider or chips is skipped unless defaults are requested, and in that case the
        // nullable encode call writes the null itself.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.divider != null) enc.encodeNullableSerializableElement(descriptor, 1, DividerDataSerializer, value.divider)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.chips != null) enc.encodeNullableSerializableElement(descriptor, 2, OrderChipsData.serializer(), value.chips)
        // orders is written only when non-empty or when defaults are forced, so a list holding
        // "o1" is written and an empty list is not.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.orders != emptyList<String>()) enc.encodeSerializableElement(descriptor, 3, t[3]!!.value as SerializationStrategy<List<String>>, value.orders)
        enc.endStructure(descriptor)
    }
}

/*
 * Converts CartBillDetails to and from a structured format through kotlinx.serialization's
 * internal GeneratedSerializer API, which the file-level suppression and opt-in make reachable.
 * The descriptor fixes five element names in index order. deserialize reads elements by index into
 * locals and sets one readMask bit per index, while serialize writes them back in that same order.
 * The list element's serializer comes from slot 1 of CartBillDetails.serializers, so that array
 * and the descriptor indices must stay aligned.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CartBillDetailsSerializer : GeneratedSerializer<CartBillDetails> {
    override val descriptor: SerialDescriptor =
        run {
            // The third argument is the element count, and each addElement boolean marks the
            // element optional, so only savings_text may be absent.
            val pd = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartBillDetails", this, 5)
            pd.addElement("title", false)
            pd.addElement("line_items", false)
            pd.addElement("total_label", false)
            pd.addElement("total_amount", false)
            pd.addElement("savings_text", true)
            pd
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match descriptor indices; savings_text uses the nullable String serializer so
        // a null value is accepted.
        return arrayOf(StringSerializer, CartBillDetails.serializers[1].value as KSerializer<*>, StringSerializer, StringSerializer, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): CartBillDetails {
        val dec = decoder.beginStructure(descriptor)
        val serializers = CartBillDetails.serializers
        // The loop ends when decodeElementIndex returns -1, meaning no elements remain; elements
        // are handled in whatever order the input gives them.
        var reading = 1
        var title: String? = null
        var lineItems: List<CartBillLineItem>? = null
        var totalLabel: String? = null
        var totalAmount: String? = null
        var savingsText: String? = null
        // Bit values follow indices: title 1, line_items 2, total_label 4, total_amount 8,
        // savings_text 16.
        var readMask = 0

        while (reading != 0) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -1 -> reading = 0
                0 -> { title = dec.decodeStringElement(descriptor, 0); readMask = readMask or 1 }
                1 -> { lineItems = dec.decodeSerializableElement(descriptor, 1, serializers[1].value as DeserializationStrategy<List<CartBillLineItem>>, lineItems); readMask = readMask or 2 }
                2 -> { totalLabel = dec.decodeStringElement(descriptor, 2); readMask = readMask or 4 }
                3 -> { totalAmount = dec.decodeStringElement(descriptor, 3); readMask = readMask or 8 }
                4 -> { savingsText = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, savingsText); readMask = readMask or 16 }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The four required fields are checked against readMask before the CartBillDetails constructor is called.
        if ((readMask and 15) != 15) throwMissingFieldException(readMask, 15, descriptor)
        // Example: title, line_items and total_label present but total_amount absent gives
        // readMask 7, and 7 and 15 is 7, so the check throws before these non-null assertions;
        // savings_text only adds bit 16, which the mask test ignores.
        return CartBillDetails(title!!, lineItems!!, totalLabel!!, totalAmount!!, savingsText)
    }

    override fun serialize(encoder: Encoder, value: CartBillDetails) {
        val enc = encoder.beginStructure(descriptor)
        val serializers = CartBillDetails.serializers
        enc.encodeStringElement(descriptor, 0, value.title)
        enc.encodeSerializableElement(descriptor, 1, serializers[1].value as SerializationStrategy<List<CartBillLineItem>>, value.lineItems)
        enc.encodeStringElement(descriptor, 2, value.totalLabel)
        enc.encodeStringElement(descriptor, 3, value.totalAmount)
        // savings_text is written only when non-null or when the encoder asks for default values,
        // so a null is normally left out.
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.savingsText != null) enc.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.savingsText)
        enc.endStructure(descriptor)
    }
}

/*
 * Converts CartDiscountNudge to and from kotlinx.serialization formats with four string elements,
 * of which only icon_url is optional and nullable. Decoding gathers each element as the decoder
 * reports its index, tracks presence in a bitmask, and after endStructure rejects input lacking
 * any of the three required strings. Encoding writes the required strings unconditionally and
 * icon_url only when it is non-null or the format encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartDiscountNudgeSerializer : GeneratedSerializer<CartDiscountNudge> {
    final override val descriptor: SerialDescriptor
    init {
        val e = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartDiscountNudge", this, 4)
        e.addElement("icon_url", true)
        e.addElement("text", false)
        e.addElement("action_text", false)
        e.addElement("action_type", false)
        descriptor = e
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer(), String.serializer(), String.serializer())
    }
    override fun deserialize(d: Decoder): CartDiscountNudge {
        val b = d.beginStructure(descriptor)
        var next = true
        var req = 0
        var res0: String? = null
        var res1: String? = null
        var res2: String? = null
        var res3: String? = null
        while(next){
            when(val idx = b.decodeElementIndex(descriptor)) {
                 -1 -> next = false
                 // The earlier res0 is handed over as the previous value, and bit 1 is set even
                 // when the decoded value is null, though that bit is not in the required mask.
                 0 -> { res0 = b.decodeNullableSerializableElement(descriptor, 0, String.serializer(), res0); req = req or 1 }
                 1 -> { res1 = b.decodeStringElement(descriptor, 1); req = req or 2 }
                 2 -> { res2 = b.decodeStringElement(descriptor, 2); req = req or 4 }
                 3 -> { res3 = b.decodeStringElement(descriptor, 3); req = req or 8 }
                 else -> throw UnknownFieldException(idx)
            }
        }
        b.endStructure(descriptor)
        // text, action_text and action_type are required
        if (14 != (req and 14)) throwMissingFieldException(req, 14, descriptor)
        return CartDiscountNudge(res0, res1!!, res2!!, res3!!)
    }
    override fun serialize(e: Encoder, v: CartDiscountNudge) {
        val b = e.beginStructure(descriptor)
        // A null icon_url is left out unless the format requests defaults, which still decodes
        // because the descriptor marks that element optional.
        if (b.shouldEncodeElementDefault(descriptor, 0) || v.iconUrl != null) b.encodeNullableSerializableElement(descriptor, 0, String.serializer(), v.iconUrl)
        b.encodeStringElement(descriptor, 1, v.text)
        b.encodeStringElement(descriptor, 2, v.actionText)
        b.encodeStringElement(descriptor, 3, v.actionType)
        b.endStructure(descriptor)
    }
}

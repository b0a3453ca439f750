/*
 * Converts CartDeliveryBanner to and from any kotlinx.serialization format using a four-element
 * descriptor. Decoding loops over the element indexes the decoder reports, stores each value in a
 * local and records which elements arrived in a bitmask; required elements are checked only after
 * the structure ends. Encoding writes elements in descriptor order and drops a null icon_url
 * unless the format asks for defaults. The background_gradient list serializer comes from
 * CartDeliveryBanner.serializers, so the two files must agree on index 2.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartDeliveryBannerSerializer : GeneratedSerializer<CartDeliveryBanner> {
    final override val descriptor: SerialDescriptor
    init {
        // The serial name differs from the Kotlin package; formats that record type names see this
        // string, and the element order here fixes the indexes used below.
        val e = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartDeliveryBanner", this, 4)
        e.addElement("icon_url", true)
        e.addElement("text", false)
        e.addElement("background_gradient", false)
        e.addElement("border_color", false)
        descriptor = e
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val r = CartDeliveryBanner.serializers
        return arrayOf(String.serializer().nullable, String.serializer(), r[2]!!.value, String.serializer())
    }
    override fun deserialize(d: Decoder): CartDeliveryBanner {
        val b = d.beginStructure(descriptor)
        val r = CartDeliveryBanner.serializers
        var next = true
        var req = 0
        var res0: String? = null
        var res1: String? = null
        var res2: List<CartFooterGradient>? = null
        var res3: String? = null
        while(next){
            // Elements may come in any order; -1 signals the end of the object and any other
            // unlisted index is rejected.
            when(val idx = b.decodeElementIndex(descriptor)) {
                 -1 -> next = false
                 0 -> { res0 = b.decodeNullableSerializableElement(descriptor, 0, String.serializer(), res0); req = req or 1 }
                 1 -> { res1 = b.decodeStringElement(descriptor, 1); req = req or 2 }
                 2 -> { res2 = b.decodeSerializableElement(descriptor, 2, r[2]!!.value as DeserializationStrategy<*>, res2) as List<CartFooterGradient>; req = req or 4 }
                 3 -> { res3 = b.decodeStringElement(descriptor, 3); req = req or 8 }
                 else -> throw UnknownFieldException(idx)
            }
        }
        b.endStructure(descriptor)
        // text, background_gradient and border_color are required
        if (14 != (req and 14)) throwMissingFieldException(req, 14, descriptor)
        return CartDeliveryBanner(res0, res1!!, res2!!, res3!!)
    }
    override fun serialize(e: Encoder, v: CartDeliveryBanner) {
        val b = e.beginStructure(descriptor)
        val r = CartDeliveryBanner.serializers
        if (b.shouldEncodeElementDefault(descriptor, 0) || v.iconUrl != null) b.encodeNullableSerializableElement(descriptor, 0, String.serializer(), v.iconUrl)
        b.encodeStringElement(descriptor, 1, v.text)
        b.encodeSerializableElement(descriptor, 2, r[2]!!.value as SerializationStrategy<List<CartFooterGradient>>, v.backgroundGradient)
        b.encodeStringElement(descriptor, 3, v.borderColor)
        b.endStructure(descriptor)
    }
}

/*
 * Converts CartSection to and from kotlinx.serialization formats using five elements: two required
 * strings, an optional icon string, an optional CartDeliveryBanner and a required items list.
 * Decoding collects elements as they arrive, tracks their presence in a bitmask and fails after
 * endStructure if section_id, section_title or items is absent. Nested banners go through
 * CartDeliveryBannerSerializer, while the items list serializer comes from CartSection.serializers
 * at index 4. Encoding always writes the three required elements and writes the optional ones only
 * when non-null or when defaults are requested.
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
object CartSectionSerializer : GeneratedSerializer<CartSection> {
    final override val descriptor: SerialDescriptor
    init {
        val e = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartSection", this, 5)
        e.addElement("section_id", false)
        e.addElement("section_title", false)
        e.addElement("section_icon", true)
        e.addElement("delivery_charge_banner", true)
        e.addElement("items", false)
        descriptor = e
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val r = CartSection.serializers
        // Entries follow descriptor order; the nullable wrappers on indexes 2 and 3 let those
        // elements carry an explicit null.
        return arrayOf(String.serializer(), String.serializer(), String.serializer().nullable, CartDeliveryBannerSerializer.nullable, r[4]!!.value)
    }
    override fun deserialize(d: Decoder): CartSection {
        val b = d.beginStructure(descriptor)
        val r = CartSection.serializers
        var next = true
        var req = 0
        var res0: String? = null
        var res1: String? = null
        var res2: String? = null
        var res3: CartDeliveryBanner? = null
        var res4: List<Widget2>? = null
        while(next){
            when(val idx = b.decodeElementIndex(descriptor)) {
                 -1 -> next = false
                 0 -> { res0 = b.decodeStringElement(descriptor, 0); req = req or 1 }
                 1 -> { res1 = b.decodeStringElement(descriptor, 1); req = req or 2 }
                 2 -> { res2 = b.decodeNullableSerializableElement(descriptor, 2, String.serializer(), res2) as String?; req = req or 4 }
                 // A delivery banner inside a section is decoded with its own required-field
                 // check, so a malformed banner fails the whole section.
                 3 -> { res3 = b.decodeNullableSerializableElement(descriptor, 3, CartDeliveryBannerSerializer, res3) as CartDeliveryBanner?; req = req or 8 }
                 4 -> { res4 = b.decodeSerializableElement(descriptor, 4, r[4]!!.value as DeserializationStrategy<*>, res4) as List<Widget2>; req = req or 16 }
                 else -> throw UnknownFieldException(idx)
            }
        }
        b.endStructure(descriptor)
        // section_id, section_title and items are required
        if (19 != (req and 19)) throwMissingFieldException(req, 19, descriptor)
        return CartSection(res0!!, res1!!, res2, res3, res4!!)
    }
    override fun serialize(e: Encoder, v: CartSection) {
        val b = e.beginStructure(descriptor)
        val r = CartSection.serializers
        b.encodeStringElement(descriptor, 0, v.sectionId)
        b.encodeStringElement(descriptor, 1, v.sectionTitle)
        if (b.shouldEncodeElementDefault(descriptor, 2) || v.sectionIcon != null) b.encodeNullableSerializableElement(descriptor, 2, String.serializer(), v.sectionIcon)
        if (b.shouldEncodeElementDefault(descriptor, 3) || v.deliveryChargeBanner != null) b.encodeNullableSerializableElement(descriptor, 3, CartDeliveryBannerSerializer, v.deliveryChargeBanner)
        // items is always written, even when empty, since the descriptor gives it no default.
        b.encodeSerializableElement(descriptor, 4, r[4]!!.value as SerializationStrategy<List<Widget2>>, v.items)
        b.endStructure(descriptor)
    }
}

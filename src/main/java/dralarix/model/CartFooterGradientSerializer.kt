/*
 * Converts CartFooterGradient to and from kotlinx.serialization formats, where both type and color
 * are optional. Decoding records each element it sees in a bitmask and, after the structure
 * closes, substitutes the constructor defaults for missing ones instead of failing. Encoding skips
 * any element equal to its default unless the format asks for defaults, so an empty gradient may
 * be written as an empty object.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartFooterGradientSerializer : GeneratedSerializer<CartFooterGradient> {
    final override val descriptor: SerialDescriptor
    init {
        val e = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartFooterGradient", this, 2)
        e.addElement("type", true)
        e.addElement("color", true)
        descriptor = e
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val r = CartFooterGradient.serializers
        // r[1] is the lazily built list serializer from CartFooterGradient.serializers; index 1
        // must hold it or the !! throws.
        return arrayOf(String.serializer(), r[1]!!.value)
    }
    override fun deserialize(d: Decoder): CartFooterGradient {
        val b = d.beginStructure(descriptor)
        val r = CartFooterGradient.serializers
        var next = true
        var req = 0
        var res0: String? = null
        var res1: List<CartFooterColor>? = null
        while(next){
            when(val idx = b.decodeElementIndex(descriptor)) {
                 -1 -> next = false
                 0 -> { res0 = b.decodeStringElement(descriptor, 0); req = req or 1 }
                 1 -> { res1 = b.decodeSerializableElement(descriptor, 1, r[1]!!.value as DeserializationStrategy<*>, res1) as List<CartFooterColor>; req = req or 2 }
                 else -> throw UnknownFieldException(idx)
            }
        }
        b.endStructure(descriptor)
        var gradient: CartFooterGradient? = null
        // Each bit chooses between decoded value and default: with only color present req is 2, so
        // type becomes an empty string and color keeps the decoded list.
        gradient = CartFooterGradient(if ((req and 1) == 0) "" else res0!!, if ((req and 2) == 0) emptyList() else res1!!)
        return gradient!!
    }
    override fun serialize(e: Encoder, v: CartFooterGradient) {
        val b = e.beginStructure(descriptor)
        val r = CartFooterGradient.serializers
        if (b.shouldEncodeElementDefault(descriptor, 0) || v.type != "") b.encodeStringElement(descriptor, 0, v.type)
        // The comparison with emptyList uses list equality, so any empty list, not only the
        // default instance, is omitted.
        if (b.shouldEncodeElementDefault(descriptor, 1) || v.color != emptyList<CartFooterColor>()) b.encodeSerializableElement(descriptor, 1, r[1]!!.value as SerializationStrategy<List<CartFooterColor>>, v.color)
        b.endStructure(descriptor)
    }
}

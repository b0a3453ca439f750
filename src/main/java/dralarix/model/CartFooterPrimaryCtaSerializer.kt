/*
 * Converts CartFooterPrimaryCta to and from kotlinx.serialization formats, delegating each of its
 * six nullable elements to another serializer object: the three text slots use
 * CartFooterTextSerializer, fg_color uses CartFooterColorSerializer, bg_color uses
 * CartFooterGradientSerializer and border uses CartFooterBorderSerializer. Every element is marked
 * optional, so decoding never checks for missing fields and absent ones stay null. Encoding
 * mirrors that by omitting null elements unless the format encodes defaults. The order of
 * childSerializers, the descriptor elements, the decode branches and the constructor arguments
 * must all match.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartFooterPrimaryCtaSerializer : GeneratedSerializer<CartFooterPrimaryCta> {
    final override val descriptor: SerialDescriptor
    init {
        // Six elements are declared, matching the indexes 0 to 5 handled in deserialize and
        // serialize; adding a field requires updating all of them together.
        val e = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartFooterPrimaryCta", this, 6)
        e.addElement("title", true)
        e.addElement("subtitle", true)
        e.addElement("sub_text", true)
        e.addElement("fg_color", true)
        e.addElement("bg_color", true)
        e.addElement("border", true)
        descriptor = e
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CartFooterTextSerializer.nullable, CartFooterTextSerializer.nullable, CartFooterTextSerializer.nullable, CartFooterColorSerializer.nullable, CartFooterGradientSerializer.nullable, CartFooterBorderSerializer.nullable)
    }
    override fun deserialize(d: Decoder): CartFooterPrimaryCta {
        val b = d.beginStructure(descriptor)
        var next = true
        var req = 0
        var res0: CartFooterText? = null
        var res1: CartFooterText? = null
        var res2: CartFooterText? = null
        var res3: CartFooterColor? = null
        var res4: CartFooterGradient? = null
        var res5: CartFooterBorder? = null
        while(next){
            // Keys may arrive in any order; a repeated key overwrites the earlier local, with that
            // earlier value passed in as the previous value.
            when(val idx = b.decodeElementIndex(descriptor)) {
                 -1 -> next = false
                 0 -> { res0 = b.decodeNullableSerializableElement(descriptor, 0, CartFooterTextSerializer, res0) as CartFooterText?; req = req or 1 }
                 1 -> { res1 = b.decodeNullableSerializableElement(descriptor, 1, CartFooterTextSerializer, res1) as CartFooterText?; req = req or 2 }
                 2 -> { res2 = b.decodeNullableSerializableElement(descriptor, 2, CartFooterTextSerializer, res2) as CartFooterText?; req = req or 4 }
                 3 -> { res3 = b.decodeNullableSerializableElement(descriptor, 3, CartFooterColorSerializer, res3) as CartFooterColor?; req = req or 8 }
                 // bg_color decodes as a gradient rather than a single color, so input here must
                 // have the type and color shape that CartFooterGradientSerializer reads.
                 4 -> { res4 = b.decodeNullableSerializableElement(descriptor, 4, CartFooterGradientSerializer, res4) as CartFooterGradient?; req = req or 16 }
                 5 -> { res5 = b.decodeNullableSerializableElement(descriptor, 5, CartFooterBorderSerializer, res5) as CartFooterBorder?; req = req or 32 }
                 else -> throw UnknownFieldException(idx)
            }
        }
        b.endStructure(descriptor)
        // Arguments are passed positionally, so they rely on the constructor listing title,
        // subtitle, sub text, fg color, bg color and border in this order.
        return CartFooterPrimaryCta(res0, res1, res2, res3, res4, res5)
    }
    override fun serialize(e: Encoder, v: CartFooterPrimaryCta) {
        val b = e.beginStructure(descriptor)
        if (b.shouldEncodeElementDefault(descriptor, 0) || v.title != null) b.encodeNullableSerializableElement(descriptor, 0, CartFooterTextSerializer, v.title)
        if (b.shouldEncodeElementDefault(descriptor, 1) || v.subtitle != null) b.encodeNullableSerializableElement(descriptor, 1, CartFooterTextSerializer, v.subtitle)
        if (b.shouldEncodeElementDefault(descriptor, 2) || v.subText != null) b.encodeNullableSerializableElement(descriptor, 2, CartFooterTextSerializer, v.subText)
        if (b.shouldEncodeElementDefault(descriptor, 3) || v.fgColor != null) b.encodeNullableSerializableElement(descriptor, 3, CartFooterColorSerializer, v.fgColor)
        // A null field is skipped rather than written as null; for example, a CTA with only a
        // title encodes just that one element.
        if (b.shouldEncodeElementDefault(descriptor, 4) || v.bgColor != null) b.encodeNullableSerializableElement(descriptor, 4, CartFooterGradientSerializer, v.bgColor)
        if (b.shouldEncodeElementDefault(descriptor, 5) || v.border != null) b.encodeNullableSerializableElement(descriptor, 5, CartFooterBorderSerializer, v.border)
        b.endStructure(descriptor)
    }
}

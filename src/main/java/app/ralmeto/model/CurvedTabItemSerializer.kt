/*
 * Serializes CurvedTabItem by hand, with two optional elements: text and a nullable cta. The
 * descriptor lists the elements in index order, and childSerializers gives one serializer per
 * index. Both deserialize and serialize use those same indices, so all three must change together.
 * Decoding records in a bit set which keys appeared and falls back to an empty text when the text
 * key is absent.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.CtaComponent
import app.components.CtaComponentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object CurvedTabItemSerializer : GeneratedSerializer<CurvedTabItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.CurvedTabItem", this, 2)
            .apply {
                addElement("text", true)
                addElement("cta", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        CtaComponentSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): CurvedTabItem {
        val d = decoder.beginStructure(descriptor)
        var text: String? = null
        var cta: CtaComponent? = null
        // Bit 1 marks text as read and bit 2 marks cta, but only bit 1 is checked when the result
        // is built.
        var bits = 0
        var reading = true
        while (reading) {
            when (val idx = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> { text = d.decodeStringElement(descriptor, 0); bits = bits or 1 }
                // The current cta is passed as the old value, so a repeated cta key is decoded
                // with the earlier value available to CtaComponentSerializer.
                1 -> { cta = d.decodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, cta); bits = bits or 2 }
                else -> throw UnknownFieldException(idx)
            }
        }
        d.endStructure(descriptor)
        // text may still be null here; the default is substitute when bit 1 is unset.
        return CurvedTabItem(text = if (bits and 1 != 0 && text != null) text else "", cta = cta)
    }

    override fun serialize(encoder: Encoder, value: CurvedTabItem) {
        val e = encoder.beginStructure(descriptor)
        // Empty text is skipped unless the format asks for defaults. A tab with text "" therefore
        // writes no text key and decodes back to "" through the fallback above.
        if (e.shouldEncodeElementDefault(descriptor, 0) || value.text != "") e.encodeStringElement(descriptor, 0, value.text)
        if (e.shouldEncodeElementDefault(descriptor, 1) || value.cta != null) e.encodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, value.cta)
        e.endStructure(descriptor)
    }
}

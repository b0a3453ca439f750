/*
 * Converts LanvomexImportantButton to and from any kotlinx.serialization format by hand, in the
 * pattern plugin-made serializers use. The descriptor fixes two optional elements: title at index
 * 0 and cta at index 1. childSerializers, deserialize and serialize all index by that order.
 * Decoding fills the two locals as keys arrive and builds the button after endStructure. Encoding
 * writes only non-null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LanvomexImportantButtonSerializer : GeneratedSerializer<LanvomexImportantButton> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.LanvomexImportantButton", this, 2).apply {
        addElement("title", true)
        addElement("cta", true)
    }
    /**
     * The order must match the descriptor's indices. Both serializers are nullable, so a missing
     * or null field stays null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TitleComponentSerializer.nullable, CtaComponentSerializer.nullable)
    }
    override fun deserialize(decoder: Decoder): LanvomexImportantButton {
        val descriptor2: SerialDescriptor = descriptor
        val decode: CompositeDecoder = decoder.beginStructure(descriptor2)
        var title: TitleComponent? = null
        var cta: CtaComponent? = null
        while (true) {
            // -1 ends the loop. Any index outside 0..1 throws UnknownFieldException.
            val w: Int = decode.decodeElementIndex(descriptor2)
            if (w == -1) {
                break
            } else if (w == 0) {
                // The earlier value is passed as the previous one, so a repeated title key reaches
                // the decoder with what was already read.
                title = decode.decodeNullableSerializableElement(descriptor2, 0, TitleComponentSerializer, title)
            } else if (w == 1) {
                cta = decode.decodeNullableSerializableElement(descriptor2, 1, CtaComponentSerializer, cta)
            } else {
                throw UnknownFieldException(w)
            }
        }
        decode.endStructure(descriptor2)
        return LanvomexImportantButton(title, cta)
    }
    override fun serialize(encoder: Encoder, value: LanvomexImportantButton) {
        val descriptor2: SerialDescriptor = descriptor
        val encode: CompositeEncoder = encoder.beginStructure(descriptor2)
        val self: LanvomexImportantButton = value
        // With a format that skips defaults, a button with a title but a null cta writes only the
        // title key.
        if ((encode.shouldEncodeElementDefault(descriptor2, 0)) || self.title != null) {
            encode.encodeNullableSerializableElement(descriptor2, 0, TitleComponentSerializer, self.title)
        }
        if ((encode.shouldEncodeElementDefault(descriptor2, 1)) || self.cta != null) {
            encode.encodeNullableSerializableElement(descriptor2, 1, CtaComponentSerializer, self.cta)
        }
        encode.endStructure(descriptor2)
    }
}

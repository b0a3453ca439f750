/*
 * Reads and writes a PanelButtonPayload as five optional, nullable elements: title, cta, bg_color,
 * icon_color and share_card. Element indices come from the descriptor's addElement order and are
 * reused by childSerializers, deserialize and serialize, so adding or reordering an element means
 * updating all four places. deserialize walks the indices the decoder reports, fills one local per
 * element and passes a bit mask of the elements seen to the payload constructor. serialize skips
 * null elements unless the encoder asks for defaults. The share_card element is handled by
 * TimingsShareCardPayloadSerializer.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponent
import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.TitleComponent
import app.components.TitleComponentSerializer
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
object PanelButtonPayloadSerializer : GeneratedSerializer<PanelButtonPayload> {
    /**
     * The count 5 must equal the number of addElement calls below; each element is marked
     * optional, so any key may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.PanelButtonPayload", this, 5).apply {
        addElement("title", true)
        addElement("cta", true)
        addElement("bg_color", true)
        addElement("icon_color", true)
        addElement("share_card", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val titleSerializer = TitleComponentSerializer.nullable
        val ctaSerializer = CtaComponentSerializer.nullable
        val colorComponentSerializer = ColorComponentSerializer
        // Both color elements use the ColorComponent serializer, each wrapped to accept null, at
        // indices 2 and 3, which match bg_color and icon_color.
        return arrayOf(
            titleSerializer,
            ctaSerializer,
            colorComponentSerializer.nullable,
            colorComponentSerializer.nullable,
            TimingsShareCardPayloadSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PanelButtonPayload {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask = 0
        var title: TitleComponent? = null
        var cta: CtaComponent? = null
        var bgColor: ColorComponent? = null
        var iconColor: ColorComponent? = null
        var shareCard: TimingsShareCardPayload? = null
        var decodeElementIndex = true
        while (decodeElementIndex) {
            // Indices come in the order the decoder finds the keys, so the chain below is tested
            // once for each key, whatever its position in the input.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != -1) {
                // The nested checks pick the branch for indices 0 through 4; any other index that
                // is not -1 throws UnknownFieldException.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    throw UnknownFieldException(index)
                                } else {
                                    shareCard = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TimingsShareCardPayloadSerializer, shareCard)
                                    // Each element sets its own bit: 1 title, 2 cta, 4 bg_color, 8
                                    // icon_color, 16 share_card; input with only title and
                                    // bg_color gives 1 | 4 = 5.
                                    bitMask = bitMask or 16
                                }
                            } else {
                                iconColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, iconColor)
                                bitMask = bitMask or 8
                            }
                        } else {
                            bgColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, bgColor)
                            bitMask = bitMask or 4
                        }
                    } else {
                        cta = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, cta)
                        bitMask = bitMask or 2
                    }
                } else {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                    bitMask = bitMask or 1
                }
            } else {
                decodeElementIndex = false
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Elements that were never read are passed as null; the mask is the only record of which
        // elements were actually present in the input.
        return PanelButtonPayload(bitMask, title, cta, bgColor, iconColor, shareCard)
    }

    override fun serialize(encoder: Encoder, value: PanelButtonPayload) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null title is written only when the encoder asks for defaults, and then it goes out as
        // an explicit null; the four elements below follow the same rule.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.cta != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, value.cta)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.bgColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.bgColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.iconColor != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.iconColor)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.shareCard != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, TimingsShareCardPayloadSerializer, value.shareCard)
        }
        compositeEncoder.endStructure(descriptor)
    }
}

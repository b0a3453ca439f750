/*
 * Reads and writes L2PujaInclusionNotePayload in the shape of a plugin-generated serializer, with
 * three optional fields, text, icon and bg_color, each handled by its component serializer. The
 * file-level suppression and the opt-in give access to the internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor types. Decoding fills locals in whatever order the decoder
 * reports indices, and encoding writes each field in index order.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object L2PujaInclusionNoteSerializer : GeneratedSerializer<L2PujaInclusionNotePayload> {
    /**
     * Indices 0 to 2 follow this addElement order and must match childSerializers and both branch
     * lists; the true flag marks each element optional, so a missing key leaves its field null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.L2PujaInclusionNotePayload", this, 3).apply {
                addElement("text", true)
                addElement("icon", true)
                addElement("bg_color", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                TitleComponentSerializer.nullable,
                MediaComponentSerializer.nullable,
                ColorComponentSerializer.nullable,
            )

    override fun deserialize(decoder: Decoder): L2PujaInclusionNotePayload {
        val composite = decoder.beginStructure(descriptor)
        var text: TitleComponent? = null
        var icon: MediaComponent? = null
        var bgColor: ColorComponent? = null
        var done = false

        while (!done) {
            // The loop runs until DECODE_DONE, and any index outside 0 to 2 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                                    CompositeDecoder.DECODE_DONE -> done = true
                                    0 -> text = composite.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, text)
                1 -> icon = composite.decodeNullableSerializableElement(descriptor, 1, MediaComponentSerializer, icon)
                2 -> bgColor = composite.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, bgColor)
                else -> throw UnknownFieldException(index)
            }
        }
        // This call must run after the loop, so the decoder leaves this structure before the
        // caller continues.
        composite.endStructure(descriptor)
        return L2PujaInclusionNotePayload(text = text, icon = icon, bgColor = bgColor)
    }

    override fun serialize(encoder: Encoder, value: L2PujaInclusionNotePayload) {
        val composite = encoder.beginStructure(descriptor)
        // A null field is written only when the format asks for defaults, such as Json with
        // encodeDefaults; otherwise it is omitted, and decoding the omitted key gives null again.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != null) composite.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.text)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.icon != null) composite.encodeNullableSerializableElement(descriptor, 1, MediaComponentSerializer, value.icon)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.bgColor != null) composite.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.bgColor)
        composite.endStructure(descriptor)
    }
}

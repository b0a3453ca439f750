/*
 * Converts an InfoBoxPayload to and from a structured format as five optional elements addressed
 * by index. The descriptor, childSerializers, the decode branches and the encode blocks must all
 * list title, description, bg_color, border and inset in the same order, indices 0 to 4. Decoding
 * starts each field at null and fills only the keys that are present. Encoding leaves out a null
 * field unless the format asks for defaults, so absent and null round-trip to the same value.
 */
package puja.payload

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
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

object InfoBoxPayloadSerializer : GeneratedSerializer<InfoBoxPayload> {
        /**
         * Each element is marked optional, so a missing key is allowed and its field stays null.
         * Adding an element means raising the count of 5 and adding matching branches below.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.puja.model.l2.InfoBoxPayload", this, 5).apply {
            addElement("title", true)
            addElement("description", true)
            addElement("bg_color", true)
            addElement("border", true)
            addElement("inset", true)
        }

        /**
         * Each entry is the nullable serializer for the element at the same index. Keep them in
         * step with the decode and encode calls.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(
                TitleComponentSerializer.nullable,
                TextBoxPayloadSerializer.nullable,
                ColorComponentSerializer.nullable,
                BorderComponentSerializer.nullable,
                InsetsComponentSerializer.nullable,
            )

        override fun deserialize(decoder: Decoder): InfoBoxPayload {
            val dec = decoder.beginStructure(descriptor)
            var title: TitleComponent? = null
            var description: TextBoxPayload? = null
            var bgColor: ColorComponent? = null
            var border: BorderComponent? = null
            var inset: Inset? = null
            var loop = true
            // The loop reads keys in whatever order the input gives them and stops when the
            // decoder returns DECODE_DONE.
            while (loop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    // The current value is passed as the old value, so a key that appears twice is
                    // decoded with the earlier result available. Each branch writes its own field.
                    0 -> title = dec.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, title)
                    1 -> description = dec.decodeNullableSerializableElement(descriptor, 1, TextBoxPayloadSerializer, description)
                    2 -> bgColor = dec.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, bgColor)
                    3 -> border = dec.decodeNullableSerializableElement(descriptor, 3, BorderComponentSerializer, border)
                    4 -> inset = dec.decodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, inset)
                    else -> throw UnknownFieldException(i)
                }
            }
            dec.endStructure(descriptor)
            // The arguments are positional and must follow the constructor's parameter order.
            return InfoBoxPayload(title, description, bgColor, border, inset)
        }

        override fun serialize(encoder: Encoder, value: InfoBoxPayload) {
            val enc = encoder.beginStructure(descriptor)
            // The element is written when the field is non-null or when the format encodes
            // defaults. With the default Json settings, a null title leaves no "title" key at all.
            if (enc.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
                enc.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
            }
            if (enc.shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
                enc.encodeNullableSerializableElement(descriptor, 1, TextBoxPayloadSerializer, value.description)
            }
            if (enc.shouldEncodeElementDefault(descriptor, 2) || value.bgColor != null) {
                enc.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.bgColor)
            }
            if (enc.shouldEncodeElementDefault(descriptor, 3) || value.border != null) {
                enc.encodeNullableSerializableElement(descriptor, 3, BorderComponentSerializer, value.border)
            }
            if (enc.shouldEncodeElementDefault(descriptor, 4) || value.inset != null) {
                enc.encodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, value.inset)
            }
            enc.endStructure(descriptor)
        }
    }

/*
 * Turns a ShareButtonPayload into a four-element structure of title, cta, bg_color and
 * border_color and back, each element nullable. serialize, deserialize and childSerializers all
 * index elements by the positions fixed in the descriptor, so changing the order in one place
 * needs the same change in all three.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.lanvomex.model

import app.components.ColorComponentSerializer
import app.components.CtaComponent
import app.components.CtaComponentSerializer
import app.components.ColorComponent
import app.components.TitleComponent
import app.components.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ShareButtonPayloadSerializer : GeneratedSerializer<ShareButtonPayload> {
    /**
     * Every element is flagged optional, so input may leave out any key and the matching field
     * stays null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.panchangv2.model.ShareButtonPayload", this, 4).apply {
        addElement("title", true)
        addElement("cta", true)
        addElement("bg_color", true)
        addElement("border_color", true)
    }
    override fun serialize(encoder: Encoder, value: ShareButtonPayload) {
        val output = encoder.beginStructure(descriptor)
        // Each element is written only when non-null or when the format asks for defaults; a
        // button with just a title and cta writes two keys.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.cta != null) {
            output.encodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, value.cta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.bgColor != null) {
            // Both colors share ColorComponentSerializer, so only indices 2 and 3 keep bg_color
            // and border_color apart.
            output.encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.bgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.borderColor != null) {
            output.encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.borderColor)
        }
        output.endStructure(descriptor)
    }
    /**
     * One serializer per element in descriptor order, each made nullable to match the nullable
     * fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TitleComponentSerializer.nullable,
        CtaComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        ColorComponentSerializer.nullable
    )
    override fun deserialize(decoder: Decoder): ShareButtonPayload {
        val input = decoder.beginStructure(descriptor)
        var bit0 = 0
        var local0: TitleComponent? = null
        var local1: CtaComponent? = null
        var local2: ColorComponent? = null
        var local3: ColorComponent? = null
        var index: Int
        // Reads elements in whatever order the input lists them until decodeElementIndex returns
        // -1; a repeated key is decoded again with the earlier value passed in.
        loop@ while (true) {
            index = input.decodeElementIndex(descriptor)
            // Indices outside 0..3 end decoding with UnknownFieldException.
            when (index) {
                -1 -> break@loop
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, TitleComponentSerializer, local0)
                    bit0 = bit0 or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, CtaComponentSerializer, local1)
                    bit0 = bit0 or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, local2)
                    bit0 = bit0 or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, local3)
                    bit0 = bit0 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Constructor arguments go by position, matching indices 0 to 3; fields never seen stay
        // null.
        return ShareButtonPayload(local0, local1, local2, local3)
    }
}

/*
 * Reads and writes RatingItemPayload the way the serialization plugin would. A six-element
 * descriptor ("icon", "title", "subtitle", "bg_color", "border", "height") is paired by position
 * with the nullable child serializers. deserialize runs a decode loop that fills one local per
 * index and then calls the constructor, while serialize writes each non-null property in the same
 * index order. The descriptor indices, childSerializers, the when branches and the encode calls
 * all have to stay aligned. Adding an element means changing elementsCount, adding a serializer
 * entry, adding a decode branch and adding an encode call together.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RatingItemPayloadSerializer : GeneratedSerializer<RatingItemPayload> {

    /**
     * elementsCount must equal the number of addElement calls. Every element is added as optional,
     * so a JSON object with none of these keys still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.puja.model.l2.RatingItemPayload",
            generatedSerializer = this,
            elementsCount = 6
        ).apply {
            addElement("icon", true)
            addElement("title", true)
            addElement("subtitle", true)
            addElement("bg_color", true)
            addElement("border", true)
            addElement("height", true)
        }

    /**
     * title and subtitle share TitleComponentSerializer, so only the index separates them. height
     * is the only primitive here and is wrapped as a nullable Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        TitleComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
        BorderComponentSerializer.nullable,
        Int.serializer().nullable,
    )

    /**
     * All six locals start as null, so an element that never appears in the input reaches the
     * constructor as null.
     */
    override fun deserialize(decoder: Decoder): RatingItemPayload {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        // index is assigned on every pass of the loop before it is read, so it needs no initial
        // value.
        var index: Int
        var seenItems = 0
        var field0: MediaComponent? = null
        var field1: TitleComponent? = null
        var field2: TitleComponent? = null
        var field3: ColorComponent? = null
        var field4: BorderComponent? = null
        var field5: Int? = null

        while (true) {
            // Keys are matched by descriptor index rather than by their order in the input. An
            // index of 6 or more, or any negative value other than -1, ends decoding with
            // UnknownFieldException.
            index = composite.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break
                0 -> {
                    field0 = composite.decodeNullableSerializableElement(serialDesc, 0, MediaComponentSerializer, field0)
                    // The bits run icon 1, title 2, subtitle 4, bg_color 8, border 16 and height
                    // 32. For example, input with only "title" and "height" leaves seenItems at
                    // 34.
                    seenItems = seenItems or 1
                }
                1 -> {
                    field1 = composite.decodeNullableSerializableElement(serialDesc, 1, TitleComponentSerializer, field1)
                    seenItems = seenItems or 2
                }
                2 -> {
                    field2 = composite.decodeNullableSerializableElement(serialDesc, 2, TitleComponentSerializer, field2)
                    seenItems = seenItems or 4
                }
                3 -> {
                    field3 = composite.decodeNullableSerializableElement(serialDesc, 3, ColorComponentSerializer, field3)
                    seenItems = seenItems or 8
                }
                4 -> {
                    field4 = composite.decodeNullableSerializableElement(serialDesc, 4, BorderComponentSerializer, field4)
                    seenItems = seenItems or 16
                }
                5 -> {
                    // Int.serializer() reads a JSON number here; an explicit null in the input
                    // leaves field5 null.
                    field5 = composite.decodeNullableSerializableElement(serialDesc, 5, Int.serializer(), field5)
                    seenItems = seenItems or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must come after the loop so the decoder finishes the object before the
        // payload is built.
        composite.endStructure(serialDesc)
        // Absent elements stay null, which matches the constructor's null defaults.
        return RatingItemPayload(field0, field1, field2, field3, field4, field5)
    }

    /**
     * serialize writes elements in index order, whatever order the constructor uses.
     */
    override fun serialize(encoder: Encoder, value: RatingItemPayload) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)

        // A null property is written only when the format asks for defaults. Under default Json
        // settings, an item with just a title encodes as a single "title" key.
        if (composite.shouldEncodeElementDefault(serialDesc, 0) || value.icon != null) {
            composite.encodeNullableSerializableElement(serialDesc, 0, MediaComponentSerializer, value.icon)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 1) || value.title != null) {
            composite.encodeNullableSerializableElement(serialDesc, 1, TitleComponentSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 2) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(serialDesc, 2, TitleComponentSerializer, value.subtitle)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 3) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(serialDesc, 3, ColorComponentSerializer, value.bgColor)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 4) || value.border != null) {
            composite.encodeNullableSerializableElement(serialDesc, 4, BorderComponentSerializer, value.border)
        }
        // height follows the same rule, so a null height is omitted unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(serialDesc, 5) || value.height != null) {
            composite.encodeNullableSerializableElement(serialDesc, 5, Int.serializer(), value.height)
        }
        // Closes the structure opened by beginStructure after all six conditional writes.
        composite.endStructure(serialDesc)
    }
}

/*
 * Reads and writes NavButtonPayload in the same shape the serialization plugin produces. A
 * descriptor lists three optional elements, "type", "icon" and "fg_color", and childSerializers
 * pairs each of them with its serializer by position. deserialize fills locals by element index
 * and then builds the payload, while serialize writes each property back under the same index.
 * Those index positions must agree across the descriptor, childSerializers, deserialize and
 * serialize. The file-level suppression and opt-in give access to the library's internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package puja.payload

import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.IconComponent
import app.components2.IconComponentSerializer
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
object NavButtonPayloadSerializer : GeneratedSerializer<NavButtonPayload> {

    /**
     * The true passed to each addElement marks that element optional, so a missing key is not a
     * decoding error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.fennevia.features.puja.model.l2.NavButtonPayload",
            generatedSerializer = this,
            elementsCount = 3
        ).apply {
            addElement("type", true)
            addElement("icon", true)
            addElement("fg_color", true)
        }

    /**
     * Position follows descriptor index: 0 is a non-null String, 1 a nullable icon, 2 a nullable
     * color.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        IconComponentSerializer.nullable,
        ColorComponentSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): NavButtonPayload {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        var index = -1
        var seenItems = 0
        var field0: String? = null
        var field1: IconComponent? = null
        var field2: ColorComponent? = null

        while (true) {
            // decodeElementIndex yields the descriptor index of the next key read, or -1 once the
            // object ends; an index outside 0..2 is rejected with UnknownFieldException.
            index = composite.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> break
                0 -> {
                    field0 = composite.decodeStringElement(serialDesc, 0)
                    // Each bit records that an element was present (type 1, icon 2, fg_color 4);
                    // absent elements fall back to their defaults, e.g. seenItems 5
                    // means icon was absent.
                    seenItems = seenItems or 1
                }
                1 -> {
                    // The current value is handed in as the previous value, which the decoder may
                    // use if "icon" appears more than once.
                    field1 = composite.decodeNullableSerializableElement(serialDesc, 1, IconComponentSerializer, field1)
                    seenItems = seenItems or 2
                }
                2 -> {
                    field2 = composite.decodeNullableSerializableElement(serialDesc, 2, ColorComponentSerializer, field2)
                    seenItems = seenItems or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure is called only after the loop has reached -1, so the decoder has consumed
        // the whole object.
        composite.endStructure(serialDesc)
        // An absent "type" takes its default "" instead of staying null.
        return NavButtonPayload(field0 ?: "", field1, field2)
    }

    override fun serialize(encoder: Encoder, value: NavButtonPayload) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)

        // shouldEncodeElementDefault reports whether the format writes defaults; when it does not,
        // a value equal to its default is skipped. For example, NavButtonPayload("", null, null)
        // then encodes with no elements.
        if (composite.shouldEncodeElementDefault(serialDesc, 0) || value.type != "") {
            composite.encodeStringElement(serialDesc, 0, value.type)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 1) || value.icon != null) {
            composite.encodeNullableSerializableElement(serialDesc, 1, IconComponentSerializer, value.icon)
        }
        if (composite.shouldEncodeElementDefault(serialDesc, 2) || value.fgColor != null) {
            composite.encodeNullableSerializableElement(serialDesc, 2, ColorComponentSerializer, value.fgColor)
        }

        // Closes the structure that beginStructure opened; it is reached after all three
        // conditional writes.
        composite.endStructure(serialDesc)
    }
}

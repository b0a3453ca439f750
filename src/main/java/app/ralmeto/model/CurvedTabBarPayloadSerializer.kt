/*
 * Converts CurvedTabBarPayload to and from any kotlinx.serialization format as a structure of five
 * optional elements. The descriptor fixes each element's name and index, and childSerializers,
 * deserialize and serialize must all keep that same 0 to 4 order. Decoding accepts the elements in
 * any order and fills absent ones with defaults; encoding skips values equal to those defaults
 * unless the format asks for defaults. The list serializer for items is taken from slot 0 of
 * CurvedTabBarPayload.lazySerializers in all three methods.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ralmeto.model

import app.components.ColorComponentSerializer
import app.components.InsetsComponent
import app.components.InsetsComponentSerializer
import app.components.ColorComponent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CurvedTabBarPayloadSerializer : GeneratedSerializer<CurvedTabBarPayload> {
    /**
     * Element order sets the indices used below: items 0, bg_color 1, sel_color 2, unsel_color 3,
     * inset 4. Marking all five optional lets input omit any of them without a missing-field
     * error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.ralmeto.model.CurvedTabBarPayload", this, 5).apply {
            addElement("items", isOptional = true)
            addElement("bg_color", isOptional = true)
            addElement("sel_color", isOptional = true)
            addElement("unsel_color", isOptional = true)
            addElement("inset", isOptional = true)
        }

    /**
     * Reports one serializer per index in descriptor order; slot 0 is forced with !!, so a null
     * first entry in lazySerializers throws here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val f = CurvedTabBarPayload.lazySerializers
        return arrayOf(
            f[0]!!.value,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            ColorComponentSerializer.nullable,
            InsetsComponentSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CurvedTabBarPayload = decoder.decodeStructure(descriptor) { 
        val f = CurvedTabBarPayload.lazySerializers
        var items: List<CurvedTabItem>? = null
        var bgColor: ColorComponent? = null
        var selColor: ColorComponent? = null
        var unselColor: ColorComponent? = null
        var inset: InsetsComponent? = null

        run {
            loop@ while (true) {
                // decodeElementIndex gives the next present element's index, or -1 when the
                // structure ends; an index above 4 is rejected with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break@loop

                    // The list serializer is cast unchecked from lazySerializers, and the current
                    // items value is handed in as the previous value.
                    0 -> items = decodeSerializableElement(descriptor, 0, f[0]!!.value as KSerializer<List<CurvedTabItem>>, items)

                    1 -> bgColor = decodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, bgColor)

                    2 -> selColor = decodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, selColor)
                    3 -> unselColor = decodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, unselColor)

                    4 -> inset = decodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, inset)

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Absent items becomes an empty list rather than null, while the three colours and inset
        // stay null when absent.
        CurvedTabBarPayload(items ?: emptyList(), bgColor, selColor, unselColor, inset)
    }

    override fun serialize(encoder: Encoder, value: CurvedTabBarPayload) =
        encoder.encodeStructure(descriptor) {
            val f = CurvedTabBarPayload.lazySerializers
            // An element is written when the format demands defaults or the value differs from its
            // default, so with defaults off an empty items list is left out entirely.
            if (shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<CurvedTabItem>()) {
                encodeSerializableElement(descriptor, 0, f[0]!!.value as KSerializer<List<CurvedTabItem>>, value.items)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
                encodeNullableSerializableElement(descriptor, 1, ColorComponentSerializer, value.bgColor)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.selColor != null) {
                encodeNullableSerializableElement(descriptor, 2, ColorComponentSerializer, value.selColor)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.unselColor != null) {
                encodeNullableSerializableElement(descriptor, 3, ColorComponentSerializer, value.unselColor)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.inset != null) {
                encodeNullableSerializableElement(descriptor, 4, InsetsComponentSerializer, value.inset)
            }
        }
}

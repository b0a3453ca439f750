/*
 * Reads and writes MandirStreakTaskSection as a structure of four optional elements: title and
 * subtitle go through TextComponentSerializer, media through MediaComponentSerializer and theme
 * through MandirStreakThemeSerializer. Decoding starts every value at null and fills whichever
 * indices the decoder reports, in any order. It builds the section after the decoder signals
 * completion, so an element absent from the input stays null. Encoding writes an element only when
 * it is non-null or the encoder is set to encode defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package mandir.network.response

import app.components.MediaComponent
import app.components.MediaComponentSerializer
import app.navigation2.TextComponent
import app.navigation2.TextComponentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object MandirStreakTaskSectionSerializer : GeneratedSerializer<MandirStreakTaskSection> {
    /**
     * The order of the addElement calls fixes indices 0 to 3, which both the decode switch and the
     * encode calls use. Every element is marked optional, so none of them can trigger a
     * missing-field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.mandir.network.response.MandirStreakTaskSection", this, 4).apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("media", true)
        addElement("theme", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            TextComponentSerializer.nullable,
            TextComponentSerializer.nullable,
            MediaComponentSerializer.nullable,
            MandirStreakThemeSerializer.nullable,
        )
    }
    override fun deserialize(decoder: Decoder): MandirStreakTaskSection {
        val descriptor: SerialDescriptor = descriptor
        var result_0: TextComponent? = null
        var result_1: TextComponent? = null
        var result_2: MediaComponent? = null
        var result_3: MandirStreakTheme? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Example: input carrying only media and title reports index 2, then 0, then DECODE_DONE,
        // which leaves subtitle and theme null.
        loop@while (true) {
            val elemIdx: Int = composite.decodeElementIndex(descriptor)
            when (elemIdx) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The nullable variant accepts an explicit null in the input. It also passes in
                // the previous value, so a repeated key can build on the earlier result.
                0 -> result_0 = composite.decodeNullableSerializableElement(descriptor, elemIdx, TextComponentSerializer, result_0)
                1 -> result_1 = composite.decodeNullableSerializableElement(descriptor, elemIdx, TextComponentSerializer, result_1)
                2 -> result_2 = composite.decodeNullableSerializableElement(descriptor, elemIdx, MediaComponentSerializer, result_2)
                3 -> result_3 = composite.decodeNullableSerializableElement(descriptor, elemIdx, MandirStreakThemeSerializer, result_3)
                else -> throw SerializationException("Unknown element index $elemIdx")
            }
        }
        // The structure is closed before the object is constructed so the decoder finishes its
        // input for this section first.
        composite.endStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        return MandirStreakTaskSection(
            title = result_0,
            subtitle = result_1,
            media = result_2,
            theme = result_3
        )
    }
    override fun serialize(encoder: Encoder, value: MandirStreakTaskSection) {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // When the encoder is not set to encode defaults, a null title is left out entirely; any
        // non-null title is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, TextComponentSerializer, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, TextComponentSerializer, value.subtitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.media != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, MediaComponentSerializer, value.media)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.theme != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, MandirStreakThemeSerializer, value.theme)
        }
        composite.endStructure(descriptor)
    }
}

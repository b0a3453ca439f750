/*
 * Serializes ReelTextTheme by hand through the kotlinx GeneratedSerializer interface, using five
 * nullable elements in fixed index order: fg_color, style, max_lines, overflow and text. Decoding
 * loops over element indices reported by the decoder and stores each value in a local. The locals
 * are then passed positionally to the constructor. Encoding writes a field only when it is
 * non-null or the format asks for defaults. The index numbers must match across the descriptor,
 * childSerializers, the when branches and the encode calls.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.reels

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReelTextThemeSerializer : GeneratedSerializer<ReelTextTheme> {
    /**
     * Each element is marked optional, and no required-key check follows decoding, so every absent
     * key leaves its field null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelTextTheme", this, 5).apply {
            addElement("fg_color", true)
            addElement("style", true)
            addElement("max_lines", true)
            addElement("overflow", true)
            addElement("text", true)
        }

    /**
     * These are listed in element-index order. Index 2 is an Int serializer for max_lines, and the
     * rest are strings, each wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): ReelTextTheme {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var fgColor: String? = null
        var style: String? = null
        var maxLines: Int? = null
        var overflow: String? = null
        var text: String? = null

        // decodeElementIndex returns -1 once the structure is exhausted. Keys can come in any
        // order, and a repeated key replaces the earlier value.
        var continueInjection = true
        while (continueInjection) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                continueInjection = false
            } else {
                // Indices outside 0–4 throw UnknownFieldException.
                when (index) {
                    0 -> fgColor = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), fgColor)
                    1 -> style = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), style)
                    // max_lines goes through the Int serializer, so a value that the format cannot
                    // read as an integer fails here rather than being stored.
                    2 -> maxLines = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), maxLines)
                    3 -> overflow = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), overflow)
                    4 -> text = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), text)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The arguments must follow the constructor order fgColor, style, maxLines, overflow,
        // text.
        return ReelTextTheme(fgColor, style, maxLines, overflow, text)
    }

    override fun serialize(encoder: Encoder, value: ReelTextTheme) {
        val descriptor = this.descriptor
        // For example, with defaults omitted, ReelTextTheme(text = "Hi", maxLines = 2) writes only
        // max_lines and text, in index order.
        val composite = encoder.beginStructure(descriptor)
        // Null fields are written only when the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.fgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.fgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.style != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.style)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.maxLines != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.maxLines)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.overflow != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.overflow)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.text != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.text)
        }
        // The object is closed only after all five conditional writes.
        composite.endStructure(descriptor)
    }
}

/*
 * Converts ReelCollectionChipTheme to and from a six-element structure whose snake_case names map
 * onto the camelCase properties. The descriptor fixes each element's index, and childSerializers,
 * deserialize and serialize all address elements by those same indices, so they must change
 * together. Every element is optional and nullable, so absent input yields null. The suppression
 * and opt-ins permit use of the library's internal serializer types.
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReelCollectionChipThemeSerializer : GeneratedSerializer<ReelCollectionChipTheme> {
    /**
     * Index order here is the contract: label is 0 and border_radius is 5, matching the when
     * branches and encode calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.reels.domain.model.ReelCollectionChipTheme", this, 6).apply {
        addElement(name = "label", isOptional = true)
        addElement(name = "prefix_icon", isOptional = true)
        addElement(name = "suffix_icon", isOptional = true)
        addElement(name = "background_color", isOptional = true)
        addElement(name = "border_color", isOptional = true)
        addElement(name = "border_radius", isOptional = true)
    }
    /**
     * Same index order as the descriptor; label is handed to ReelTextTheme's own serializer, which
     * encodes the nested object by its rules.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ReelTextTheme.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): ReelCollectionChipTheme {
        val composite = decoder.beginStructure(descriptor)
        var label: ReelTextTheme? = null
        var prefs_icon: String? = null
        var suffix_icon: String? = null
        var background_color: String? = null
        var border_color: String? = null
        var border_radius: Int? = null

        // Elements may arrive in any order or not at all, so the loop keeps asking for the next
        // index until the decoder returns -1. For {"border_radius": 8} it sees 5, stores 8, then
        // -1, leaving the other five fields null.
        var field_flag = true
        while (field_flag) {
            // Any index other than 0 to 5 or -1 raises UnknownFieldException.
            when (val field = composite.decodeElementIndex(descriptor)) {
                // An explicit null in the input yields null, the same result as omitting the key.
                0 -> label = composite.decodeNullableSerializableElement(descriptor, 0, ReelTextTheme.serializer(), label)
                1 -> prefs_icon = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), prefs_icon)
                2 -> suffix_icon = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), suffix_icon)
                3 -> background_color = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), background_color)
                4 -> border_color = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), border_color)
                5 -> border_radius = composite.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), border_radius)
                -1 -> field_flag = false
                else -> throw UnknownFieldException(field)
            }
        }
        composite.endStructure(descriptor)
        // Arguments are positional and follow the constructor order; the local prefs_icon feeds
        // prefixIcon.
        return ReelCollectionChipTheme(label, prefs_icon, suffix_icon, background_color, border_color, border_radius)
    }

    override fun serialize(encoder: Encoder, value: ReelCollectionChipTheme) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)

        // Each element is written only if non-null or the format asks to encode defaults; under
        // Json's default settings a theme holding only borderRadius 8 becomes {"border_radius":8}.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.label != null) composite.encodeNullableSerializableElement(descriptor, 0, ReelTextTheme.serializer(), value.label)

        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.prefixIcon != null) composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.prefixIcon)

        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.suffixIcon != null) composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.suffixIcon)

        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.backgroundColor != null) composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.backgroundColor)

        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.borderColor != null) composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.borderColor)

        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.borderRadius != null) composite.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.borderRadius)

        composite.endStructure(descriptor)
    }
}

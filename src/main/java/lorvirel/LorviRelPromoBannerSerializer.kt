/*
 * Converts LorviRelPromoBanner to and from a six-element structure by hand, using the
 * serialization library's internal descriptor and serializer types, which the file-wide
 * suppression lets it reference. The descriptor fixes each element's name and index, and
 * childSerializers, deserialize and serialize all depend on that same index order, so changing or
 * reordering a field means editing all four places together. Decoding accepts elements in any
 * order, records which indices it has seen, and rejects input that has no title. Encoding always
 * writes the title and writes every other field only when it is non-null or the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package lorvirel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LorviRelPromoBannerSerializer : GeneratedSerializer<LorviRelPromoBanner> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.lorvirel.LorviRelPromoBanner", this, 6)
        .apply {
            // The title is the only element marked as not optional, which matches the
            // missing-field check after decoding.
            addElement("title", false)
            addElement("description", true)
            // Elements use snake_case keys, so "image_url" in the input becomes the imageUrl
            // constructor argument.
            addElement("image_url", true)
            addElement("badge_text", true)
            addElement("sub_text", true)
            addElement("visible_when", true)
        }

    /**
     * Entry n must be the serializer for descriptor index n: a non-null string at 0, then nullable
     * strings at 1 to 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): LorviRelPromoBanner {
        val serialDescriptor = descriptor
        var composite = decoder.beginStructure(serialDescriptor)
        var index: Int
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var badgeText: String? = null
        var subText: String? = null
        var visibleWhen: String? = null
        // A bitmask of the indices that were read, where index n sets bit 2^n; for example,
        // reading title and image_url gives 1 or 4 = 5.
        var seenFields = 0
        var keepReading = true
        while (keepReading) {
            // Returns -1 once the structure has no more elements; otherwise it gives the index of
            // the next element the input contains.
            index = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> keepReading = false
                0 -> {
                    title = composite.decodeStringElement(serialDescriptor, 0)
                    seenFields = seenFields or 1
                }

                1 -> {
                    description = composite.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), description)
                    seenFields = seenFields or 2
                }

                2 -> {
                    imageUrl = composite.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), imageUrl)
                    seenFields = seenFields or 4
                }

                3 -> {
                    badgeText = composite.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), badgeText)
                    seenFields = seenFields or 8
                }

                4 -> {
                    subText = composite.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), subText)
                    seenFields = seenFields or 16
                }

                5 -> {
                    visibleWhen = composite.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), visibleWhen)
                    seenFields = seenFields or 32
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        // Only the title is required.
        if ((seenFields and 1) == 0) {
            // For example, input holding only description gives seenFields = 2; bit 1 is clear, so
            // decoding fails here and names "title".
            throw MissingFieldException("title", serialDescriptor.serialName)
        }
        // The title cannot be null at this point, because bit 1 is set only right after a string
        // is decoded into it.
        return LorviRelPromoBanner(title!!, description, imageUrl, badgeText, subText, visibleWhen)
    }

    override fun serialize(encoder: Encoder, value: LorviRelPromoBanner) {
        val serialDescriptor = descriptor
        var composite = encoder.beginStructure(serialDescriptor)
        composite.encodeStringElement(serialDescriptor, 0, value.title)
        // A null description is omitted unless the encoder asks for defaults, and decoding reads
        // an omitted description back as null.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.description != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.description)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), value.imageUrl)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || value.badgeText != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), value.badgeText)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || value.subText != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.subText)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || value.visibleWhen != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.visibleWhen)
        }
        composite.endStructure(serialDescriptor)
        return
    }
}

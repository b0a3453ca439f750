/*
 * Converts CartPackageInfo to and from nine snake_case elements by index. title is the only
 * required element, the seven other strings are nullable with null defaults, and is_expanded is a
 * boolean that defaults to false. serialize always writes title and writes each other element only
 * when it differs from its default or the format asks for defaults. deserialize seeds the same
 * defaults, collects elements in any order into locals and a seen bitmask, then builds the object.
 * The default in each skip test must equal the starting value in deserialize, or an omitted
 * element would decode to a different value than was encoded.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package dralarix.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CartPackageInfoSerializer : GeneratedSerializer<CartPackageInfo> {
    /**
     * There are nine elements, at indices 0 to 8. title at index 2 is the only one marked
     * non-optional, which is why the required mask below is 0b100 rather than 0b1.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.dralarix.model.CartPackageInfo", this, 9).also {
            it.addElement("tag_icon", true)
            it.addElement("tag_text", true)
            it.addElement("title", false)
            it.addElement("package_name", true)
            it.addElement("price", true)
            it.addElement("subtitle", true)
            it.addElement("location_text", true)
            it.addElement("date_text", true)
            it.addElement("is_expanded", true)
        }

    /**
     * Entries are matched to descriptor elements by position: eight strings, all nullable except
     * title at index 2, then a non-null Boolean for is_expanded.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer()
    )

    override fun serialize(
        encoder: Encoder,
        value: CartPackageInfo
    ) {
        val desc = descriptor
        encoder.encodeStructure(desc) {
            // Each nullable string follows the same pattern: it is written when non-null, or
            // written as null when the format asks for defaults.
            if (shouldEncodeElementDefault(desc, 0) || value.tagIcon != null) encodeNullableSerializableElement(
                desc,
                0,
                String.serializer(),
                value.tagIcon
            )
            if (shouldEncodeElementDefault(desc, 1) || value.tagText != null) encodeNullableSerializableElement(
                desc,
                1,
                String.serializer(),
                value.tagText
            )
            // title is always written because it has no default and must be present for
            // deserialize to succeed.
            encodeStringElement(desc, 2, value.title)
            if (shouldEncodeElementDefault(desc, 3) || value.packageName != null) encodeNullableSerializableElement(
                desc,
                3,
                String.serializer(),
                value.packageName
            )
            if (shouldEncodeElementDefault(desc, 4) || value.price != null) encodeNullableSerializableElement(
                desc,
                4,
                String.serializer(),
                value.price
            )
            if (shouldEncodeElementDefault(desc, 5) || value.subtitle != null) encodeNullableSerializableElement(
                desc,
                5,
                String.serializer(),
                value.subtitle
            )
            if (shouldEncodeElementDefault(desc, 6) || value.locationText != null) encodeNullableSerializableElement(
                desc,
                6,
                String.serializer(),
                value.locationText
            )
            if (shouldEncodeElementDefault(desc, 7) || value.dateText != null) encodeNullableSerializableElement(
                desc,
                7,
                String.serializer(),
                value.dateText
            )
            // is_expanded is omitted when false unless defaults are requested, which matches the
            // false start value that deserialize uses for a missing element.
            if (shouldEncodeElementDefault(
                    desc,
                    8
                ) || value.isExpanded != false
            ) encodeBooleanElement(desc, 8, value.isExpanded)
        }
    }

    /**
     * All locals start at the constructor defaults, so omitted optional elements need no further
     * handling.
     */
    override fun deserialize(decoder: Decoder): CartPackageInfo {
        val desc = descriptor
        var tagIcon: String? = null
        var tagText: String? = null
        var title: String? = null
        var packageName: String? = null
        var price: String? = null
        var subtitle: String? = null
        var locationText: String? = null
        var dateText: String? = null
        var isExpanded = false
        // Bits 0 through 8 record which elements arrived; for input holding only title and price,
        // seen becomes 0b10100.
        var seen = 0
        decoder.decodeStructure(desc) {
            var stop = false
            while (!stop) {
                // Elements can arrive in any order because each branch sets only its own local,
                // and an index beyond 8 throws UnknownFieldException.
                when (val idx = decodeElementIndex(desc)) {
                    DECODE_DONE -> stop = true
                    0 -> {
                        tagIcon = decodeNullableSerializableElement(desc, 0, String.serializer(), tagIcon)
                        seen = seen or (1 shl 0)
                    }

                    1 -> {
                        tagText = decodeNullableSerializableElement(desc, 1, String.serializer(), tagText)
                        seen = seen or (1 shl 1)
                    }

                    // title is read as a non-null string, so an explicit null for it fails inside
                    // the decoder rather than at the mask check.
                    2 -> {
                        title = decodeStringElement(desc, 2)
                        seen = seen or (1 shl 2)
                    }

                    3 -> {
                        packageName = decodeNullableSerializableElement(desc, 3, String.serializer(), packageName)
                        seen = seen or (1 shl 3)
                    }

                    4 -> {
                        price = decodeNullableSerializableElement(desc, 4, String.serializer(), price)
                        seen = seen or (1 shl 4)
                    }

                    5 -> {
                        subtitle = decodeNullableSerializableElement(desc, 5, String.serializer(), subtitle)
                        seen = seen or (1 shl 5)
                    }

                    6 -> {
                        locationText = decodeNullableSerializableElement(desc, 6, String.serializer(), locationText)
                        seen = seen or (1 shl 6)
                    }

                    7 -> {
                        dateText = decodeNullableSerializableElement(desc, 7, String.serializer(), dateText)
                        seen = seen or (1 shl 7)
                    }

                    // isExpanded stays false unless this element is present.
                    8 -> {
                        isExpanded = decodeBooleanElement(desc, 8)
                        seen = seen or (1 shl 8)
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // title is required
        if (seen and 0b100 != 0b100) throwMissingFieldException(
            seen,
            0b100,
            desc
        )
        // Once the mask check passes, title has been decoded, so title!! cannot throw. The other
        // arguments hold whatever was decoded or the seeded defaults.
        return CartPackageInfo(
            tagIcon = tagIcon,
            tagText = tagText,
            title = title!!,
            packageName = packageName,
            price = price,
            subtitle = subtitle,
            locationText = locationText,
            dateText = dateText,
            isExpanded = isExpanded
        )
    }
}

/*
 * Encodes and decodes MembershipCardHeaderV0 by hand with the kotlinx.serialization internal API,
 * using one descriptor whose six element indices are shared by childSerializers, deserialize and
 * serialize. Decoding reads keys in any order, records each one it sees in a bit mask, and hands
 * the mask and the values to the model's mask-taking constructor. Encoding writes a field only
 * when the format asks for defaults or the value differs from its default, which is null for five
 * fields and an empty list for title.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package paywall.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.navigation2.TextComponent

@OptIn(InternalSerializationApi::class)
object MembershipCardHeaderV0Serializer : GeneratedSerializer<MembershipCardHeaderV0> {
    /**
     * All six elements are added as optional, so an object missing any key is not rejected; a new
     * field must be appended here and keep the same index in the three methods below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.paywall.model.MembershipCardHeaderV0", this, 6).apply {
            addElement("bg_image", true)
            addElement("bg_color", true)
            addElement("profile_image", true)
            addElement("profile_border_color", true)
            addElement("tag", true)
            addElement("title", true)
        }

    /**
     * The order must match the descriptor indices; the title slot reuses the model's own entry at
     * index 5 instead of building a list serializer here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = MembershipCardHeaderV0.childSerializers
        return arrayOf(
            String.serializer().nullable,
            ColorComponentV0Serializer.nullable,
            String.serializer().nullable,
            ColorComponentV0Serializer.nullable,
            MembershipCardTagV0Serializer.nullable,
            childSerializers[5]!!.value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MembershipCardHeaderV0 {
        val childSerializers = MembershipCardHeaderV0.childSerializers
        // Bit n is set when element n was read, e.g. input with only bg_color and title gives 2 or
        // 32 = 34.
        var bits = 0
        var bgImage: String? = null
        var bgColor: ColorComponentV0? = null
        var profileImage: String? = null
        var profileBorderColor: ColorComponentV0? = null
        var tag: MembershipCardTag? = null
        var title: List<TextComponent>? = null
        val composite = decoder.beginStructure(descriptor)
        // A decodeElementIndex result of -1 ends the loop; keys may arrive in any order, and a
        // repeated key passes the earlier value in as the old value.
        loop@ while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    bgImage = composite.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), bgImage
                    ) as String?
                    bits = bits or 1
                }
                1 -> {
                    bgColor = composite.decodeNullableSerializableElement(
                        descriptor, 1, ColorComponentV0Serializer, bgColor
                    ) as ColorComponentV0?
                    bits = bits or 2
                }
                2 -> {
                    profileImage = composite.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), profileImage
                    ) as String?
                    bits = bits or 4
                }
                3 -> {
                    profileBorderColor = composite.decodeNullableSerializableElement(
                        descriptor, 3, ColorComponentV0Serializer, profileBorderColor
                    ) as ColorComponentV0?
                    bits = bits or 8
                }
                4 -> {
                    tag = composite.decodeNullableSerializableElement(
                        descriptor, 4, MembershipCardTagV0Serializer, tag
                    ) as MembershipCardTag?
                    bits = bits or 16
                }
                // Unlike the five fields above, title goes through the non-nullable decode call.
                5 -> {
                    title = composite.decodeSerializableElement(
                        descriptor, 5, childSerializers[5]!!.value, title
                    ) as List<TextComponent>?
                    bits = bits or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Fields whose bit is clear were absent from the input, and the mask is how the
        // constructor learns this; the null locals are only placeholders.
        return MembershipCardHeaderV0(bits, bgImage, bgColor, profileImage, profileBorderColor, tag, title)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MembershipCardHeaderV0) {
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = MembershipCardHeaderV0.childSerializers
        // shouldEncodeElementDefault is true when the encoder is set to write defaults, so a null
        // bgImage is then written as null; otherwise it is skipped.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.bgImage != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.bgImage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, ColorComponentV0Serializer, value.bgColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.profileImage != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.profileImage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.profileBorderColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, ColorComponentV0Serializer, value.profileBorderColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.tag != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, MembershipCardTagV0Serializer, value.tag)
        }
        // The comparison is by list contents, so any empty title list counts as the default and is
        // left out unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.title != kotlin.collections.listOf<Any?>()) {
            composite.encodeSerializableElement(
                descriptor, 5, childSerializers[5]!!.value as SerializationStrategy<List<TextComponent>>, value.title
            )
        }
        composite.endStructure(descriptor)
    }
}

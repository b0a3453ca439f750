/*
 * Reads and writes ReviewItem field by field, with "name" and "review_text" required and
 * "avatar_url", "details" and "rating" optional and nullable. The five descriptor elements, the
 * five child serializers and the indices 0 to 4 used in deserialize and serialize must stay in the
 * same order, because each index picks both the key name and how the value is read.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.widgets

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReviewItemSerializer : GeneratedSerializer<ReviewItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.teltaza.widgets.ReviewItem", this, 5).apply {
            addElement("avatar_url", true)
            addElement("name", false)
            addElement("details", true)
            addElement("rating", true)
            addElement("review_text", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable, String.serializer(),
        String.serializer().nullable, String.serializer().nullable, String.serializer()
    )
    override fun deserialize(decoder: Decoder): ReviewItem {
        val d = decoder.beginStructure(descriptor)
        // Each slot starts as null so that, after the loop, a null in n or t shows that the
        // matching required key was never seen.
        var avatar: String? = null; var n: String? = null; var det: String? = null; var r: String? = null; var t: String? = null
        loop@ while (true) {
            // Indices arrive in input order, not descriptor order. A value of -1 marks the end,
            // and any index above 4 throws UnknownFieldException.
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> avatar = d.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, avatar)
                1 -> n = d.decodeStringElement(descriptor, 1)
                2 -> det = d.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, det)
                3 -> r = d.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, r)
                4 -> t = d.decodeStringElement(descriptor, 4)
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // The positional arguments follow the constructor order: avatar, name, details, rating,
        // review text. For example, input holding only "name" and "avatar_url" fails here with
        // MissingFieldException for "review_text".
        return ReviewItem(avatar, n ?: throw MissingFieldException("name", descriptor.serialName), det, r,
            t ?: throw MissingFieldException("review_text", descriptor.serialName))
    }
    override fun serialize(encoder: Encoder, value: ReviewItem) {
        val o = encoder.beginStructure(descriptor)
        // A nullable field is skipped when it is null unless the encoder asks for defaults. Name
        // and review text, at indices 1 and 4, are always written.
        if (o.shouldEncodeElementDefault(descriptor, 0) || value.avatarUrl != null)
            o.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.avatarUrl)
        o.encodeStringElement(descriptor, 1, value.name)
        if (o.shouldEncodeElementDefault(descriptor, 2) || value.details != null)
            o.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.details)
        if (o.shouldEncodeElementDefault(descriptor, 3) || value.rating != null)
            o.encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.rating)
        o.encodeStringElement(descriptor, 4, value.reviewText)
        o.endStructure(descriptor)
    }
}

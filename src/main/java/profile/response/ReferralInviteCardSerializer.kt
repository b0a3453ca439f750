/*
 * Converts ReferralInviteCard to and from kotlinx.serialization formats by hand, over five
 * optional elements: three nullable strings and two string lists. The file-level suppression opens
 * the library's internal serializer types. Decoding loops over the element indices the format
 * reports, sets one mask bit per element seen, and builds the card from the mask and the values.
 * Encoding skips any field equal to its default unless the format encodes defaults. The list
 * serializers come from ReferralInviteCard.lazySerializers slots 2 and 3.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.DeserializationStrategy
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

public object ReferralInviteCardSerializer : GeneratedSerializer<ReferralInviteCard> {
    /**
     * subtitles and invite_cta are the list elements at indices 2 and 3. background_image is last
     * at index 4, and every index here must match the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralInviteCard", this, 5).apply {
        addElement("title", true)
        addElement("deeplink", true)
        addElement("subtitles", true)
        addElement("invite_cta", true)
        addElement("background_image", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 2 and 3 of lazySerializers hold the subtitles and invite_cta list serializers. The
        // string slots use String.serializer wrapped as nullable.
        val lazy = ReferralInviteCard.lazySerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            lazy[2].value,
            lazy[3].value,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReferralInviteCard {
        val desc = descriptor
        val output = decoder.beginStructure(desc)
        val lazy = ReferralInviteCard.lazySerializers
        var loop = true
        // one bit per field that was present in the input
        var bits = 0
        var title: String? = null
        var deeplink: String? = null
        var bg: String? = null
        var subtitles: List<String>? = null
        var cta: List<String>? = null
        while (loop) {
            when (val index = output.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> {
                    title = output.decodeNullableSerializableElement(desc, 0, String.serializer(), title) as String?
                    bits = bits or 1
                }

                1 -> {
                    deeplink = output.decodeNullableSerializableElement(desc, 1, String.serializer(), deeplink) as String?
                    bits = bits or 2
                }

                2 -> {
                    // Both list fields use the non-null element call, while the three strings use
                    // the nullable one.
                    subtitles = output.decodeSerializableElement(desc, 2, lazy[2].value as DeserializationStrategy<List<String>>, subtitles) as List<String>?
                    bits = bits or 4
                }

                3 -> {
                    cta = output.decodeSerializableElement(desc, 3, lazy[3].value as DeserializationStrategy<List<String>>, cta) as List<String>?
                    bits = bits or 8
                }

                4 -> {
                    // background_image is element 4 but is kept in bg, which the constructor takes
                    // before the two lists.
                    bg = output.decodeNullableSerializableElement(desc, 4, String.serializer(), bg) as String?
                    bits = bits or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(desc)
        // Arguments follow the constructor's order, with the background image third rather than in
        // element order. The mask still uses element bits, so input with only background_image
        // gives 16.
        return ReferralInviteCard(bits, title, deeplink, bg, subtitles, cta)
    }

    override fun serialize(encoder: Encoder, value: ReferralInviteCard) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val lazy = ReferralInviteCard.lazySerializers
        if (output.shouldEncodeElementDefault(desc, 0) || value.title != null) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.deeplink != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.deeplink)
        }
        // A list equal to an empty list counts as default, so it is dropped unless the format
        // encodes defaults.
        if (output.shouldEncodeElementDefault(desc, 2) || value.subtitles != emptyList<String>()) {
            output.encodeSerializableElement(desc, 2, lazy[2].value as SerializationStrategy<List<String>>, value.subtitles)
        }
        // inviteCta follows the same empty-list rule as subtitles, at element index 3.
        if (output.shouldEncodeElementDefault(desc, 3) || value.inviteCta != emptyList<String>()) {
            output.encodeSerializableElement(desc, 3, lazy[3].value as SerializationStrategy<List<String>>, value.inviteCta)
        }
        // backgroundImage is written at index 4 under the null rule, matching the descriptor and
        // not the constructor order.
        if (output.shouldEncodeElementDefault(desc, 4) || value.backgroundImage != null) {
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.backgroundImage)
        }
        output.endStructure(desc)
    }
}

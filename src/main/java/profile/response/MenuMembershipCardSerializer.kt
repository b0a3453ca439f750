/*
 * Converts MenuMembershipCard to and from a structured format for kotlinx.serialization, in the
 * same index-driven layout as a plugin-generated serializer. All eleven elements are optional.
 * Indices 0 to 8 are nullable strings, and indices 9 and 10 are string lists whose serializers
 * come lazily from MenuMembershipCard.serializers. Decoding never rejects a missing field: absent
 * strings stay null and absent lists become empty. Encoding follows the same defaults, skipping
 * null strings and empty lists unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MenuMembershipCardSerializer : GeneratedSerializer<MenuMembershipCard> {
    /**
     * The count 11 must match the addElement calls below, and their order fixes the indices shared
     * by childSerializers, deserialize and serialize.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.MenuMembershipCard", this, 11).apply {
            addElement("name", isOptional = true)
            addElement("profile_image", isOptional = true)
            addElement("brand", isOptional = true)
            addElement("badge_text", isOptional = true)
            addElement("start_date_label", isOptional = true)
            addElement("start_date", isOptional = true)
            addElement("member_id_label", isOptional = true)
            addElement("member_id", isOptional = true)
            addElement("bg_image", isOptional = true)
            // bg_colors and border_colors are marked optional; when they are absent, deserialize
            // supplies an empty list rather than null.
            addElement("bg_colors", isOptional = true)
            addElement("border_colors", isOptional = true)
        }

    /**
     * Indices 9 and 10 use the list serializers without .nullable, unlike the nine string entries
     * before them.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            MenuMembershipCard.serializers[9].value, MenuMembershipCard.serializers[10].value)

    /**
     * Starts with nothing assigned and loops until DECODE_DONE, so a decoder that reports no
     * elements yields a card with nine nulls and two empty lists.
     */
    override fun deserialize(decoder: Decoder): MenuMembershipCard {
        val d = decoder.beginStructure(descriptor)
        // Slots 9 and 10 of this lazy array are the only ones read here.
        val ctors = MenuMembershipCard.serializers
        var name: String? = null
        var profileImage: String? = null
        var brand: String? = null
        var badgeText: String? = null
        var startDateLabel: String? = null
        var startDate: String? = null
        var memberIdLabel: String? = null
        var memberId: String? = null
        var bgImage: String? = null
        // The list locals start null only to mark absence; they are replaced by empty lists before
        // construction.
        var bgColors: List<String>? = null
        var borderColors: List<String>? = null
        var f = true
        var i = 0
        while (f) {
            // Fields may arrive in any order. For example, input holding only member_id and
            // bg_colors takes branches 7 and 9 and leaves the other nine fields at their defaults.
            when (d.decodeElementIndex(descriptor).also { i = it }) {
                CompositeDecoder.DECODE_DONE -> f = false
                0 -> name = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), name)
                1 -> profileImage = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), profileImage)
                2 -> brand = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), brand)
                3 -> badgeText = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), badgeText)
                4 -> startDateLabel = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), startDateLabel)
                5 -> startDate = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), startDate)
                6 -> memberIdLabel = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), memberIdLabel)
                7 -> memberId = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), memberId)
                8 -> bgImage = d.decodeNullableSerializableElement(descriptor, i, String.serializer(), bgImage)
                // decodeSerializableElement is used here because the list element is not nullable;
                // the current value is passed as the previous value.
                9 -> bgColors = d.decodeSerializableElement(descriptor, i, ctors[9].value as KSerializer<List<String>>, bgColors)
                10 -> borderColors = d.decodeSerializableElement(descriptor, i, ctors[10].value as KSerializer<List<String>>, borderColors)
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        // The elvis operator turns a missing bg_colors or border_colors into emptyList, so the
        // card never receives a null list from here.
        return MenuMembershipCard(name, profileImage, brand, badgeText, startDateLabel, startDate,
            memberIdLabel, memberId, bgImage, bgColors ?: emptyList(), borderColors ?: emptyList())
    }

    /**
     * Encodes in index order 0 to 10, whichever fields are set.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: MenuMembershipCard) {
        val c = encoder.beginStructure(descriptor)
        val ctors = MenuMembershipCard.serializers
        // Each string field follows one rule: it is written when non-null, or written as null when
        // the format requests default values.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
            c.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.profileImage != null) {
            c.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.profileImage)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.brand != null) {
            c.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.brand)
        }
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.badgeText != null) {
            c.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.badgeText)
        }
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.startDateLabel != null) {
            c.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.startDateLabel)
        }
        if (c.shouldEncodeElementDefault(descriptor, 5) || value.startDate != null) {
            c.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.startDate)
        }
        if (c.shouldEncodeElementDefault(descriptor, 6) || value.memberIdLabel != null) {
            c.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.memberIdLabel)
        }
        if (c.shouldEncodeElementDefault(descriptor, 7) || value.memberId != null) {
            c.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.memberId)
        }
        if (c.shouldEncodeElementDefault(descriptor, 8) || value.bgImage != null) {
            c.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.bgImage)
        }
        // Colour lists are only written when they differ from the empty default
        if (c.shouldEncodeElementDefault(descriptor, 9) || value.bgColors != emptyList<String>()) {
            // The comparison with emptyList is structural, so any empty list, whatever its
            // implementation, counts as the default and is skipped.
            c.encodeSerializableElement(descriptor, 9, ctors[9].value as KSerializer<List<String>>, value.bgColors)
        }
        if (c.shouldEncodeElementDefault(descriptor, 10) || value.borderColors != emptyList<String>()) {
            c.encodeSerializableElement(descriptor, 10, ctors[10].value as KSerializer<List<String>>, value.borderColors)
        }
        c.endStructure(descriptor)
    }
}

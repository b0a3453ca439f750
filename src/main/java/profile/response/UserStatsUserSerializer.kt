/*
 * Converts UserStatsUser to and from a structure of 23 optional, nullable elements keyed by
 * snake_case names such as device_id and total_coins. Index n in the descriptor, entry n of
 * childSerializers, the n-th write in serialize, branch n of the decoding loop and argument n of
 * the constructor call all refer to the same property. Any change to one position must therefore
 * be made in all five places. Serialization writes each element in index order, and
 * deserialization collects values into 23 locals before building the result once the decoder
 * reports the end of the object.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserStatsUserSerializer : GeneratedSerializer<UserStatsUser> {
    /**
     * The count 23 passed here must equal the number of addElement calls below, and each true
     * marks its key optional so it may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fennevia.features.profile.network.response.UserStatsUser",
        this,
        23
    ).apply {
        // The names here are the keys in the encoded form, with id at index 0 and transactions at
        // index 22; the code below uses camelCase property names for the same elements.
        addElement("id", true)
        addElement("code", true)
        addElement("device_id", true)
        addElement("device_platform", true)
        addElement("email", true)
        addElement("contact_number", true)
        addElement("avatar", true)
        addElement("name", true)
        addElement("referral_link", true)
        // guest at index 9 is a nullable Boolean, so after decoding an absent key (null) stays
        // distinct from false.
        addElement("guest", true)
        addElement("location_id", true)
        // total_coins, bhakti_chakra, promoter_level, days_active and dob, indices 11 to 15, all
        // use LongSerializer.
        addElement("total_coins", true)
        addElement("bhakti_chakra", true)
        addElement("promoter_level", true)
        addElement("days_active", true)
        addElement("dob", true)
        // gender at index 16 is the only element handled as an Int.
        addElement("gender", true)
        addElement("occupation_details", true)
        addElement("profile_complete", true)
        // This key maps to the property astroNavagrahaSubscriptionDisplayStatus, a nullable
        // Boolean at index 19.
        addElement("astro_navagraha_subscription_display_status", true)
        addElement("days_since_install", true)
        addElement("created_at", true)
        addElement("transactions", true)
    }

    /**
     * Entry order must follow the descriptor: entry 6 is UserAvatarSerializer for avatar, entry 17
     * is OccupationDetailsSerializer for occupation_details and entry 22 is z90.e0_2 for
     * transactions, and every entry is passed through na0.g.B in the same way.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        na0.g.B(LongSerializer),
        na0.g.B(StringSerializer),
        na0.g.B(StringSerializer),
        na0.g.B(StringSerializer),
        na0.g.B(StringSerializer),
        na0.g.B(StringSerializer),
        na0.g.B(UserAvatarSerializer),
        na0.g.B(StringSerializer),
        na0.g.B(StringSerializer),
        na0.g.B(BooleanSerializer),
        na0.g.B(StringSerializer),
        na0.g.B(LongSerializer),
        na0.g.B(LongSerializer),
        na0.g.B(LongSerializer),
        na0.g.B(LongSerializer),
        na0.g.B(LongSerializer),
        na0.g.B(IntSerializer),
        na0.g.B(OccupationDetailsSerializer),
        na0.g.B(BooleanSerializer),
        na0.g.B(BooleanSerializer),
        na0.g.B(LongSerializer),
        na0.g.B(LongSerializer),
        na0.g.B(z90.e0_2)
    )

    /**
     * Writes the 23 elements strictly in index order 0 to 22, and each write names the same
     * serializer as the matching childSerializers entry.
     */
    override fun serialize(encoder: Encoder, value: UserStatsUser) {
        val output = encoder.beginStructure(descriptor)
        // A field is written when defaults are encoded or it is not null
        if (output.y(descriptor) || value.id != null) output.encodeNullableSerializableElement(
            descriptor,
            0,
            LongSerializer,
            value.id
        )
        // Example: with code null and the y check false, index 1 is skipped entirely and the
        // output carries no code key.
        if (output.y(descriptor) || value.code != null) output.encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            value.code
        )
        if (output.y(descriptor) || value.deviceId != null) output.encodeNullableSerializableElement(
            descriptor,
            2,
            StringSerializer,
            value.deviceId
        )
        if (output.y(descriptor) || value.devicePlatform != null) output.encodeNullableSerializableElement(
            descriptor,
            3,
            StringSerializer,
            value.devicePlatform
        )
        if (output.y(descriptor) || value.email != null) output.encodeNullableSerializableElement(
            descriptor,
            4,
            StringSerializer,
            value.email
        )
        if (output.y(descriptor) || value.contactNumber != null) output.encodeNullableSerializableElement(
            descriptor,
            5,
            StringSerializer,
            value.contactNumber
        )
        // avatar is delegated to UserAvatarSerializer, the same serializer the reader uses at
        // index 6.
        if (output.y(descriptor) || value.avatar != null) output.encodeNullableSerializableElement(
            descriptor,
            6,
            UserAvatarSerializer,
            value.avatar
        )
        if (output.y(descriptor) || value.name != null) output.encodeNullableSerializableElement(
            descriptor,
            7,
            StringSerializer,
            value.name
        )
        if (output.y(descriptor) || value.referralLink != null) output.encodeNullableSerializableElement(
            descriptor,
            8,
            StringSerializer,
            value.referralLink
        )
        if (output.y(descriptor) || value.guest != null) output.encodeNullableSerializableElement(
            descriptor,
            9,
            BooleanSerializer,
            value.guest
        )
        // location_id is a String, unlike the Long id at index 0.
        if (output.y(descriptor) || value.locationId != null) output.encodeNullableSerializableElement(
            descriptor,
            10,
            StringSerializer,
            value.locationId
        )
        if (output.y(descriptor) || value.totalCoins != null) output.encodeNullableSerializableElement(
            descriptor,
            11,
            LongSerializer,
            value.totalCoins
        )
        if (output.y(descriptor) || value.bhaktiChakra != null) output.encodeNullableSerializableElement(
            descriptor,
            12,
            LongSerializer,
            value.bhaktiChakra
        )
        if (output.y(descriptor) || value.promoterLevel != null) output.encodeNullableSerializableElement(
            descriptor,
            13,
            LongSerializer,
            value.promoterLevel
        )
        if (output.y(descriptor) || value.daysActive != null) output.encodeNullableSerializableElement(
            descriptor,
            14,
            LongSerializer,
            value.daysActive
        )
        if (output.y(descriptor) || value.dob != null) output.encodeNullableSerializableElement(
            descriptor,
            15,
            LongSerializer,
            value.dob
        )
        // gender is the one element written with IntSerializer, and its matching local field16 is
        // Int?.
        if (output.y(descriptor) || value.gender != null) output.encodeNullableSerializableElement(
            descriptor,
            16,
            IntSerializer,
            value.gender
        )
        // occupationDetails is delegated to OccupationDetailsSerializer, matching entry 17 of
        // childSerializers and the read at index 17.
        if (output.y(descriptor) || value.occupationDetails != null) output.encodeNullableSerializableElement(
            descriptor,
            17,
            OccupationDetailsSerializer,
            value.occupationDetails
        )
        if (output.y(descriptor) || value.profileComplete != null) output.encodeNullableSerializableElement(
            descriptor,
            18,
            BooleanSerializer,
            value.profileComplete
        )
        // Example: astroNavagrahaSubscriptionDisplayStatus = false is not null, so it is written
        // even when the y check returns false.
        if (output.y(descriptor) || value.astroNavagrahaSubscriptionDisplayStatus != null) output.encodeNullableSerializableElement(
            descriptor,
            19,
            BooleanSerializer,
            value.astroNavagrahaSubscriptionDisplayStatus
        )
        if (output.y(descriptor) || value.daysSinceInstall != null) output.encodeNullableSerializableElement(
            descriptor,
            20,
            LongSerializer,
            value.daysSinceInstall
        )
        if (output.y(descriptor) || value.createdAt != null) output.encodeNullableSerializableElement(
            descriptor,
            21,
            LongSerializer,
            value.createdAt
        )
        // transactions, the last element, is written with z90.e0_2, the same serializer used to
        // read it back into a z90.b0_2 value.
        if (output.y(descriptor) || value.transactions != null) output.encodeNullableSerializableElement(
            descriptor,
            22,
            z90.e0_2,
            value.transactions
        )
        // endStructure closes the object only after all 23 conditional writes have run.
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them, so keys may arrive in any order
     * in the input, and builds UserStatsUser only after the end marker.
     */
    override fun deserialize(decoder: Decoder): UserStatsUser {
        val input = decoder.beginStructure(descriptor)
        // All 23 locals start at null, so any key absent from the input leaves its property null
        // in the result.
        var field0: Long? = null
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        // Holds the avatar decoded by UserAvatarSerializer at index 6.
        var field6: UserAvatar? = null
        var field7: String? = null
        var field8: String? = null
        var field9: Boolean? = null
        var field10: String? = null
        var field11: Long? = null
        var field12: Long? = null
        var field13: Long? = null
        var field14: Long? = null
        var field15: Long? = null
        var field16: Int? = null
        var field17: OccupationDetails? = null
        var field18: Boolean? = null
        var field19: Boolean? = null
        var field20: Long? = null
        var field21: Long? = null
        // Typed z90.b0_2 because index 22 is decoded with z90.e0_2.
        var field22: z90.b0_2? = null

        var seenBits = 0
        // The loop has no exit other than the -1 break or an exception.
        do {
            // decodeElementIndex returns -1 once the object is exhausted, which exits the loop;
            // each other known index is decoded into its own local, with the current value passed
            // as the previous one.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                // Example: input {"id":42,"guest":true} visits index 0 and stores 42L in field0,
                // then index 9 and stores true in field9, then -1; every other field stays null.
                0 -> {
                    field0 = input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, field0)
                    seenBits = seenBits or 0x00000001
                }
                1 -> {
                    field1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, field1)
                    seenBits = seenBits or 0x00000002
                }
                2 -> {
                    field2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, field2)
                    seenBits = seenBits or 0x00000004
                }
                3 -> {
                    field3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, field3)
                    seenBits = seenBits or 0x00000008
                }
                // A repeated key re-enters its branch, and the local is overwritten with what the
                // decoder returns for it.
                4 -> {
                    field4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, field4)
                    seenBits = seenBits or 0x00000010
                }
                5 -> {
                    field5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, field5)
                    seenBits = seenBits or 0x00000020
                }
                6 -> {
                    field6 = input.decodeNullableSerializableElement(descriptor, 6, UserAvatarSerializer, field6)
                    seenBits = seenBits or 0x00000040
                }
                7 -> {
                    field7 = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, field7)
                    seenBits = seenBits or 0x00000080
                }
                8 -> {
                    field8 = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, field8)
                    seenBits = seenBits or 0x00000100
                }
                9 -> {
                    field9 = input.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, field9)
                    seenBits = seenBits or 0x00000200
                }
                10 -> {
                    field10 = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, field10)
                    seenBits = seenBits or 0x00000400
                }
                11 -> {
                    field11 = input.decodeNullableSerializableElement(descriptor, 11, LongSerializer, field11)
                    seenBits = seenBits or 0x00000800
                }
                12 -> {
                    field12 = input.decodeNullableSerializableElement(descriptor, 12, LongSerializer, field12)
                    seenBits = seenBits or 0x00001000
                }
                13 -> {
                    field13 = input.decodeNullableSerializableElement(descriptor, 13, LongSerializer, field13)
                    seenBits = seenBits or 0x00002000
                }
                14 -> {
                    field14 = input.decodeNullableSerializableElement(descriptor, 14, LongSerializer, field14)
                    seenBits = seenBits or 0x00004000
                }
                15 -> {
                    field15 = input.decodeNullableSerializableElement(descriptor, 15, LongSerializer, field15)
                    seenBits = seenBits or 0x00008000
                }
                16 -> {
                    // Decoded with IntSerializer into an Int?, unlike the surrounding Long fields.
                    field16 = input.decodeNullableSerializableElement(descriptor, 16, IntSerializer, field16)
                    seenBits = seenBits or 0x00010000
                }
                17 -> {
                    field17 = input.decodeNullableSerializableElement(descriptor, 17, OccupationDetailsSerializer, field17)
                    seenBits = seenBits or 0x00020000
                }
                18 -> {
                    field18 = input.decodeNullableSerializableElement(descriptor, 18, BooleanSerializer, field18)
                    seenBits = seenBits or 0x00040000
                }
                19 -> {
                    field19 = input.decodeNullableSerializableElement(descriptor, 19, BooleanSerializer, field19)
                    seenBits = seenBits or 0x00080000
                }
                20 -> {
                    field20 = input.decodeNullableSerializableElement(descriptor, 20, LongSerializer, field20)
                    seenBits = seenBits or 0x00100000
                }
                21 -> {
                    field21 = input.decodeNullableSerializableElement(descriptor, 21, LongSerializer, field21)
                    seenBits = seenBits or 0x00200000
                }
                // Index 22 is the highest valid index; anything beyond it, or any negative index
                // other than -1, reaches the else branch and throws the exception built by
                // aa0.u_2.
                22 -> {
                    field22 = input.decodeNullableSerializableElement(descriptor, 22, z90.e0_2, field22)
                    seenBits = seenBits or 0x00400000
                }
                else -> throw aa0.u_2(index)
            }
        } while (true)

        // endStructure runs after the loop so the decoder can finish consuming the object before
        // the result is created.
        input.endStructure(descriptor)
        // Arguments are positional, so field0 to field22 must line up with the order of
        // UserStatsUser's constructor parameters; swapping two same-typed locals such as field11
        // and field12 would compile but put the values in the wrong properties.
        return UserStatsUser(
            field0,
            field1,
            field2,
            field3,
            field4,
            field5,
            field6,
            field7,
            field8,
            field9,
            field10,
            field11,
            field12,
            field13,
            field14,
            field15,
            field16,
            field17,
            field18,
            field19,
            field20,
            field21,
            field22
        )
    }
}

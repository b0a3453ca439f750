/*
 * Explicit serializer for ReferralData that maps nine JSON keys to the properties passed
 * positionally to the ReferralData constructor. The descriptor registers every key as optional at
 * indices 0 to 8, and childSerializers, deserialize and serialize all rely on that index order.
 * Nested objects go through their own serializers, and the user_properties list uses the
 * serializer at position 4 of ReferralData.lazySerializers. Decoding fills local variables in
 * whatever order keys arrive and builds the object after endStructure. Encoding omits null or
 * empty values unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package profile.response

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

@InternalSerializationApi
object ReferralDataSerializer : GeneratedSerializer<ReferralData> {
    /**
     * Built once for the object. Indices are assigned in addElement call order, so header_text is
     * 0 and share_cta is 8, matching the 9 declared elements.
     */
    private val cachedDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralData", this, 9).apply {
            addElement("header_text", true)
            addElement("tutorial", true)
            addElement("invite_card", true)
            addElement("allow_contacts_permission_bottom_sheet", true)
            addElement("user_properties", true)
            addElement("referral_bonus", true)
            addElement("copied_to_clipboard_toast", true)
            addElement("my_network", true)
            addElement("share_cta", true)
        }

    override val descriptor: SerialDescriptor
        get() = cachedDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 4 is used without .nullable because user_properties is a non-null list; every
        // other entry is nullable.
        return arrayOf(
            String.serializer().nullable, ReferralTutorialSerializer.nullable, ReferralInviteCardSerializer.nullable,
            ReferralContactsPermissionSheetSerializer.nullable, ReferralData.lazySerializers[4].value,
            ReferralBonusSerializer.nullable, ReferralClipboardToastSerializer.nullable,
            ReferralMyNetworkSerializer.nullable, ReferralShareCtaSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReferralData {
        val composite = decoder.beginStructure(descriptor)

        var headerText: String? = null
        var tutorial: ReferralTutorial? = null
        var inviteCard: ReferralInviteCard? = null
        var allowContactsPermissionSheet: ReferralContactsPermissionSheet? = null
        // Starts as an empty list rather than null, so a response without user_properties yields
        // an empty list.
        var userProperties: List<ReferralContactProperties> = emptyList()
        var referralBonus: ReferralBonus? = null
        var copiedToClipboardToast: ReferralClipboardToast? = null
        var myNetwork: ReferralMyNetwork? = null
        var shareCta: ReferralShareCta? = null

        while (true) {
            // Keys can appear in any order or not at all; an index outside 0..8 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // The current value is passed as the previous one, so a repeated header_text key
                // is decoded with the earlier value supplied to the decoder.
                0 -> headerText = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), headerText)
                1 -> tutorial = composite.decodeNullableSerializableElement(
                    descriptor, 1, ReferralTutorialSerializer, tutorial
                )

                2 -> inviteCard = composite.decodeNullableSerializableElement(
                    descriptor, 2, ReferralInviteCardSerializer, inviteCard
                )

                3 -> allowContactsPermissionSheet = composite.decodeNullableSerializableElement(
                    descriptor, 3, ReferralContactsPermissionSheetSerializer, allowContactsPermissionSheet
                )

                // Decoded with the non-null decodeSerializableElement, matching the non-nullable
                // List type of userProperties.
                4 -> userProperties = composite.decodeSerializableElement(
                    descriptor,
                    4,
                    ReferralData.lazySerializers[4].value,
                    userProperties
                )

                5 -> referralBonus = composite.decodeNullableSerializableElement(
                    descriptor, 5, ReferralBonusSerializer,
                    referralBonus
                )

                6 -> copiedToClipboardToast = composite.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    ReferralClipboardToastSerializer,
                    copiedToClipboardToast
                )

                7 -> myNetwork = composite.decodeNullableSerializableElement(
                    descriptor, 7, ReferralMyNetworkSerializer,
                    myNetwork
                )

                8 -> shareCta = composite.decodeNullableSerializableElement(
                    descriptor, 8, ReferralShareCtaSerializer,
                    shareCta
                )

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs after the loop has seen DECODE_DONE and before the object is built,
        // closing the structure opened by beginStructure.
        composite.endStructure(descriptor)
        // Arguments are passed positionally, so their order must follow the ReferralData
        // constructor's parameter order.
        return ReferralData(
            headerText,
            tutorial,
            inviteCard,
            allowContactsPermissionSheet,
            userProperties,
            referralBonus,
            copiedToClipboardToast,
            myNetwork,
            shareCta
        )
    }

    override fun serialize(encoder: Encoder, value: ReferralData) {
        val composite = encoder.beginStructure(descriptor)
        // Each nullable element is written only when the format wants defaults or the value is
        // non-null. For example, headerText = null with defaults off writes no header_text key.
        if (composite.shouldEncodeElementDefault(descriptor, 0)
            || value.headerText != null
        ) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.headerText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1)
            || value.tutorial != null
        ) {
            composite.encodeNullableSerializableElement(descriptor, 1, ReferralTutorialSerializer, value.tutorial)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2)
            || value.inviteCard != null
        ) {
            composite.encodeNullableSerializableElement(descriptor, 2, ReferralInviteCardSerializer, value.inviteCard)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3)
            || value.allowContactsPermissionSheet != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor, 3, ReferralContactsPermissionSheetSerializer,
                value.allowContactsPermissionSheet
            )
        }
        // The list is compared by content to an empty list. With defaults off, [] is omitted,
        // while a list with one entry is written.
        if (composite.shouldEncodeElementDefault(descriptor, 4)
            || value.userProperties != emptyList<ReferralContactProperties>()
        ) {
            composite.encodeSerializableElement(
                descriptor,
                4,
                ReferralData.lazySerializers[4].value,
                value.userProperties
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5)
            || value.referralBonus != null
        ) {
            composite.encodeNullableSerializableElement(descriptor, 5, ReferralBonusSerializer, value.referralBonus)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6)
            || value.copiedToClipboardToast != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor, 6, ReferralClipboardToastSerializer,
                value.copiedToClipboardToast
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7)
            || value.myNetwork != null
        ) {
            composite.encodeNullableSerializableElement(descriptor, 7, ReferralMyNetworkSerializer, value.myNetwork)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8)
            || value.shareCta != null
        ) {
            composite.encodeNullableSerializableElement(descriptor, 8, ReferralShareCtaSerializer, value.shareCta)
        }

        // Closes the object after the present elements have been written in index order 0 to 8.
        composite.endStructure(descriptor)
    }
}

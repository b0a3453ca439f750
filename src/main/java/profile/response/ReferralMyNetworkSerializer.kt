/*
 * Converts ReferralMyNetwork to and from kotlinx.serialization formats as seven optional elements.
 * Strings and nested objects go through nullable serializers, while tabs uses the list serializer
 * stored in ReferralMyNetwork's companion, the same instance in childSerializers, deserialize and
 * serialize. Decoding collects the values and a seen mask, then calls the mask-taking constructor,
 * which swaps any unseen field for its default. Encoding omits null fields and an empty tabs list
 * unless defaults are requested.
 */
@file:OptIn(InternalSerializationApi::class)
// PluginGeneratedSerialDescriptor is a published but internal class of the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.response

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

public object ReferralMyNetworkSerializer : GeneratedSerializer<ReferralMyNetwork> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fennevia.features.profile.network.response.ReferralMyNetwork",
                this, 7).apply {
            // Element order sets indices 0 to 6, and index 4 must stay aligned with slot 4 of
            // ReferralMyNetwork.serializers; every key is optional.
            addElement("header_text", true)
            addElement("member_not_connected_text", true)
            addElement("default_profile_picture_url", true)
            addElement("search_bar", true)
            addElement("tabs", true)
            addElement("loading_info", true)
            addElement("invite_cta_states", true)
        }

    /**
     * Entries follow the element order, and each nested object uses its own serializer wrapped to
     * accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            ReferralSearchBarSerializer.nullable,
            ReferralMyNetwork.serializers[4]!!.value,
            ReferralLoadingInfoSerializer.nullable,
            ReferralInviteCtaStatesSerializer.nullable
    )

    /**
     * Every local starts at null, so an element absent from the input reaches the constructor as
     * null with its bit clear.
     */
    override fun deserialize(decoder: Decoder): ReferralMyNetwork {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var headerText: String? = null
        var memberNotConnectedText: String? = null
        var defaultProfilePictureUrl: String? = null
        var searchBar: ReferralSearchBar? = null
        var tabs: List<ReferralTableTab>? = null
        var loadingInfo: ReferralLoadingInfo? = null
        var inviteCtaStates: ReferralInviteCtaStates? = null
        // Bits: 1 header_text, 2 member_not_connected_text, 4 default_profile_picture_url, 8
        // search_bar, 16 tabs, 32 loading_info, 64 invite_cta_states. A payload with header_text
        // and tabs gives 17.
        var seen = 0

        var decoding = true
        while (decoding) {
            // Elements come in the order the decoder reports them, and -1 ends the loop.
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {

                    headerText = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
                            headerText)
                    seen = seen or 1
                }
                1 -> {

                    memberNotConnectedText = composite.decodeNullableSerializableElement(descriptor, 1,
                            String.serializer(), memberNotConnectedText)
                    seen = seen or 2
                }
                2 -> {

                    defaultProfilePictureUrl = composite.decodeNullableSerializableElement(descriptor, 2,
                            String.serializer(), defaultProfilePictureUrl)
                    seen = seen or 4
                }
                3 -> {

                    searchBar = composite.decodeNullableSerializableElement(descriptor, 3,
                            ReferralSearchBarSerializer, searchBar)
                    seen = seen or 8
                }
                4 -> {

                    // tabs is read with the non-nullable call, so once bit 16 is set tabs holds a
                    // list, as the constructor's !! requires. The cast is unchecked because the
                    // shared serializer is stored as KSerializer<*>.
                    @Suppress("UNCHECKED_CAST")
                    tabs = composite.decodeSerializableElement(descriptor, 4,
                            ReferralMyNetwork.serializers[4]!!.value, tabs) as List<ReferralTableTab>?
                    seen = seen or 16
                }
                5 -> {

                    loadingInfo = composite.decodeNullableSerializableElement(descriptor, 5,
                            ReferralLoadingInfoSerializer, loadingInfo)
                    seen = seen or 32
                }
                6 -> {

                    inviteCtaStates = composite.decodeNullableSerializableElement(descriptor, 6,
                            ReferralInviteCtaStatesSerializer, inviteCtaStates)
                    seen = seen or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask goes first, and the constructor turns unseen fields back into null or an empty
        // list, so seen = 16 yields an object with only tabs filled.
        return ReferralMyNetwork(
                seen,
                headerText,
                memberNotConnectedText,
                defaultProfilePictureUrl,
                searchBar,
                tabs,
                loadingInfo,
                inviteCtaStates
        )
    }

    override fun serialize(encoder: Encoder, value: ReferralMyNetwork) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Written when non-null or when the format asks for defaults, so a null headerText with
        // defaults off produces no header_text key.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.headerText != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(),
                    value.headerText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.memberNotConnectedText != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(),
                    value.memberNotConnectedText)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.defaultProfilePictureUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(),
                    value.defaultProfilePictureUrl)
        }
        // Nested objects are written through their own serializers, and a null one is omitted
        // unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.searchBar != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, ReferralSearchBarSerializer,
                    value.searchBar)
        }
        // List equality compares contents, so any empty tabs list counts as the default and is
        // skipped unless defaults are encoded; a list with even one tab is written.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.tabs != emptyList<ReferralTableTab>()) {
            // The unchecked cast narrows the shared KSerializer<*> to the list type that
            // encodeSerializableElement needs for value.tabs.
            @Suppress("UNCHECKED_CAST")
            composite.encodeSerializableElement(descriptor, 4,
                    ReferralMyNetwork.serializers[4]!!.value as SerializationStrategy<List<ReferralTableTab>>,
                    value.tabs)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.loadingInfo != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, ReferralLoadingInfoSerializer,
                    value.loadingInfo)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.inviteCtaStates != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, ReferralInviteCtaStatesSerializer,
                    value.inviteCtaStates)
        }
        composite.endStructure(descriptor)
    }
}

/*
 * Serializable response model for a referral network screen, where every field defaults to null
 * except tabs, which defaults to an empty list. The seen-mask constructor is what
 * ReferralMyNetworkSerializer.deserialize calls. The companion holds the tabs list serializer that
 * the same serializer uses at element index 4.
 */
package profile.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import profile.response.ReferralNetworkTab as ReferralTableTab

/**
 * With seen = 17 (bits 1 and 16), the mask constructor keeps headerText and tabs and nulls the
 * rest. When bit 16 is set, tabs must not be null, because it is unwrapped with !!.
 */
@Serializable
public data class ReferralMyNetwork public constructor(
    @SerialName("header_text") val headerText: String? = null,
    @SerialName("member_not_connected_text") val memberNotConnectedText: String? = null,
    @SerialName("default_profile_picture_url") val defaultProfilePictureUrl: String? = null,
    @SerialName("search_bar") val searchBar: ReferralSearchBar? = null,
    val tabs: List<ReferralTableTab> = emptyList(),
    @SerialName("loading_info") val loadingInfo: ReferralLoadingInfo? = null,
    @SerialName("invite_cta_states") val inviteCtaStates: ReferralInviteCtaStates? = null
) {
    // Fields whose bit is not set in seen take their default value.
    public constructor(
        seen: Int,
        headerText: String?,
        memberNotConnectedText: String?,
        defaultProfilePictureUrl: String?,
        searchBar: ReferralSearchBar?,
        tabs: List<ReferralTableTab>?,
        loadingInfo: ReferralLoadingInfo?,
        inviteCtaStates: ReferralInviteCtaStates?
    ) : this(
        if ((seen and 1) == 0) null else headerText,
        if ((seen and 2) == 0) null else memberNotConnectedText,
        if ((seen and 4) == 0) null else defaultProfilePictureUrl,
        if ((seen and 8) == 0) null else searchBar,
        if ((seen and 16) == 0) emptyList() else tabs!!,
        if ((seen and 32) == 0) null else loadingInfo,
        if ((seen and 64) == 0) null else inviteCtaStates
    )

    /**
     * Slot 4 lines up with tabs in the descriptor's element order. In PUBLICATION mode, threads
     * reading it for the first time may each build a ListSerializer, but only one stored instance
     * is returned afterwards.
     */
    public companion object {
        // Element serializers created on first use; only the tabs list needs one.
        public val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ReferralTableTab.serializer()) },
            null, null
        )
    }
}

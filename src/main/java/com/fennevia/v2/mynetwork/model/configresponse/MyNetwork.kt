/*
 * Top-level network config read by Gson, nesting loading text, search bar, tabs and invite CTA
 * states beside header text, not-connected text and a default profile picture URL.
 */
package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Java serialization of this object needs every nested value to be Serializable too.
 */
data class MyNetwork(
    @SerializedName("loading_info") val loadingInfo: LoadingInfo? = null,
    @SerializedName("member_not_connected_text") val memberNotConnectedText: String? = null,
    @SerializedName("default_profile_picture_url") val defaultProfilePictureUrl: String? = null,
    @SerializedName("search_bar") val searchBar: SearchBar?=null,
    val tabs: List<TabsItem?>? = null,
    @SerializedName("header_text") val headerText: String? = null,
    @SerializedName("invite_cta_states") val inviteCtaStates: InviteCtaStates? = null
): Serializable

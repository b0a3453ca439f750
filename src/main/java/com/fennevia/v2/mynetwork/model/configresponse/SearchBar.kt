package com.fennevia.v2.mynetwork.model.configresponse

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Fields tagged with SerializedName map snake_case keys; untagged text keeps its own name. Lists may
 * hold null entries.
 */
data class SearchBar(

    @SerializedName("icon_url")
    val iconUrl: String? = null,

    @SerializedName("non_registered_contact_text")
    val nonRegisteredContactText: String? = null,

    @SerializedName("registered_contact_text")
    val registeredContactText: String? = null,

    @SerializedName("no_contact_found")
    val noContactFound: NoContactFound? = null,

    val text: List<String?>? = null

):Serializable

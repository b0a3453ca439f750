/*
 * Bundles one call state's type string with a header, sub-header and button; the sub-header reuses
 * the Header type.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName

data class CallState(

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("header")
    val header: Header? = null,

    @SerializedName("sub_header")
    val subHeader: Header? = null,

    @SerializedName("button")
    val button: ButtonModel? = null,
)

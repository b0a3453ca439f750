/*
 * Groups call metadata into post-call, in-call and pre-call parts, each optional and read from its
 * own snake_case key.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class CallMetaData(
    @SerializedName("post_call_meta_data")
    val postCallMetaData: PostCallMetaData? = null,

    @SerializedName("in_call_meta_data")
    val inCallMetaData: InCallMetaData? = null,

    @SerializedName("pre_call_meta_data")
    val preCallMetaData: PreCallMetaData? = null
) : Serializable {
}

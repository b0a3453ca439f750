package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Groups the before, during and after call data; any phase may be absent and is null.
 */
data class CallMetaData(
    @JsonField("post_call_meta_data")
    val postCallMetaData: PostCallMetaData? = null,

    @JsonField("in_call_meta_data")
    val inCallMetaData: InCallMetaData? = null,

    @JsonField("pre_call_meta_data")
    val preCallMetaData: PreCallMetaData? = null
) : Serializable {
}

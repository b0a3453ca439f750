package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The default only applies when the key is absent. An explicit JSON null still yields null.
 */
data class FreeCallModel(
    @JsonField("free_call")
    val freeCall: Boolean? = false,
    @JsonField("text_data")
    val textData: Heading? = null
)

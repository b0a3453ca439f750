/*
 * Gson fills this; a missing free_call keeps false, but an explicit JSON null yields null.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName

data class FreeCallModel(
    @SerializedName("free_call")
    val freeCall: Boolean? = false,
    @SerializedName("text_data")
    val textData: Heading? = null
)

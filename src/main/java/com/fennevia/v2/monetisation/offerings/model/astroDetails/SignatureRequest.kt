/*
 * Request body carrying the current signature under the key current_sig.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName

data class SignatureRequest(

    @SerializedName("current_sig")
    val current_sig: String? = null,

    )

package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * primaryId carries no SerializedName, unlike new_sig, which comes from the payload and may be null.
 */
data class SignatureResponse(
    val primaryId: Int,

    @SerializedName("new_sig")
    val new_sig: String? = null,

    ): Serializable {
    companion object {
        const val SIGNATURE_RESPONSE_MODEL = "signature_response_model"
    }
}

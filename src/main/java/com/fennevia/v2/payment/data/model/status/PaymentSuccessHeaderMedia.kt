/*
 * Type and URL of the success page's header media; both are `var`, so they can be reassigned after
 * parsing.
 */
package com.fennevia.v2.payment.data.model.status

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PaymentSuccessHeaderMedia(
    @SerializedName("media_type")
    var mediaType: String?,
    @SerializedName("media_url")
    var mediaUrl: String?,
) : Serializable

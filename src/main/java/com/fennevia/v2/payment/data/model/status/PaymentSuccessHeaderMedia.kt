package com.fennevia.v2.payment.data.model.status

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are var, so instances can be changed after parsing; either may be null.
 */
data class PaymentSuccessHeaderMedia(
    @JsonField("media_type")
    var mediaType: String?,
    @JsonField("media_url")
    var mediaUrl: String?,
) : Serializable

/*
 * Wraps the push-messaging token sent under the device's fcm_details key.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class FcmDetails(
    @SerializedName("token") val token: String
)

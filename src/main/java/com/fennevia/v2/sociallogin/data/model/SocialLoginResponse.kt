/*
 * Wraps the login payload under the JSON key data and implements java.io.Serializable.
 */
package com.fennevia.v2.sociallogin.data.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SocialLoginResponse(
    @SerializedName("data")
    val data: SocialLoginResponseBody
):Serializable

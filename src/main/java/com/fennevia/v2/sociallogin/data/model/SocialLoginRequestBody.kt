/*
 * Carries a provider name plus optional id, access and refresh tokens, which Gson writes under the
 * JSON keys given in the annotations.
 */
package com.fennevia.v2.sociallogin.data.model

import com.google.gson.annotations.SerializedName

data class SocialLoginRequestBody(

    @SerializedName("provider")
    val provider: String?,
    @SerializedName("id_token")
    val id_token: String? = null,
    @SerializedName("access_token")
    val access_token: String? = null,
    @SerializedName("refresh_token")
    val refresh_token: String? = null

)

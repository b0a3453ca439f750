package com.fennevia.v2.sociallogin.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only provider is required; each annotation sets the key written for its field, and unset tokens
 * stay null.
 */
data class SocialLoginRequestBody(

    @b_2("provider")
    val provider: String?,
    @b_2("id_token")
    val id_token: String? = null,
    @b_2("access_token")
    val access_token: String? = null,
    @b_2("refresh_token")
    val refresh_token: String? = null

)

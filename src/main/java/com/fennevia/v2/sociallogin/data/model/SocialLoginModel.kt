/*
 * Holds the token fields as nullable strings; only expires_in has no default and must be passed.
 */
package com.fennevia.v2.sociallogin.data.model

data class SocialLoginModel(
    val refresh_token: String? = null,
    val expires_in: String?,
    val token_type: String? = null,
    val refresh_expires_inn: String? = null,
    val not_before_policy: String? = null,
    val access_token: String? = null

)

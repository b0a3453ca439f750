/*
 * Holds the token set that SocialLoginResponse exposes as its data field.
 */
package com.fennevia.v2.sociallogin.data.model

data class SocialLoginResponseBody(
    val token: SocialLoginModel
)

package com.fennevia.v2.sociallogin.data.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Serializable, but data holds types that do not declare it themselves.
 */
data class SocialLoginResponse(
    @b_2("data")
    val data: SocialLoginResponseBody
):Serializable

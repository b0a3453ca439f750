package com.fennevia.v2.sociallogin.data.repository

import com.fennevia.v2.sociallogin.data.model.SocialLoginRequestBody
import com.fennevia.v2.sociallogin.data.model.SocialLoginResponse
import retrofit2.Response

interface SocialLoginRepo {

    /**
     * Result of the social login call; success and failure both come back as an Response value.
     */
    suspend fun hitSocialLoginAPI(requestBody: SocialLoginRequestBody): Response<SocialLoginResponse>

}

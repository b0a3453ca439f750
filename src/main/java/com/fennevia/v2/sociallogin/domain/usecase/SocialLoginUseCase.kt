/*
 * Declares the social login use case: a suspending call that sends the request and returns the raw
 * Retrofit response.
 */
package com.fennevia.v2.sociallogin.domain.usecase

import com.fennevia.v2.sociallogin.data.model.SocialLoginRequestBody
import com.fennevia.v2.sociallogin.data.model.SocialLoginResponse
import retrofit2.Response

interface SocialLoginUseCase {

    suspend fun hitSocialLoginAPI(requestBody: SocialLoginRequestBody): Response<SocialLoginResponse>

}

/*
 * Implements the social login use case by passing each request directly to the injected repository
 * and returning its Retrofit response unchanged.
 */
package com.fennevia.v2.sociallogin.domain.usecase

import com.fennevia.v2.sociallogin.data.model.SocialLoginRequestBody
import com.fennevia.v2.sociallogin.data.repository.SocialLoginRepo

class SocialLoginUCImpl(private val socialLoginRepo: SocialLoginRepo) : SocialLoginUseCase {

    override suspend fun hitSocialLoginAPI(requestBody: SocialLoginRequestBody) = socialLoginRepo.hitSocialLoginAPI(requestBody)

}

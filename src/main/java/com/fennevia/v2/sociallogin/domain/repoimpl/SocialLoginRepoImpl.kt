/*
 * Implements the social login contract by sending the request body straight to the network API
 * service and handing back its Retrofit response.
 */
package com.fennevia.v2.sociallogin.domain.repoimpl

import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.sociallogin.data.model.SocialLoginRequestBody
import com.fennevia.v2.sociallogin.data.model.SocialLoginResponse
import com.fennevia.v2.sociallogin.data.repository.SocialLoginRepo
import app.preferences.AppPreferences
import retrofit2.Response
import network.ApiClient

class SocialLoginRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences
) : SocialLoginRepo {

    override suspend fun hitSocialLoginAPI(requestBody: SocialLoginRequestBody): Response<SocialLoginResponse> {
        // No status check or caching happens here, so callers read isSuccessful, body or errorBody
        // themselves.
        return apiClient.getApiService().socialLogin(requestBody)
    }

}

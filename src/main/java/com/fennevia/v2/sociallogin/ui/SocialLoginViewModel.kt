/*
 * Gives the UI two login calls. The social login request runs in viewModelScope and posts its
 * Retrofit response to liv. Profile lookup returns the use case's LiveData directly.
 */
package com.fennevia.v2.sociallogin.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.sociallogin.data.model.SocialLoginRequestBody
import com.fennevia.v2.sociallogin.data.model.SocialLoginResponse
import com.fennevia.v2.sociallogin.domain.usecase.SocialLoginUseCase
import com.fennevia.v2.sociallogin.domain.usecase.UserProfileUseCase
import com.fennevia.v2.uicomponents.SingleLiveEvent
import retrofit2.Response
import network.Resource
import logging.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SocialLoginViewModel(
    private val socialLoginUseCase: SocialLoginUseCase,
    private val userProfileUserCase: UserProfileUseCase
) : ViewModel() {
    val liv = SingleLiveEvent<Response<SocialLoginResponse>>()
    val userProfileLiv = SingleLiveEvent<Response<JsonObject>>()

    fun getUserProfile(userId: String): LiveData<Resource<UserDetails?>> = userProfileUserCase.getUserProfile(userId)

    /**
     * The handler only logs exceptions from the use case, so liv receives nothing when the call
     * fails. The returned Job lets callers cancel or join the request.
     */
    fun hitSocialLoginAPI(requestBody: SocialLoginRequestBody): Job {
        val handler = CoroutineExceptionHandler { _, e ->
            AppLogger.log("Exception in social Login $e")
        }
        return viewModelScope.launch(handler) {
            // postValue delivers the response to the main thread whichever thread the use case
            // resumes on.
            liv.postValue(socialLoginUseCase.hitSocialLoginAPI(requestBody))
        }
    }
}

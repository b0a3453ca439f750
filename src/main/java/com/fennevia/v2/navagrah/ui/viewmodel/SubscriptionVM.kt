/*
 * Backs the subscription screen: it reads subscription details through the use case and ends a
 * subscription in a coroutine. A successful end call posts the raw Retrofit Response, so observers
 * check its status themselves.
 */
package com.fennevia.v2.navagrah.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import retrofit2.Response
import com.google.gson.JsonObject
import com.fennevia.helper.Analytics
import com.fennevia.v2.navagrah.data.model.SubscriptionModel
import com.fennevia.v2.navagrah.domain.usecase.SubscriptionUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.AppLogger
import network.ApiClient
import network.Resource

class SubscriptionVM constructor(
    private val apiClient: ApiClient,
    val analyticsInstance: Analytics,
    private val subscriptionUseCase: SubscriptionUseCase
) : ViewModel() {
    val endSubscriptionLiveData = MutableLiveData<Response<JsonObject>>()
    /**
     * Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared. An exception
     * is only logged and posts nothing, so observers never hear of the failure. postValue
     * publishes the result from whatever thread the coroutine finishes on.
     */
    fun endSubscription(subscriptionId: String) = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
        AppLogger.logThis("Exception in sending reaction $throwable")
    }) {
        endSubscriptionLiveData.postValue(subscriptionUseCase.endSubscription(subscriptionId))
    }

    /**
     * Each read asks the use case again and returns a fresh LiveData.
     */
    val subscriptionInfo: LiveData<Resource<SubscriptionModel>>
        get() {
            return subscriptionUseCase.getSubscription()
        }
}

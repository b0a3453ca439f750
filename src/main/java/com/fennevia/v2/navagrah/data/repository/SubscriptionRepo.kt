package com.fennevia.v2.navagrah.data.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.fennevia.v2.navagrah.data.model.SubscriptionModel
import retrofit2.Response
import network.Resource

interface SubscriptionRepo {

    /**
     * The subscription is cached locally, but ending one is a direct suspend call with no cache.
     */
    fun getSubscription(): LiveData<Resource<SubscriptionModel>>
    /**
     * The result is returned as the raw Response, without any local cache update.
     */
    suspend fun endSubscription(subscriptionId:String): Response<JsonObject>
}

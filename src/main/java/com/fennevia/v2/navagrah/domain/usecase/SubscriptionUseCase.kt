/*
 * Declares subscription access: a LiveData read of the subscription and a suspending call that
 * ends one by its id.
 */
package com.fennevia.v2.navagrah.domain.usecase

import androidx.lifecycle.LiveData

import com.google.gson.JsonObject
import com.fennevia.v2.navagrah.data.model.SubscriptionModel

import retrofit2.Response

import network.Resource

interface SubscriptionUseCase {
    fun getSubscription(): LiveData<Resource<SubscriptionModel>>
    suspend fun endSubscription(subscriptionId: String): Response<JsonObject>
}

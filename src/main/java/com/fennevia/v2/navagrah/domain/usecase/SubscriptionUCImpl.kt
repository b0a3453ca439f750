package com.fennevia.v2.navagrah.domain.usecase

import androidx.lifecycle.LiveData

import com.google.gson.JsonObject
import com.fennevia.v2.navagrah.data.model.SubscriptionModel
import com.fennevia.v2.navagrah.data.repository.SubscriptionRepo

import app.preferences.AppPreferences

import retrofit2.Response

import network.Resource

/**
 * prefs is held but never read here; both calls go straight to the repo.
 */
class SubscriptionUCImpl(
    private val subscriptionRepo: SubscriptionRepo,
    private val prefs: AppPreferences
): SubscriptionUseCase {

    override fun getSubscription(): LiveData<Resource<SubscriptionModel>> {
        return subscriptionRepo.getSubscription()
    }

    /**
     * Unlike getSubscription, this suspends and returns a single Response, so it must be called
     * from a coroutine.
     */
    override suspend fun endSubscription(subscriptionId: String): Response<JsonObject> {
        return subscriptionRepo.endSubscription(subscriptionId)
    }


}

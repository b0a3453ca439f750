package com.fennevia.v2.mandirHome.repo

import com.google.gson.JsonObject as l_2
import com.fennevia.v2.mandirHome.mandirLiveStories.model.PostReaction
import app.preferences.AppPreferences
import retrofit2.Response as ApiResult
import network.ApiClient

class MandirStoriesRepository(
    val prefsInstance: AppPreferences,
    val apiClient: ApiClient
) {

    /**
     * Sends a reaction and returns the raw API result without caching it.
     */
    suspend fun postStoriesReaction(postReaction: PostReaction): ApiResult<l_2> {
        return apiClient.getApiService().postStoriesReaction(postReaction)
    }
}

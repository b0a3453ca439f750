/*
 * Sends a story reaction straight to the API from a coroutine and hands back the raw Retrofit
 * response, with no caching or database write.
 */
package com.fennevia.v2.mandirHome.repo

import com.google.gson.JsonObject
import com.fennevia.v2.mandirHome.mandirLiveStories.model.PostReaction
import app.preferences.AppPreferences
import retrofit2.Response
import network.ApiClient

class MandirStoriesRepository(
    val prefsInstance: AppPreferences,
    val apiClient: ApiClient
) {

    suspend fun postStoriesReaction(postReaction: PostReaction): Response<JsonObject> {
        return apiClient.getApiService().postStoriesReaction(postReaction)
    }
}

package com.fennevia.v2.common.repository

import com.google.gson.JsonObject
import retrofit2.Response
import network.ApiClient

/**
 * Delegates straight to the API service and returns its Response untouched, so errors reach the
 * caller inside that wrapper.
 */
class GetLocationByIdRepoImpl(private val apiClient: ApiClient): GetLocationByIdRepository {
    override suspend fun getLocationById(id: String): Response<JsonObject> {
        return apiClient.getApiService()
            .getLocalityById(
                id = id
            )
    }
}

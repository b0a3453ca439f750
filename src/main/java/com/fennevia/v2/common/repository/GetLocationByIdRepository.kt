package com.fennevia.v2.common.repository

import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Looks up one locality by id; the result arrives wrapped in Response, with nothing cached.
 */
interface GetLocationByIdRepository {
    suspend fun getLocationById(id: String): Response<JsonObject>
}

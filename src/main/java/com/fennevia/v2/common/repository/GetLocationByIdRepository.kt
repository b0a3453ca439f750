package com.fennevia.v2.common.repository

import com.google.gson.JsonObject as l_2
import retrofit2.Response as ApiResult

/**
 * Looks up one locality by id; the result arrives wrapped in ApiResult, with nothing cached.
 */
interface GetLocationByIdRepository {
    suspend fun getLocationById(id: String): ApiResult<l_2>
}

package com.fennevia.v2.common.repository

import com.google.gson.l_2
import http.ApiResult

/**
 * Looks up one locality by id; the result arrives wrapped in ApiResult, with nothing cached.
 */
interface GetLocationByIdRepository {
    suspend fun getLocationById(id: String): ApiResult<l_2>
}

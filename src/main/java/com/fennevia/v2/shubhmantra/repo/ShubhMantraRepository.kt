/*
 * Wraps the mantra DAO for the local cache and the API service for fetching the daily mantra;
 * callers choose when to refresh the cache.
 */
package com.fennevia.v2.shubhmantra.repo

import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.shubhmantra.model.ShubhMantraResponseModel
import retrofit2.Response
import network.ApiClient

class ShubhMantraRepository(
    val appDatabaseProvider: AppDatabaseProvider, val apiClient: ApiClient
) {

    suspend fun getShubhMantra(): ShubhMantraResponseModel? {
        return appDatabaseProvider.shubhMantraDao.getShubhMantra()
    }

    suspend fun insert(shubhMantraResponseModel: ShubhMantraResponseModel) {
        // Wraps the single model in an array because the DAO insert takes an array.
        appDatabaseProvider.shubhMantraDao.insert(arrayOf(shubhMantraResponseModel))
    }

    suspend fun deleteAll() {
        appDatabaseProvider.shubhMantraDao.deleteAll()
    }

    suspend fun getShubhMantraOfTheDay(currentTime: Long): Response<ShubhMantraResponseModel> {
        // Returns the raw Retrofit response, so callers must check success and a possibly null
        // body.
        return apiClient.getShubhMantraService().getShubhMantraOfTheDay(currentTime)
    }
}

/*
 * Supplies experiment configs by plugging callbacks into NetworkBoundResource. Stored rows come
 * from the Room DAO, a request runs when the device reports a connection, and a response carrying
 * data replaces the stored table. Callers observe the LiveData produced by asLiveData.
 */
package com.fennevia.v2.splash.data.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.splash.data.model.ExperimentConfig
import com.fennevia.v2.splash.data.model.ExperimentConfigResponse

import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class GetExperimentConfigRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : GetExperimentConfigRepo {
    override fun getExperimentConfig(): LiveData<Resource<List<ExperimentConfig>>> {
        return object :
            NetworkBoundResource<List<ExperimentConfig>, ExperimentConfigResponse>() {
            override fun loadFromDb(): LiveData<List<ExperimentConfig>> {
                return appDatabase.experimentConfigDao.getExperimentConfigs()
            }

            /**
             * Cached rows are ignored and only connectivity decides, so a full table is still
             * refetched while online.
             */
            override fun shouldFetch(data: List<ExperimentConfig>?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<ExperimentConfigResponse>>> {
                return apiClient.getApiService().getExperimentConfig()
            }

            override fun saveCallResult(item: ResponseWrapper<ExperimentConfigResponse>): Boolean {
                // A null data payload leaves the table untouched, yet the method still returns
                // true.
                item.data?.let { response ->
                    appDatabase.experimentConfigDao.deleteAll()
                    response.experiments.forEach {
                        appDatabase.experimentConfigDao.insert(it)
                    }
                }
                return true
            }
        }.asLiveData()
    }

}

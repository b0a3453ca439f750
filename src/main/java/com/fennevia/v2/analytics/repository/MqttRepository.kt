package com.fennevia.v2.analytics.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.analytics.model.EtlConfigModel
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import network.ApiClient
import network.Resource

class MqttRepository(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient
){

    /**
     * Serves the cached config from the database and refreshes it from the API on every call.
     */
    fun getEtlConfig(): LiveData<Resource<EtlConfigModel>> {
        return object :
            NetworkBoundResource<EtlConfigModel, EtlConfigModel>() {

            override fun onFetchFailed() {
                super.onFetchFailed()
            }

            /**
             * Function to save call result from [ApiResponse]
             */

            override fun saveCallResult(item: ResponseWrapper<EtlConfigModel>): Boolean {
                // A response without data leaves the cached row in place; otherwise the table is
                // cleared first, because insert ignores conflicts and would keep the old row.
                item.data?.let {
                    appDatabase.etlConfigModelDao.deleteResponse()
                    appDatabase.etlConfigModelDao.insert(it)
                }
                // Reports success even when data was null and nothing was saved.
                return true
            }


            /**
             * Function to make api call via [ApiResponse]
             */

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<EtlConfigModel>>> {

                return apiClient.getV2ConfigService

                    .getEtlConfig()

            }

            /**
             * This method return boolean value
             * the config is always fetched from the api
             */

            override fun shouldFetch(data: EtlConfigModel?): Boolean {
                // Always fetches, so the cached copy only fills the gap until the network result
                // arrives.
                return true
            }

            /**
             * Function to load the cached config from the database
             */

            override fun loadFromDb(): LiveData<EtlConfigModel> {
                return appDatabase.etlConfigModelDao.getAll()
            }

        }.asLiveData()
    }
}

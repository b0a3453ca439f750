/*
 * Wraps the today and tomorrow hora endpoints in NetworkBoundResource objects, so each call
 * returns LiveData of Resource built from a DAO and a network request. Each method passes its
 * query map to the API call. When the reply carries data, it replaces the stored response in that
 * method's DAO, and the data shown is read back through that DAO's getAll. The two methods differ
 * only in DAO, endpoint and model type. The repository keeps no state beyond the injected database
 * provider and API client.
 */
package com.fennevia.v2.hora.repo

import androidx.lifecycle.LiveData
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.hora.model.HoraResponse
import com.fennevia.v2.hora.model.TomorrowHoraResponse
import network.ApiClient
import network.Resource
import java.util.HashMap

class HoraRepository(val appDatabase :  AppDatabaseProvider, val apiClient: ApiClient){

    fun loadTodayHora(query : HashMap<String,String>): LiveData<Resource<HoraResponse>> {
        return object : NetworkBoundResource<HoraResponse, HoraResponse>(){
            /**
             * Returning true for any cached value, null included, means every load also goes to
             * the network.
             */
            override fun shouldFetch(data: HoraResponse?): Boolean {
                return true
            }

            override fun saveCallResult(item: ResponseWrapper<HoraResponse>): Boolean {
                // A null payload leaves the stored response untouched; otherwise the old one is
                // deleted before the new one is inserted.
                item.data?.let {
                    appDatabase.todayHoraModelDao.deleteResponse()
                    appDatabase.todayHoraModelDao.insert(it)
                }
                // Reports success whether or not anything was written.
                return true
            }

            override fun loadFromDb(): LiveData<HoraResponse> {
                return appDatabase.todayHoraModelDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<HoraResponse>>> {
                // The captured query map is handed to the endpoint as the request parameters.
                return apiClient.apiService().fetchTodayHora(query)
            }

            override fun onFetchFailed() {
                // Adds nothing to the base class behaviour.
                super.onFetchFailed()
            }

        }.asLiveData()
    }

    fun loadTomorrowHora(query : HashMap<String,String>): LiveData<Resource<TomorrowHoraResponse>> {
        return object : NetworkBoundResource<TomorrowHoraResponse, TomorrowHoraResponse>(){
            /**
             * Same flow as loadTodayHora, but against the tomorrow DAO and endpoint.
             */
            override fun shouldFetch(data: TomorrowHoraResponse?): Boolean {
                return true
            }

            override fun saveCallResult(item: ResponseWrapper<TomorrowHoraResponse>): Boolean {
                item.data?.let {
                    appDatabase.tomorrowHoraModelDao.deleteResponse()
                    appDatabase.tomorrowHoraModelDao.insert(it)
                }
                return true
            }

            override fun loadFromDb(): LiveData<TomorrowHoraResponse> {
                return appDatabase.tomorrowHoraModelDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<TomorrowHoraResponse>>> {
                return apiClient.apiService().fetchTomorrowHora(query)
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }

        }.asLiveData()
    }

}

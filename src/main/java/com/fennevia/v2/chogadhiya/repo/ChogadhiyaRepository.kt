/*
 * Exposes today's and tomorrow's chogadhiya data as LiveData of Resource, each built from an
 * anonymous NetworkBoundResource. Both paths share one shape: the query map goes to the API
 * service, a returned payload replaces the cached copy through its DAO, and the DAO's query is
 * what observers read. Because shouldFetch returns true in both, every load asks the network
 * whatever is already cached. The two methods differ only in response type, endpoint and DAO.
 */
package com.fennevia.v2.chogadhiya.repo

import androidx.lifecycle.LiveData

import com.fennevia.v2.chogadhiya.model.ChogadhiyaResponse
import com.fennevia.v2.chogadhiya.model.TomorrowChogadhiyaResponse
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider

import network.ApiClient
import network.Resource

/**
 * Both loaders reach the network and the cache through these two references; the repository keeps
 * no other state between calls.
 */
class ChogadhiyaRepository(
    val appDatabase: AppDatabaseProvider,
    val apiClient: ApiClient
) {

    /**
     * Each call builds a new resource object around the given query map.
     */
    fun loadTodayChogadhiya(query: HashMap<String, String>): LiveData<Resource<ChogadhiyaResponse>> {

        return object :
            NetworkBoundResource<ChogadhiyaResponse, ChogadhiyaResponse>() {
            override fun shouldFetch(data: ChogadhiyaResponse?): Boolean {
                return true
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<ChogadhiyaResponse>>> {
                return apiClient.getApiService().getTodayChogadhiya(query)
            }

            override fun saveCallResult(item: ResponseWrapper<ChogadhiyaResponse>): Boolean {
                // When the wrapper carries no data, the stored row is left as it was, yet true is
                // still returned below.
                item.data?.let {
                    // The delete runs before the insert so the stored response is replaced rather
                    // than kept beside the older one.
                    appDatabase.chogadhiyaDao.deleteResponse()
                    appDatabase.chogadhiyaDao.insert(it)
                }

                return true
            }

            override fun loadFromDb(): LiveData<ChogadhiyaResponse> {
                return appDatabase.chogadhiyaDao.getAll()
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Same flow as the today loader, but against the tomorrow endpoint and its own DAO, so the two
     * cached responses are kept apart.
     */
    fun loadTomorrowChogadhiya(query: HashMap<String, String>): LiveData<Resource<TomorrowChogadhiyaResponse>> {

        return object :
            NetworkBoundResource<TomorrowChogadhiyaResponse, TomorrowChogadhiyaResponse>() {
            override fun shouldFetch(data: TomorrowChogadhiyaResponse?): Boolean {
                return true
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<TomorrowChogadhiyaResponse>>> {
                return apiClient.getApiService().getTomorrowChogadhiya(query)
            }

            override fun saveCallResult(item: ResponseWrapper<TomorrowChogadhiyaResponse>): Boolean {
                item.data?.let {
                    appDatabase.tomorrowChogadhiyaDao.deleteResponse()
                    appDatabase.tomorrowChogadhiyaDao.insert(it)
                }

                return true
            }

            override fun loadFromDb(): LiveData<TomorrowChogadhiyaResponse> {
                return appDatabase.tomorrowChogadhiyaDao.getAll()
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }


}

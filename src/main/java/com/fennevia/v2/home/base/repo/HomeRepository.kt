/*
 * Builds LiveData streams for the home feed: each call creates a NetworkBoundResource that fetches
 * the feed for a city from the API, replaces the cached HomeResponse in Room with the returned
 * data, and serves the feed from the database. The two entry points differ only in which service
 * and endpoint they call, and in whether a failed cache write is swallowed. Each call returns a
 * new stream object.
 */
package com.fennevia.v2.home.base.repo

import androidx.lifecycle.LiveData

import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.home.base.model.HomeResponse

import network.ApiClient
import network.Resource

class HomeRepository
constructor(private val appDatabase: AppDatabaseProvider, private val apiClient: ApiClient)
{

    fun loadHomeFeed(
            city_id: String
    ): LiveData<Resource<HomeResponse>> {
        return object : NetworkBoundResource<HomeResponse, HomeResponse>() {
            /**
             * Always true, so the API is called on every load even when a cached feed exists.
             */
            override fun shouldFetch(data: HomeResponse?): Boolean = true

            override fun saveCallResult(item: ResponseWrapper<HomeResponse>): Boolean {
                try {
                    item.data?.let {
                        // Deleting before inserting leaves only the newest response in the table,
                        // so getAll reads just that feed; a null data payload leaves the old cache
                        // untouched.
                        appDatabase.homeModelDao.deleteAll()
                        appDatabase.homeModelDao.insert(it)
                    }
                } catch (e: Exception) {
                    // a failed cache write is ignored
                }
                // Returns true whether or not anything was written.
                return true
            }

            override fun loadFromDb(): LiveData<HomeResponse> {
                return appDatabase.homeModelDao.getAll()
            }

            override fun onFetchFailed() {
                appDatabase.homeModelDao.getAll()

            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<HomeResponse>>> {
                return apiClient.getApiService().getHomeFeed(city_id)
            }
        }.asLiveData()
    }

    fun loadStaticHomeFeed(
            city_id: String
    ): LiveData<Resource<HomeResponse>> {
        return object : NetworkBoundResource<HomeResponse, HomeResponse>() {
            override fun shouldFetch(data: HomeResponse?): Boolean = true

            /**
             * Unlike loadHomeFeed there is no try/catch here, so an exception from deleteAll or
             * insert propagates out of saveCallResult.
             */
            override fun saveCallResult(item: ResponseWrapper<HomeResponse>): Boolean {
                item.data?.let {
                    appDatabase.homeModelDao.deleteAll()
                    appDatabase.homeModelDao.insert(it)
                }
                return true
            }

            override fun loadFromDb(): LiveData<HomeResponse> {
                return appDatabase.homeModelDao.getAll()
            }

            override fun onFetchFailed() {
                appDatabase.homeModelDao.getAll()

            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<HomeResponse>>> {
                // Calls the static feed endpoint through getV2ServiceWOUserId instead of
                // getApiService.
                return apiClient.getV2ServiceWOUserId.getStaticHomeFeed(city_id)
            }
        }.asLiveData()
    }


}

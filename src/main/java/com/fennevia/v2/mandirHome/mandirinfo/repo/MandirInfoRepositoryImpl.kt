/*
 * Implements MandirInfoRepository by building a NetworkBoundResource for each call and returning
 * its asLiveData() stream. getMandirInfo stores the fetched MandirInfo through mandirInfoDao and
 * reads it back by templeId. followTemple keeps its result only in a local variable captured by
 * the anonymous object. Both subclasses return true from shouldFetch whatever data they are given.
 */
package com.fennevia.v2.mandirHome.mandirinfo.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennevia.model.EmptyResponse
import com.fennevia.model.FollowTempleRequestPayload
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.mandirHome.mandirinfo.models.MandirInfo
import network.ApiClient
import network.Resource

class MandirInfoRepositoryImpl(
    val appDatabaseProvider: AppDatabaseProvider,
    val apiClient: ApiClient
) : MandirInfoRepository {

    override fun followTemple(
        templeId: String,
        follow: Boolean
    ): LiveData<Resource<EmptyResponse>> {
        // Holds the network result so loadFromDb can serve it without a local cache
        var response: ResponseWrapper<EmptyResponse>? = null
        // response is a local variable captured by this object, so each followTemple request gets
        // its own holder and requests share no state.
        return object : NetworkBoundResource<EmptyResponse, EmptyResponse>() {
            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<EmptyResponse>>> =
                apiClient.apiService().followTemple(
                    templeId,
                    FollowTempleRequestPayload(follow)
                )

            override fun saveCallResult(item: ResponseWrapper<EmptyResponse>): Boolean {
                response = item
                return true
            }

            override fun shouldFetch(data: EmptyResponse?): Boolean = true

            /**
             * Wraps response?.data in a new MutableLiveData on every call. The value is null until
             * saveCallResult has stored a wrapper, and stays null if that wrapper's data is null.
             */
            override fun loadFromDb(): LiveData<EmptyResponse> = MutableLiveData(response?.data)

        }.asLiveData()
    }

    override fun getMandirInfo(templeId: String): LiveData<Resource<MandirInfo>> =
        object : NetworkBoundResource<MandirInfo, MandirInfo>() {

            override fun saveCallResult(item: ResponseWrapper<MandirInfo>): Boolean {
                val data = item.data
                if (data != null) {
                    // templeId is set on the item so that getMandirInfoById(templeId) in
                    // loadFromDb can find the stored record.
                    data.templeId = templeId
                    // The stored row for this temple is deleted before the insert. When the
                    // response data is null, nothing is written and the old row stays, yet true is
                    // still returned.
                    appDatabaseProvider.mandirInfoDao.deleteResponse(templeId)
                    appDatabaseProvider.mandirInfoDao.insert(data)
                }
                return true
            }

            override fun shouldFetch(data: MandirInfo?): Boolean = true

            override fun loadFromDb(): LiveData<MandirInfo> =
                appDatabaseProvider.mandirInfoDao.getMandirInfoById(templeId) as LiveData<MandirInfo>

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<MandirInfo>>> =
                apiClient.apiService().getMandirInfo(templeId)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
}

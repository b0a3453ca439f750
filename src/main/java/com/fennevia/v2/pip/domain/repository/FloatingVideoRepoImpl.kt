/*
 * Supplies the floating video by building a NetworkBoundResource whose hooks read the cached row
 * from Room, decide whether to fetch, call the API and store the response. Callers observe the
 * returned LiveData of Resource.
 */
package com.fennevia.v2.pip.domain.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.pip.data.model.FloatingVideoResponse
import network.ApiClient
import network.Resource

class FloatingVideoRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val context: Context
) : FloatingVideoRepository {

    override fun getFloatingVideo(
    ): LiveData<Resource<FloatingVideoResponse>> {
        return object : NetworkBoundResource<FloatingVideoResponse, FloatingVideoResponse?>() {

            /**
             * A null data payload writes nothing and keeps the old cache; true is returned either
             * way.
             */
            override fun saveCallResult(item: ResponseWrapper<FloatingVideoResponse?>): Boolean {
                item.data?.let {
                    // Clearing before insert keeps at most one row, so getAll's newest-row query
                    // returns this response.
                    appDatabase.floatingVideoDao.deleteAllProfile()
                    appDatabase.floatingVideoDao.insert(it)
                }
                return true
            }

            /**
             * Ignores the cached value: fetches whenever a connection is present, and otherwise
             * only the cached row is offered.
             */
            override fun shouldFetch(data: FloatingVideoResponse?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<FloatingVideoResponse> {
                return appDatabase.floatingVideoDao.getAll()
            }

            /**
             * Requests the floating video from the API service.
             */
            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<FloatingVideoResponse?>>> {
                return apiClient.getApiService().getFloatingVideo()
            }

        }.asLiveData()
    }

}

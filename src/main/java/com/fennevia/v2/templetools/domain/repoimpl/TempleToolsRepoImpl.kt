/*
 * Serves temple tool categories through a NetworkBoundResource. Its hooks read the cached row from
 * temple_tools, decide whether to call the API, make the call and store the result. The cache
 * holds a single row, which is replaced on each save that carries data.
 */
package com.fennevia.v2.templetools.domain.repoimpl

import android.content.Context

import androidx.lifecycle.LiveData

import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse
import com.fennevia.v2.templetools.data.repository.TempleToolsRepo

import network.ApiClient
import network.Resource

class TempleToolsRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val context: Context,
) : TempleToolsRepo {


    override fun getTempleTools(
        godId: String,
        godAvatarCode: String, variant: String
    ): LiveData<Resource<TempleToolCategoryResponse>> {
        return object : NetworkBoundResource<TempleToolCategoryResponse, TempleToolCategoryResponse>() {

            public override fun loadFromDb(): LiveData<TempleToolCategoryResponse> {
                return appDatabase.templeToolsDao.getAll()
            }

            /**
             * The cached data is ignored: a request is made whenever the device reports a network
             * connection, and never while it is offline.
             */
            override fun shouldFetch(data: TempleToolCategoryResponse?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun onFetchFailed() {
                appDatabase.templeToolsDao.getAll()
            }

            /**
             * Clearing before inserting keeps only the latest response. When the response has no
             * data, the old cache stays in place, and true is returned in either case.
             */
            override fun saveCallResult(item: ResponseWrapper<TempleToolCategoryResponse>): Boolean {
                item.data?.let {
                    appDatabase.templeToolsDao.deleteAll()
                    appDatabase.templeToolsDao.insert(it)
                }
                return true
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<TempleToolCategoryResponse>>> {
                return apiClient.getApiService().getTempleTools(variant, godId, godAvatarCode)
            }

        }.asLiveData()
    }

}

/*
 * Supplies the my-network landing config through a NetworkBoundResource. That resource fetches the
 * config from the API, replaces the cached copy in the landing config DAO, and exposes the
 * database copy as LiveData wrapped in Resource. The registered contacts count is read from that
 * same DAO, and share text is requested from the same API service the contacts repository uses.
 */
package com.fennevia.v2.mynetwork.repo

import androidx.lifecycle.LiveData
import network.ApiClient
import network.Resource
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import com.fennevia.v2.mynetwork.model.configresponse.ConfigModel
import retrofit2.Response

class LandingConfigRepositoryImp(
    val appDatabaseProvider: AppDatabaseProvider,
    val apiClient: ApiClient
) : LandingConfigRepository {

    override fun getMyNetworkLandingConfig(): LiveData<Resource<ConfigModel?>> {
        return object : NetworkBoundResource<ConfigModel?, ConfigModel>() {

            /**
             * Always true, so the network request is never skipped based on the cached value.
             */
            override fun shouldFetch(data: ConfigModel?): Boolean = true

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<ConfigModel>>> =
                apiClient.getMyNetworkApiService().getMyNetworkLandingConfig()

            override fun saveCallResult(item: ResponseWrapper<ConfigModel>): Boolean {
                // Only a non-null data payload replaces the cache, with deleteAll running before
                // insert so the previous config is removed first. A null payload leaves the cache
                // as it is, and true is returned in both cases.
                item.data?.let {
                    appDatabaseProvider.landingConfigDao.deleteAll()
                    appDatabaseProvider.landingConfigDao.insert(it)
                }
                return true
            }

            override fun loadFromDb(): LiveData<ConfigModel?> =
                appDatabaseProvider.landingConfigDao.getAll() as LiveData<ConfigModel?>

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    override suspend fun getRegisteredContactsCount(): Int {
        return appDatabaseProvider.landingConfigDao.getRegisteredContactsCount()
    }

    override suspend fun getShareText(
        code: String?,
        intermediateShareRequestBody: IntermediateShareRequestBody?,
    ): Response<ShareAppResponse?> {
        return apiClient.getMyNetworkApiService().getSharingApps(
            url = code,
            queryParams = intermediateShareRequestBody
        )
    }
}

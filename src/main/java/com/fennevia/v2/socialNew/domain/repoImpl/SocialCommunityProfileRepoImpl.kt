/*
 * Serves one community's profile, keyed by tag, through NetworkBoundResource. While the device is
 * online it fetches from the API, replaces the cached profile for that tag with the reply, and
 * observes the DAO query for the same tag. The tag is the single key that ties the request, the
 * delete and the cached read together, so all three must use the same value.
 */
package com.fennevia.v2.socialNew.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel
import com.fennevia.v2.socialNew.data.repository.SocialCommunityProfileRepo
import network.ApiClient
import network.Resource

class SocialCommunityProfileRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val context: Context
) : SocialCommunityProfileRepo {

    override fun getCommunityProfile(tag: String): LiveData<Resource<SocialGetCommunityModel>> {
        return object : NetworkBoundResource<SocialGetCommunityModel, SocialGetCommunityModel>() {
            override fun shouldFetch(data: SocialGetCommunityModel?) = DeviceDetails.isNetConnected(context)

            /**
             * deleteCommunity(tag) runs only when the reply has data, so a reply with null data
             * keeps the previously cached profile. The method returns true either way.
             */
            override fun saveCallResult(item: ResponseWrapper<SocialGetCommunityModel>): Boolean {
                item.data?.let {
                    appDatabase.socialCommunityProfileDao.deleteCommunity(tag)
                    appDatabase.socialCommunityProfileDao.insert(it)
                }
                return true
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SocialGetCommunityModel>>> {
                return apiClient.getApiService().getCommunityProfile(tag)
            }

            override fun loadFromDb() = appDatabase.socialCommunityProfileDao.getCommunity(tag)

            override fun onFetchFailed() {
                appDatabase.socialCommunityProfileDao.getCommunity(tag)
            }
        }.asLiveData()
    }
}

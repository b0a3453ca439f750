/*
 * Builds the user profile stream from a NetworkBoundResource whose hooks fetch the profile by user
 * id from the API, store it in the local database and read the stored profile back, with
 * asLiveData exposing the result.
 */
package com.fennevia.v2.sociallogin.domain.repoimpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.sociallogin.data.repository.UserProfileRepo
import network.ApiClient

class UserProfileRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val context: Context
) : UserProfileRepo {

    override fun getUserProfile(userId: String) = object : NetworkBoundResource<UserDetails?, UserDetails>() {

        override fun createCall() = apiClient.getApiService().getUserProfile(userId)

        // Whether to fetch depends only on network connectivity; the cached data passed in is
        // ignored.
        override fun shouldFetch(data: UserDetails?) = DeviceDetails.isNetConnected(context)

        override fun saveCallResult(item: ResponseWrapper<UserDetails>) : Boolean{
            // A response with null data leaves the stored profile untouched but still returns
            // true; otherwise old profiles are cleared before the new one is inserted.
            item.data?.let {
                appDatabase.userDetailsDao.deleteAllProfile()
                appDatabase.userDetailsDao.insert(it)
            }
            return true
        }

        override fun loadFromDb() = appDatabase.userDetailsDao.getAll() as LiveData<UserDetails?>

    }.asLiveData()

}

/*
 * Keeps the Room profile table in step with the profile endpoint and exposes the cached user
 * details alongside it. loadProfile builds a NetworkBoundResource that reads the table, fetches
 * whenever a connection exists, and replaces the stored row with a non-null reply.
 * loadProfileStats only observes the user details row that GetProfileRepoImpl.getProfile writes.
 */
package com.fennevia.v2.profile.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.profile.data.model.ProfileDataModel
import com.fennevia.v2.profile.data.repository.ProfileLandingRepo
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class ProfileLandingRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : ProfileLandingRepo{

    override fun loadProfile(): LiveData<Resource<ProfileDataModel>> {
        return object : NetworkBoundResource<ProfileDataModel, ProfileDataModel>() {
            /**
             * A null payload leaves the old row in place; deleting before inserting keeps the
             * table to a single row for getAll.
             */
            override fun saveCallResult(item: ResponseWrapper<ProfileDataModel>): Boolean {
                item.data?.let {
                    appDatabase.profileDao.deleteAllProfile()
                    appDatabase.profileDao.insert(it)
                }
                return true
            }

            /**
             * The cached value plays no part; connectivity alone decides.
             */
            override fun shouldFetch(data: ProfileDataModel?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<ProfileDataModel> {
               return appDatabase.profileDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<ProfileDataModel>>> {
                return apiClient.getService().getProfile()
            }
        }.asLiveData()
    }

    /**
     * No fetch and no Resource status here, so the stream emits null until another path stores
     * user details.
     */
    override fun loadProfileStats(): LiveData<UserDetails> {
        return appDatabase.userDetailsDao.getAll()
    }
}

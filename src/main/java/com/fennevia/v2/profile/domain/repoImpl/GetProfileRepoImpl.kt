/*
 * Keeps a Room copy of user details in step with the API and sends profile edits straight to the
 * server. getProfile wraps an anonymous NetworkBoundResource whose hooks read the table, decide to
 * fetch on connectivity alone, call the user-details endpoint for the given id, and replace the
 * stored row with the reply. ProfileLandingRepoImpl reads the same userDetailsDao, so rows saved
 * here also feed its stats stream.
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
import com.fennevia.v2.profile.data.repository.GetProfileRepo
import app.preferences.AppPreferences
import retrofit2.Response
import network.ApiClient
import network.Resource

class GetProfileRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : GetProfileRepo {
    override fun getProfile(userId: String): LiveData<Resource<UserDetails>> {
        return object : NetworkBoundResource<UserDetails, UserDetails>() {
            /**
             * A reply with null data writes nothing, so the previously cached row stays in place.
             */
            override fun saveCallResult(item: ResponseWrapper<UserDetails>): Boolean {
                item.data?.let {
                    // Deleting first keeps the table at one row even when the new record's key
                    // differs from the old one, which REPLACE alone would not remove.
                    appDatabase.userDetailsDao.deleteAllProfile()
                    appDatabase.userDetailsDao.insert(it)
                }
                return true
            }

            /**
             * The cached value is ignored; whether to fetch depends only on
             * DeviceDetails.isNetConnected.
             */
            override fun shouldFetch(data: UserDetails?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<UserDetails> {
                return appDatabase.userDetailsDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<UserDetails>>> {
                return apiClient.getService().getUserDetails(userId)
            }
        }.asLiveData()
    }

    /**
     * Goes straight to the API without touching the table; the cached details change only when a
     * later getProfile saves a reply.
     */
    override suspend fun updateProfile(
        userId: String,
        requestBody: HashMap<String, Any>
    ): Response<Unit> {
        return apiClient.getService().updateProfile(userId,requestBody)
    }
}

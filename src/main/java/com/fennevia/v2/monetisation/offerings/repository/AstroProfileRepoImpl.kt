/*
 * Implements the profile contract by wrapping each operation in an anonymous NetworkBoundResource
 * and returning its asLiveData() stream. Each resource decides whether to fetch from connectivity
 * alone, makes one ApiClient call, and on a non-null reply replaces the matching DAO contents.
 * Create and update share the astro profile store, while reading uses the separate navagrah store.
 */
package com.fennevia.v2.monetisation.offerings.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileResponse
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

/**
 * In the shown code, context is only used for the connectivity check in each shouldFetch.
 */
class AstroProfileRepoImpl (
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : AstroProfileRepo {

    override fun createProfile(profile: ProfileBody): LiveData<Resource<ProfileResponse>> {

        return object : NetworkBoundResource<ProfileResponse, ProfileResponse>() {

            /**
             * Ignores the cached data argument; only DeviceDetails.isNetConnected decides, so an
             * offline create returns false here.
             */
            override fun shouldFetch(data: ProfileResponse?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<ProfileResponse>>> {
                return apiClient.api().createAstroProfile(profile)
            }

            override fun loadFromDb(): LiveData<ProfileResponse> {
                return appDatabase.astroProfileDao.getAll()
            }

            /**
             * With non-null data, the old rows are cleared before the insert so only the newest
             * response is kept; a null payload leaves the store untouched.
             */
            override fun saveCallResult(item: ResponseWrapper<ProfileResponse>): Boolean {
                item.data?.let {
                    appDatabase.astroProfileDao.deleteAllMenu()
                    appDatabase.astroProfileDao.insert(it)
                }
                // True is returned whether or not data was present.
                return true
            }

        }.asLiveData()
    }

    /**
     * Fetches through getNavagrahProfile and caches in navagrahProfileDao, which create and update
     * never write.
     */
    override fun getProfile(): LiveData<Resource<NavagrahProfileModel>> {
        return object : NetworkBoundResource<NavagrahProfileModel, NavagrahProfileModel>() {
            override fun shouldFetch(data: NavagrahProfileModel?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<NavagrahProfileModel>>> {
                return apiClient.api().getNavagrahProfile()
            }

            override fun loadFromDb(): LiveData<NavagrahProfileModel> {
                return appDatabase.navagrahProfileDao.getAll()
            }

            /**
             * Same delete-then-insert replacement as createProfile, applied to the navagrah store.
             */
            override fun saveCallResult(item: ResponseWrapper<NavagrahProfileModel>): Boolean {
                item.data?.let {
                    appDatabase.navagrahProfileDao.deleteAllMenu()
                    appDatabase.navagrahProfileDao.insert(it)
                }
                return true
            }
        }.asLiveData()
    }

    /**
     * Same flow as createProfile, but sends profileId with the body to updateAstroProfile, and the
     * result overwrites the same astroProfileDao store.
     */
    override fun updateProfile(profileId: String, profile: ProfileBody): LiveData<Resource<ProfileResponse>> {
        return object : NetworkBoundResource<ProfileResponse, ProfileResponse>() {

            override fun shouldFetch(data: ProfileResponse?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<ProfileResponse>>> {
                return apiClient.api().updateAstroProfile(profileId, profile)
            }

            override fun loadFromDb(): LiveData<ProfileResponse> {
                return appDatabase.astroProfileDao.getAll()
            }

            override fun saveCallResult(item: ResponseWrapper<ProfileResponse>): Boolean {
                item.data?.let {
                    appDatabase.astroProfileDao.deleteAllMenu()
                    appDatabase.astroProfileDao.insert(it)
                }
                return true
            }

        }.asLiveData()
    }

}

/*
 * Handles a navagrah profile through one cached read and two write calls. getProfile pairs the
 * navagrah_profile table with the getProfile API, and a reply with data replaces the stored row.
 * createProfile and updateProfile use NetworkBoundResource only to wrap a network call. Their
 * local source is a LiveData holding null and their save step writes nothing, so no
 * ProfileResponse is ever persisted and the cached profile is not refreshed by either write.
 */
package com.fennevia.v2.navagrah.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileResponse
import com.fennevia.v2.navagrah.data.repository.NavagrahProfileRepo
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class NavagrahProfileRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : NavagrahProfileRepo {

    override fun getProfile(): LiveData<Resource<NavagrahProfileModel>> {

        return object :
            NetworkBoundResource<NavagrahProfileModel, NavagrahProfileModel>() {
            override fun saveCallResult(item: ResponseWrapper<NavagrahProfileModel>): Boolean {
                // A reply without data keeps the cached profile untouched.
                item.data?.let {
                    appDatabase.navagrahProfileDao.deleteAllMenu()
                    appDatabase.navagrahProfileDao.insert(it)

                }
                return true
            }

            override fun shouldFetch(data: NavagrahProfileModel?): Boolean {
                // Depends only on the connectivity check, never on whether a profile row already
                // exists.
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<NavagrahProfileModel> {
                // No id is involved here; the table holds the single profile stored by the last
                // save.
                return appDatabase.navagrahProfileDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<NavagrahProfileModel>>> {
                return apiClient.api().getProfile()
            }
        }.asLiveData()

    }

    override fun createProfile(profile: ProfileBody): LiveData<Resource<ProfileResponse>> {

        return object :
            NetworkBoundResource<ProfileResponse, ProfileResponse>() {
            // The created profile is not cached locally
            override fun saveCallResult(item: ResponseWrapper<ProfileResponse>): Boolean {
                // Nothing is written, so the response never reaches the database; true is returned
                // in every case.
                return true
            }

            override fun shouldFetch(data: ProfileResponse?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<ProfileResponse> {
                // A fresh LiveData already holding null, because there is no stored response to
                // show before the call.
                return MutableLiveData(null)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<ProfileResponse>>> {
                return apiClient.api().createProfile(profile)
            }
        }.asLiveData()

    }

    override fun updateProfile(
        url: String,
        profile: ProfileBody
    ): LiveData<Resource<ProfileResponse>> {

        return object :
            NetworkBoundResource<ProfileResponse, ProfileResponse>() {
            // The updated profile is not cached locally
            override fun saveCallResult(item: ResponseWrapper<ProfileResponse>): Boolean {
                // As in createProfile, the reply is not stored, and the cached profile keeps its
                // old values until getProfile saves again.
                return true
            }

            override fun shouldFetch(data: ProfileResponse?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<ProfileResponse> {
                // Same null local value as createProfile, so there is no cached result.
                return MutableLiveData(null)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<ProfileResponse>>> {
                // The url is passed through unchanged with the body, so the caller chooses the
                // target, not this method.
                return apiClient.api().updateProfile(url,profile)
            }
        }.asLiveData()

    }


}

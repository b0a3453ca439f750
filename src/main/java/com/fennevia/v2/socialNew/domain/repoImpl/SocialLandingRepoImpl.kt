/*
 * Loads the landing screen's category list and community details, each through
 * NetworkBoundResource, which pairs an API call with the socialDao cache and returns a LiveData of
 * Resource. Both reads save a reply the same way: they first clear socialDao with deleteAll, then
 * insert the new data. loadFromDb observes that same DAO, so the two reads share one cache.
 */
package com.fennevia.v2.socialNew.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.socialNew.data.model.SocialCategoriesResponse
import com.fennevia.v2.socialNew.data.model.SocialDetailResponse
import com.fennevia.v2.socialNew.data.repository.SocialLandingRepo
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class SocialLandingRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : SocialLandingRepo {

    override fun getCategories(): LiveData<Resource<SocialCategoriesResponse>> {
        return object : NetworkBoundResource<SocialCategoriesResponse, SocialCategoriesResponse>() {
            /**
             * Always true, so categories are requested on every call whatever the cache holds and
             * whether or not a network is reported, unlike getCommunitiesDetail.
             */
            override fun shouldFetch(data: SocialCategoriesResponse?): Boolean = true

            /**
             * deleteAll runs before the null check, so a reply whose data is null still empties
             * the cache. The method returns true in every case.
             */
            override fun saveCallResult(item: ResponseWrapper<SocialCategoriesResponse>): Boolean {
                appDatabase.socialDao.deleteAll()
                item.data?.let {
                    appDatabase.socialDao.insertCategories(it)
                }
                return true
            }


                override fun createCall() = apiClient.getApiService().getSocialCategories()

            override fun loadFromDb() = appDatabase.socialDao.getAllCategory()

            override fun onFetchFailed() {
                appDatabase.socialDao.getAllCategory()
            }

        }.asLiveData()
    }


    override fun getCommunitiesDetail(firstSession: Boolean, userSubscription: Boolean): LiveData<Resource<SocialDetailResponse>> {
        return object : NetworkBoundResource<SocialDetailResponse, SocialDetailResponse>() {
            /**
             * The fetch decision ignores cached data and depends only on DeviceDetails reporting a
             * connection.
             */
            override fun shouldFetch(data: SocialDetailResponse?) = DeviceDetails.isNetConnected(context)

            /**
             * Uses the same clear-then-insert order as getCategories, so a reply without data here
             * also leaves the socialDao cache empty.
             */
            override fun saveCallResult(item: ResponseWrapper<SocialDetailResponse>): Boolean {
                appDatabase.socialDao.deleteAll()
                item.data?.let {
                    appDatabase.socialDao.insert(it)
                }
                return true
            }

            override fun createCall() = apiClient.getApiService().getCommunitiesDetail(userSubscription, firstSession)


            override fun loadFromDb() = appDatabase.socialDao.getAll()

            override fun onFetchFailed() {
                appDatabase.socialDao.getAll()
            }
        }.asLiveData()
    }
}

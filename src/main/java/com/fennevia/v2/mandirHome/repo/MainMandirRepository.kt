/*
 * Serves mandir home data to callers as LiveData of Resource, each method building a one-off
 * NetworkBoundResource from a database loader, a fetch rule, an API call and a save step. Most
 * loaders cache one row per table by deleting the old row before inserting the new one. God images
 * and live stories decide freshness by stamping the saved model with the current time in seconds.
 * They compare that time against a max-age that getHeaders reads from the Cache-Control header and
 * keeps in preferences. followTemple keeps its result only in memory, and getGodList reads the god
 * table directly without any network call.
 */
package com.fennevia.v2.mandirHome.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.model.EmptyResponse
import com.fennevia.model.FollowTempleRequestPayload
import com.fennevia.model.GodListModel
import com.fennevia.model.SelectGodListModel
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.mandirHome.mandirLiveStories.model.MandirLiveStoryResponse
import com.fennevia.v2.mandirHome.models.offeringsIcon.OfferingsIconModel
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource
import logging.AppLogger
import okhttp3.CacheControl
import okhttp3.Headers

/**
 * The database, preferences and API client are shared by every resource built here; context is
 * needed only for the connectivity check in loadMandirLiveStory.
 */
class MainMandirRepository(
    val appDatabase: AppDatabaseProvider,
    val prefsInstance: AppPreferences,
    val apiClient: ApiClient,
    private val context: Context
) {
    /**
     * forceUpdateLocalData makes every save replace the stored row, and bypassAgeCheck makes every
     * load fetch, whatever the cached max-age says.
     */
    fun loadGodImages(
        godListMap: Map<String, String>,
        variant: String,
        forceUpdateLocalData: Boolean = false,
        bypassAgeCheck: Boolean
    ): LiveData<Resource<GodListModel>> {
        return object : NetworkBoundResource<GodListModel, GodListModel>() {
            override fun saveCallResult(item: ResponseWrapper<GodListModel>): Boolean {
                // The timestamp is written into the response before it is stored, so later
                // shouldFetch calls measure age from this save.
                item.data?.timestamp = Utils.getCurrentTimeStampInSec().toLong()
                AppLogger.log("shouldFetch: Saving timestamp ${item.data?.timestamp}")
                // The forced path returns true even when the response carried no data and nothing
                // was written.
                if (forceUpdateLocalData) {
                    item.data?.let {
                        appDatabase.selectGodModelDao.deleteResponse()
                        appDatabase.selectGodModelDao.insert(it)
                    }
                    return true
                } else {
                    // Without forcing, the row is replaced only when the stored model differs from
                    // the response; an equal model leaves the table untouched and falls through to
                    // return false.
                    if (appDatabase.selectGodModelDao.getGodListModel() != item.data) {
                        item.data?.let {
                            appDatabase.selectGodModelDao.deleteResponse()
                            appDatabase.selectGodModelDao.insert(it)
                        }
                        return true
                    }
                }

                return false
            }

            override fun shouldFetch(data: GodListModel?): Boolean {
                if (bypassAgeCheck) {
                    return true
                }
                // The age test runs on the max-age that getHeaders last stored; a stored value of
                // 0 always fetches.
                val maxAge = prefsInstance.getLong("max_age_header_godds_api")
                if (maxAge == 0L) {
                    return true
                }
                // A missing row or timestamp fetches. Example: max-age 3600, saved at 1000 and now
                // 4500 gives 3500, so no fetch; at 4700 it gives 3700, so it fetches.
                val timestamp = data?.timestamp
                return timestamp == null || ((Utils.getCurrentTimeStampInSec().toLong() - timestamp) >= maxAge)

            }

            override fun loadFromDb(): LiveData<GodListModel> {
                return appDatabase.selectGodModelDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<GodListModel>>> {
                return apiClient.getApiService().getGodImages(variant, godListMap)
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }

            override fun getHeaders(headers: Headers) {
                if (headers.get("Cache-Control") != null) {
                    // OkHttp reports maxAgeSeconds as -1 when the header has no max-age directive,
                    // so only real values are stored and an earlier value stays in place.
                    CacheControl.parse(headers).maxAgeSeconds.takeIf { it >= 0 }?.let {
                        prefsInstance.putLong(it.toLong(), "max_age_header_godds_api")
                    }
                }

            }

        }.asLiveData()
    }

    /**
     * Always fetches the select-god list and replaces the single stored row with each non-null
     * response.
     */
    fun loadSelectGodModel(
        userId: String,
        godListMap: Map<String, String>
    ): LiveData<Resource<SelectGodListModel>> {

        return object : NetworkBoundResource<SelectGodListModel, SelectGodListModel>() {
            override fun saveCallResult(item: ResponseWrapper<SelectGodListModel>): Boolean {
                item.data?.let {
                    appDatabase.selectGodListModelDao.deleteResponse()
                    appDatabase.selectGodListModelDao.insert(it)
                }

                return true
            }

            override fun shouldFetch(data: SelectGodListModel?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<SelectGodListModel> {
                return appDatabase.selectGodListModelDao.getAll() as LiveData<SelectGodListModel>
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SelectGodListModel>>> {
                return apiClient.getApiService().getSelectGodList(godListMap)
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }

        }.asLiveData()
    }

    fun followTemple(templeId: String, follow: Boolean): LiveData<Resource<EmptyResponse>> {
        // Holds the last server response so loadFromDb can replay its data; if loadFromDb runs
        // before saveCallResult, it emits null.
        var response: ResponseWrapper<EmptyResponse>? = null

        return object : NetworkBoundResource<EmptyResponse, EmptyResponse>() {
            override fun saveCallResult(item: ResponseWrapper<EmptyResponse>): Boolean {
                response = item
                return true
            }

            override fun shouldFetch(data: EmptyResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<EmptyResponse> {
                // Each call makes a new LiveData around the captured data, so nothing is read from
                // the database for this request.
                return MutableLiveData<EmptyResponse>(response?.data)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<EmptyResponse>>> {
                return apiClient.getApiService()
                    .followTemple(templeId, FollowTempleRequestPayload(follow = follow))
            }


        }.asLiveData()

    }

    /**
     * Always fetches the icons for godId and keeps only the latest response, since each save
     * clears the table first.
     */
    fun getOfferingsIcon(godId: String): LiveData<Resource<OfferingsIconModel>> {


        return object : NetworkBoundResource<OfferingsIconModel, OfferingsIconModel>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsIconModel>): Boolean {
                item.data?.let {
                    appDatabase.offeringsIconDao.deleteResponse()
                    appDatabase.offeringsIconDao.insert(it)
                }

                return true
            }

            override fun shouldFetch(data: OfferingsIconModel?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsIconModel> {
                return appDatabase.offeringsIconDao.getAll() as LiveData<OfferingsIconModel>
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsIconModel>>> {
                return apiClient.getApiService().getOfferingsIcon(godId)
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }

        }.asLiveData()
    }

    /**
     * Reads the same god table that loadGodImages fills, as a one-shot suspend call with no
     * freshness check.
     */
    suspend fun getGodList(): GodListModel? {
        return appDatabase.selectGodModelDao.getAllGods()
    }

    /**
     * Fetches live stories only when online and older than the cached max-age, and stores each
     * response with a fresh timestamp.
     */
    fun loadMandirLiveStory(tutorialFlag: Boolean): LiveData<Resource<MandirLiveStoryResponse>> {
        return object : NetworkBoundResource<MandirLiveStoryResponse, MandirLiveStoryResponse>() {
            override fun saveCallResult(item: ResponseWrapper<MandirLiveStoryResponse>): Boolean {
                item.data?.let { data ->
                    data.timeStamp = Utils.getCurrentTimeStampInSec()
                    appDatabase.mandirLiveStoryDao.apply {
                        deleteResponse()
                        insert(data)
                    }
                }
                return true
            }

            override fun shouldFetch(data: MandirLiveStoryResponse?): Boolean {
                // Offline, this never fetches and the cached row is used. Online, a missing
                // timestamp counts as 0, so it fetches. Example: max-age 600, saved at "1000" and
                // now 1500 gives 500, so no fetch; at 1600 it fetches. A non-numeric timestamp
                // throws NumberFormatException.
                val maxAge =
                    prefsInstance.getInt("mandir_live_story_max_age_header")
                if (DeviceDetails.isNetConnected(context)) {
                    val currentTime = Utils.getCurrentTimeStampInSec().toInt()
                    val recentTime: String = data?.timeStamp ?: "0"
                    return ((currentTime - recentTime.toInt() >= maxAge))
                }
                return false

            }

            override fun loadFromDb(): LiveData<MandirLiveStoryResponse> {
                return appDatabase.mandirLiveStoryDao.getAll()
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<MandirLiveStoryResponse>>> {
                return apiClient.getApiService().getMandirLiveStory(tutorialFlag)
            }

            override fun getHeaders(headers: Headers) {
                if (headers.get("Cache-Control") != null) {
                    // The max-age directive's value is stored as the story max-age in seconds, so
                    // "max-age=600" stores 600.
                    CacheControl.parse(headers).maxAgeSeconds.takeIf { it >= 0 }?.let {
                        prefsInstance.putInt(it, "mandir_live_story_max_age_header")
                    }
                }
            }

            override fun onFetchFailed() {
                appDatabase.mandirLiveStoryDao.apply {
                    getAll()
                }
            }
        }.asLiveData()
    }

}

/*
 * Caches one feature-tag response through NetworkBoundResource and exposes it as LiveData.
 * saveCallResult replaces the whole table with the latest response and stamps it with the save
 * time. getHeaders records the server's max-age in AppPreferences. shouldFetch compares the stored
 * row's age with that max-age to choose between the cache and the network.
 */
package com.fennevia.v2.library.domain.repoimpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.library.data.model.LibraryFeatureTagResponse
import com.fennevia.v2.library.data.repository.LibraryFeatureTagRepository
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource
import okhttp3.CacheControl
import okhttp3.Headers

class LibraryFeatureTagRepoImpl(private val appDatabase: AppDatabaseProvider,
                                private val apiClient: ApiClient,
                                private val prefsInstance: AppPreferences,
                                private val context: Context) : LibraryFeatureTagRepository {

    override fun getFeatureTag(): LiveData<Resource<LibraryFeatureTagResponse>> {
        return object :
            NetworkBoundResource<LibraryFeatureTagResponse, LibraryFeatureTagResponse>() {

            override fun saveCallResult(item: ResponseWrapper<LibraryFeatureTagResponse>): Boolean {
                try {
                    item.data?.let {
                        it.timeStamp = Utils.getCurrentTimeStampInSec()
                        // Deleting everything before inserting keeps a single stored response for
                        // getAll to return; errors here are silently dropped and true is still
                        // returned.
                        appDatabase.libraryFeatureTagDao.deleteAll()
                        appDatabase.libraryFeatureTagDao.insert(it)
                    }
                } catch (e: Exception) {
                }
                return true
            }

            override fun getHeaders(headers: Headers) {
                if (headers["Cache-Control"] != null) {
                    // The max-age value is stored as the cache age in seconds; this shares the
                    // same preference key as the library detail cache.
                    val maxAge = CacheControl.parse(headers).maxAgeSeconds.takeIf { it >= 0 }
                    if (maxAge != null) {
                        prefsInstance.putInt(maxAge, "max_age_header")
                    }
                }
            }

            override fun shouldFetch(data: LibraryFeatureTagResponse?): Boolean {
                val cacheTime = prefsInstance.getInt("max_age_header")
                // This starts as true only when nothing is cached, so when the device is offline
                // and a row exists, the cached row is used as is.
                var result: Boolean = data == null ?: true
                if (DeviceDetails.isNetConnected(context) && data != null) {
                    data.timeStamp?.let {
                        val currentTimeStamp = Utils.getCurrentTimeStampInSec()
                        // For example, with max_age_header 300 and a row saved at 1000, a check at
                        // 1299 (age 299) uses the cache, while a check at 1300 (age 300) fetches.
                        result = currentTimeStamp.toInt() - it.toInt() >= cacheTime
                    }
                }
                return result
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<LibraryFeatureTagResponse>>> {
                // The call takes no arguments, so each request asks for the full feature-tag set.
                return apiClient.getApiService().getFeatureTag()
            }


            override fun onFetchFailed() {
                appDatabase.libraryFeatureTagDao.getAll()
            }

            override fun loadFromDb(): LiveData<LibraryFeatureTagResponse> {
                return appDatabase.libraryFeatureTagDao.getAll()
            }
        }.asLiveData()
    }
}

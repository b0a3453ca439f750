/*
 * Builds cached library lists for a tag, page and format by handing NetworkBoundResource a set of
 * overrides and returning its asLiveData() stream. getLibraries decides whether to call the
 * network by comparing the cached row's tag and page with the request and checking the row's
 * stored timestamp against a max-age value that getHeaders saves into AppPreferences.
 * getLibrariesWithFormat always requests the network. Both stamp each response with the request's
 * tag, page, format and current time before writing it through the DAO, and both read it back with
 * getTag(tag, page, format).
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
import com.fennevia.v2.library.data.model.LibraryDetailResponse
import com.fennevia.v2.library.data.repository.LibraryDetailRepository
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource
import logging.AppLogger
import okhttp3.CacheControl
import okhttp3.Headers

class LibraryDetailRepoImpl(private val appDatabase: AppDatabaseProvider,
                            private val apiClient: ApiClient,
                            private val prefsInstance: AppPreferences,
                            private val context: Context) : LibraryDetailRepository {

    override fun getLibraries(
        tag: String,
        format: String,
        page: Int
    ): LiveData<Resource<LibraryDetailResponse>> {
        return object : NetworkBoundResource<LibraryDetailResponse, LibraryDetailResponse>() {

            override fun saveCallResult(item: ResponseWrapper<LibraryDetailResponse>): Boolean {
                try {
                    // The response is stamped with the request's key so loadFromDb can find it,
                    // and with the save time so shouldFetch can age it; a null or empty libraries
                    // list writes nothing and leaves any earlier row in place.
                    item.data?.let { dto ->
                        dto.primaryId = tag
                        dto.page = page
                        dto.format = format
                        dto.timeStamp = Utils.getCurrentTimeStampInSec()
                        if (!dto.libraries.isNullOrEmpty()) {
                            // The old row for this tag and page is removed first, so only one
                            // entry per tag and page remains; format is not part of this delete.
                            appDatabase.libraryDetailDao.deleteTagWithPageNo(tag, page)
                            appDatabase.libraryDetailDao.insert(dto)
                        }
                    }
                } catch (e: Exception) {
                    // Any database error is logged and swallowed, and the method still returns
                    // true.
                    AppLogger.e("Exception", e.toString())
                }
                return true
            }

            override fun getHeaders(headers: Headers) {
                if (headers["Cache-Control"] != null) {
                    val cacheControl = CacheControl.parse(headers).maxAgeSeconds.takeIf { it >= 0 }
                    // The max-age value is stored as the cache age in seconds, e.g.
                    // "max-age=300" stores 300; a header without a numeric max-age stores nothing.
                    if (cacheControl != null) prefsInstance.putInt(cacheControl, "max_age_header")
                }
            }

            override fun shouldFetch(data: LibraryDetailResponse?): Boolean {
                val cacheTime = prefsInstance.getInt("max_age_header")
                // Fetch when the cached entry is for another tag and page, or for the same tag but another page
                var result =
                    if (tag == data?.primaryId || data?.page == page) {
                        tag == data?.primaryId && page != data?.page
                    } else true

                // When the device is online and the row has a timestamp, a row that has reached
                // the cached max-age forces a fetch. With max_age_header 300 and a row saved at
                // 1000, a check at 1200 (age 200) keeps the key-based result, while a check at
                // 1400 (age 400) forces a fetch. Offline, only the key comparison decides.
                if (DeviceDetails.isNetConnected(context) && data != null) {
                    data.timeStamp?.let {
                        val currentTimeStamp = Utils.getCurrentTimeStampInSec()
                        result = if (currentTimeStamp.toInt() - it.toInt() < cacheTime) result else true
                    }
                }
                return result
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<LibraryDetailResponse>>> {
                // Sends the tag, the fixed "MOBILE" and "10" arguments, the page as a string and
                // the format.
                return apiClient.getApiService()
                    .getLibraryDetail(tag, "MOBILE", "10", page.toString(), format)
            }


            override fun onFetchFailed() {
                appDatabase.libraryDetailDao.getTag(tag, page, format)
            }

            override fun loadFromDb(): LiveData<LibraryDetailResponse> {
                return appDatabase.libraryDetailDao.getTag(tag,page, format)
            }
        }.asLiveData()
    }

    /**
     * Always requests the network, and its save path inserts without first deleting by tag and
     * page as getLibraries does.
     */
    override fun getLibrariesWithFormat(
        tag: String,
        format: String,
        page: Int
    ): LiveData<Resource<LibraryDetailResponse>> {
        return object : NetworkBoundResource<LibraryDetailResponse, LibraryDetailResponse>() {


            override fun saveCallResult(item: ResponseWrapper<LibraryDetailResponse>): Boolean {
                try {
                    item.data?.let { dto ->
                        dto.primaryId = tag
                        dto.page = page
                        dto.format = format
                        dto.timeStamp = Utils.getCurrentTimeStampInSec()
                        if (!dto.libraries.isNullOrEmpty()) {
                            appDatabase.libraryDetailDao.insert(dto)
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.e("Exception", e.toString())
                }
                return true
            }

            override fun shouldFetch(data: LibraryDetailResponse?): Boolean {
                return true
            }


            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<LibraryDetailResponse>>> {
                return apiClient.getApiService()
                    .getLibraryDetail(tag, "MOBILE", "10", page.toString(),format)
            }


            override fun onFetchFailed() {
                appDatabase.libraryDetailDao.getTag(tag, page, format)
            }

            override fun loadFromDb(): LiveData<LibraryDetailResponse> {
                return appDatabase.libraryDetailDao.getTag(tag,page, format)
            }
        }.asLiveData()
    }


}

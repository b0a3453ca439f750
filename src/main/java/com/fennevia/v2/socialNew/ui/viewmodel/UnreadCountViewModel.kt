package com.fennevia.v2.socialNew.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.monetisation.offerings.model.unreadcount.VideoUnWatchedCount
import network.ApiClient
import network.Resource

/**
 * Unread counts shared across the activity's screens. The count of fulfilment videos not yet
 * watched is fetched on each load and cached as the one row of unwatched_video_count.
 */
class UnreadCountViewModel(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient
) : ViewModel() {

    fun loadUnreadMonetisationVideoCount(): LiveData<Resource<VideoUnWatchedCount>> {
        return object : NetworkBoundResource<VideoUnWatchedCount, VideoUnWatchedCount>() {
            override fun saveCallResult(item: ResponseWrapper<VideoUnWatchedCount>): Boolean {
                item.data?.let {
                    appDatabase.unwatchedVideoDao.deleteResponse()
                    appDatabase.unwatchedVideoDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: VideoUnWatchedCount?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<VideoUnWatchedCount> =
                appDatabase.unwatchedVideoDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<VideoUnWatchedCount>>> =
                apiClient.getApiService().getUnwatchedVideoCount()
        }.asLiveData()
    }
}

/*
 * Supplies the library tag summary by combining a Room cache with an API call through a
 * NetworkBoundResource whose hooks are overridden in place. The DAO's observable read feeds the
 * screen, a successful response replaces the whole cached table, and network access is attempted
 * only while the device reports a connection.
 */
package com.fennevia.v2.library.domain.repoimpl

import android.content.Context

import androidx.lifecycle.LiveData

import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.library.data.model.LibTagsSummaryResponse
import com.fennevia.v2.library.data.repository.LibTagSummaryRepository

import network.ApiClient
import network.Resource
import logging.AppLogger

/**
 * Database, API client and context are injected; the context is used only for the connectivity
 * check.
 */
class LibTagSummaryRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val context: Context
) : LibTagSummaryRepository {
    override fun getTagSummary(): LiveData<Resource<LibTagsSummaryResponse>> {
        return object :
            NetworkBoundResource<LibTagsSummaryResponse, LibTagsSummaryResponse>() {
            override fun saveCallResult(item: ResponseWrapper<LibTagsSummaryResponse>): Boolean {
                try {
                    // A response without data leaves the existing cache untouched.
                    item.data?.let { data ->
                        appDatabase.libraryDao.let {
                            // Wiping first leaves only the newest summary in the table instead of
                            // keeping older summaries alongside it.
                            it.deleteAll()
                            it.insert(data)
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.e("Exception", e.toString())
                }
                // Reports success even when the write threw, so the screen leaves its loading state
                // (returning false would leave it loading); the error is logged above.
                return true
            }

            /**
             * The cached value is ignored; the decision depends only on connectivity, so offline
             * callers get the cache alone.
             */
            override fun shouldFetch(data: LibTagsSummaryResponse?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun loadFromDb(): LiveData<LibTagsSummaryResponse> {
                appDatabase.libraryDao.let {
                    return it.getAll()
                }
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<LibTagsSummaryResponse>>> {
                return apiClient.apiService().getTagSummary()
            }

            override fun onFetchFailed() {
                appDatabase.libraryDao.let {
                    it.getAll()
                }
            }
        }.asLiveData()
    }
}

/*
 * Loads a page of library tags. It goes to the network whenever the device is online and falls
 * back to the stored response when it is not. Each saved response replaces the whole table, and
 * loadFromDb reads it back by page number.
 */
package com.fennevia.v2.library.domain.repoimpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.library.data.model.LibraryTagResponse
import com.fennevia.v2.library.data.repository.LibraryTagRepository
import network.ApiClient
import network.Resource

class LibraryTagRepoImpl(private val appDatabase: AppDatabaseProvider,
                         private val apiClient: ApiClient,
                         private val context: Context) : LibraryTagRepository {

    override fun getTag(page:Int): LiveData<Resource<LibraryTagResponse>> {
        return object : NetworkBoundResource<LibraryTagResponse, LibraryTagResponse>() {

            override fun saveCallResult(item: ResponseWrapper<LibraryTagResponse>): Boolean {
                try {
                    item.data?.let {
                        // Clearing the table before inserting leaves only the most recently
                        // fetched response stored, whatever its page; errors are swallowed and
                        // true is still returned.
                        appDatabase.libraryTagDao.deleteAll()
                        appDatabase.libraryTagDao.insert(it)
                    }
                } catch (e: Exception) {
                }
                return true
            }

            override fun shouldFetch(data: LibraryTagResponse?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<LibraryTagResponse>>> {
                // Passes a fixed "4" argument and the page number as a string.
                return apiClient.getApiService().getLibraryTags("4", "$page")
            }


            override fun onFetchFailed() {
                appDatabase.libraryTagDao.getAll(page)
            }

            override fun loadFromDb(): LiveData<LibraryTagResponse> {
                return appDatabase.libraryTagDao.getAll(page)
            }
        }.asLiveData()
    }
}

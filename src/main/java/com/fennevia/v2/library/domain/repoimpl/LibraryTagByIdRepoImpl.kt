/*
 * Fetches a single tag by its id on every request, because shouldFetch always returns true. The
 * result is mirrored into the database so loadFromDb can return it through the LiveData that
 * NetworkBoundResource exposes.
 */
package com.fennevia.v2.library.domain.repoimpl

import androidx.lifecycle.LiveData
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.library.data.model.LibraryTagById
import com.fennevia.v2.library.data.repository.LibraryTagByIdRepository
import network.ApiClient
import network.Resource

class LibraryTagByIdRepoImpl(private val appDatabase: AppDatabaseProvider,
                             private val apiClient: ApiClient) : LibraryTagByIdRepository {
    override fun getTagById(tag: String): LiveData<Resource<LibraryTagById>> {
        return object : NetworkBoundResource<LibraryTagById, LibraryTagById>() {

            override fun saveCallResult(item: ResponseWrapper<LibraryTagById>): Boolean {
                try {
                    item.data?.let {
                        // The response is keyed by the requested tag so that getTag(tag) in
                        // loadFromDb finds it. A null data payload stores nothing, and any insert
                        // error is silently dropped while the method still returns true.
                        it.primaryId = tag
                        appDatabase.libraryTagByIdDao.insert(it)
                    }
                } catch (e: Exception) { }
                return true
            }

            override fun shouldFetch(data: LibraryTagById?): Boolean {
                return true
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<LibraryTagById>>> {
                return apiClient.getApiService().getTagById(tag)
            }


            override fun onFetchFailed() {
                appDatabase.libraryTagByIdDao.getTag(tag)
            }

            override fun loadFromDb(): LiveData<LibraryTagById> {
                return appDatabase.libraryTagByIdDao.getTag(tag)
            }
        }.asLiveData()
    }
}

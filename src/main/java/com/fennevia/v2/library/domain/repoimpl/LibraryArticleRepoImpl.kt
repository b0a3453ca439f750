/*
 * Supplies library articles per tag through a Room-backed NetworkBoundResource and downloads PDF
 * bodies straight from the network without caching. Each article response is stamped with its tag
 * before storing, which is what lets the tag-filtered DAO read find it again. PDF loads emit a
 * loading state and then an error or success Resource from a coroutine on the IO dispatcher.
 */
package com.fennevia.v2.library.domain.repoimpl

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.library.data.model.LibraryArticleResponse
import com.fennevia.v2.library.data.repository.LibraryArticleRepository

import network.ApiClient
import network.Resource
import logging.AppLogger

import kotlinx.coroutines.Dispatchers

import okhttp3.ResponseBody

import retrofit2.HttpException

class LibraryArticleRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient
) : LibraryArticleRepository {
    override fun getLibrary(tag: String): LiveData<Resource<LibraryArticleResponse>> {
        return object :
            NetworkBoundResource<LibraryArticleResponse, LibraryArticleResponse>() {
            override fun saveCallResult(item: ResponseWrapper<LibraryArticleResponse>): Boolean {
                try {
                    item.data?.let {
                        // Stamping the tag as primaryId ties the stored row to the query in
                        // loadFromDb; without it getTag(tag) would not match.
                        it.primaryId = tag
                        appDatabase.libraryArticleDao.insert(it)
                    }
                } catch (e: Exception) {
                    AppLogger.e("Exception", e.toString())
                }
                // Returns true even if the insert failed, so the screen leaves its loading state
                // (returning false would leave it loading); the error is logged above.
                return true
            }

            override fun shouldFetch(data: LibraryArticleResponse?): Boolean {
                // Always true, so every call hits the API even when a cached copy exists.
                return true
            }

            override fun loadFromDb(): LiveData<LibraryArticleResponse> {
                appDatabase.libraryArticleDao.let {
                    // Observes only the row for this tag, so articles cached for other tags are
                    // not shown.
                    return it.getTag(tag)
                }
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<LibraryArticleResponse>>> {
                return apiClient.apiService().getArticle(tag)
            }

            override fun onFetchFailed() {
                appDatabase.libraryArticleDao.let {
                    it.getTag(tag)
                }
            }
        }.asLiveData()
    }

    override fun getPDFData(pdfUrl: String): LiveData<Resource<ResponseBody>> {
        // The liveData builder runs this block on the IO dispatcher once the returned LiveData
        // becomes active.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))

            try {
                val result = apiClient.getPdfService.getPdf(pdfUrl)
                if (result.isSuccessful) {
                    result.body()?.let { emit(Resource.success(data = it)) }
                } else {
                    // A non-success HTTP status becomes an error Resource carrying the status code
                    // and message.
                    emit(Resource.error(message = "Error code: ${result.code()} and Message: ${result.message()}"))
                }
            } catch (ex: HttpException) {
                // Caught before the general Exception so the status code is reported.
                emit(Resource.error(message = "HttpException: ${ex.code()}"))
            } catch (ex: Exception) {
                emit(Resource.error(message = "Exception: ${ex.message}"))
            }
        }
    }
}

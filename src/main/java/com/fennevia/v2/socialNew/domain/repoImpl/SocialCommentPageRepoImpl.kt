/*
 * Builds the comment screen's data from two cached reads and two direct writes. Each read is an
 * anonymous NetworkBoundResource subclass that supplies four things: when to fetch, the API
 * request, how to store the reply, and the DAO query to observe. asLiveData then gives the caller
 * a LiveData of Resource. Before saving, the reads stamp the requested messageID (and page) onto
 * the stored response so the matching DAO query finds it again. postComment and deleteComment skip
 * the cache and return the raw Retrofit Response.
 */
package com.fennevia.v2.socialNew.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.socialNew.data.model.PostCommentRequestBody
import com.fennevia.v2.socialNew.data.model.PostCommentResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentListResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentRelationResponse
import com.fennevia.v2.socialNew.data.repository.SocialCommentPageRepo
import retrofit2.Response
import network.ApiClient
import network.Resource

class SocialCommentPageRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val context: Context
) : SocialCommentPageRepo {

    /**
     * The fetch decision ignores what is cached and depends only on connectivity, so every call
     * while online requests the page again.
     */
    override fun getCommentList(communityID: String, messageID: String, page: Int): LiveData<Resource<SocialCommentListResponse>> {
        return object : NetworkBoundResource<SocialCommentListResponse, SocialCommentListResponse>() {
            override fun shouldFetch(data: SocialCommentListResponse?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            /**
             * messageID and page are stamped onto the reply because loadFromDb queries by exactly
             * those two keys. A null reply or an empty comment list leaves the cache untouched. A
             * non-empty list replaces everything through deleteAll before insert. The method
             * returns true in every case.
             */
            override fun saveCallResult(item: ResponseWrapper<SocialCommentListResponse>): Boolean {
                item.data?.let {
                    it.messageId = messageID
                    it.page = page
                    if (!it.comments.isNullOrEmpty()) {
                        appDatabase.socialCommentsDao.deleteAll()
                        appDatabase.socialCommentsDao.insert(it)
                    }
                }
                return true
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SocialCommentListResponse>>> {
                // Page size is fixed at "10" and the page number is sent as text, so page 3 goes
                // out as "3".
                return apiClient.getApiService().getCommentList(communityID, messageID, "10", page.toString())
            }

            override fun loadFromDb() = appDatabase.socialCommentsDao.getCommentList(messageID, page)

            override fun onFetchFailed() {
                appDatabase.socialCommentsDao.getAll()
            }
        }.asLiveData()
    }

    override fun getMessageComment(communityId: String, messageID: String, deeplink: Boolean): LiveData<Resource<SocialCommentRelationResponse>> {
        return object : NetworkBoundResource<SocialCommentRelationResponse, SocialCommentRelationResponse>() {
            /**
             * With no cached data, null != messageID, so it fetches. A cache for "m1" with a
             * request for "m2" fetches. A cache for "m2" with a request for "m2" fetches only when
             * deeplink is true.
             */
            override fun shouldFetch(data: SocialCommentRelationResponse?): Boolean {
                // fetch when the cached message is a different one or when opened from a deeplink
                return data?.messageId != messageID || deeplink
            }

            /**
             * messageId is set first so getMessageByID(messageID) can find the stored row. The
             * update and insertMessage calls run only when the reply carries a message, so a reply
             * without one is not stored.
             */
            override fun saveCallResult(item: ResponseWrapper<SocialCommentRelationResponse>): Boolean {
                item.data?.let { commentRelation ->
                    commentRelation.messageId = messageID
                }
                item.data?.let {
                    it.message?.let { message ->
                        appDatabase.socialMessageDao.update(message)
                        appDatabase.socialMessageDao.insertMessage(it)
                    }
                }
                return true
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SocialCommentRelationResponse>>> {
                return apiClient.getApiService().getMessageComment(messageID, communityId)
            }

            override fun loadFromDb() = appDatabase.socialMessageDao.getMessageByID(messageID)

            override fun onFetchFailed() {
                appDatabase.socialCommentsDao.getAll()
            }
        }.asLiveData()
    }

    override suspend fun postComment(
        communityId: String,
        messageID: String,
        item: PostCommentRequestBody
    ): Response<PostCommentResponse> {
        // There is no cache step here; the caller gets the Retrofit Response directly and must
        // check its status itself.
        return apiClient.getApiService().postComment(communityId, messageID, item)
    }

    /**
     * Works the same direct way as postComment and leaves the cached comment list unchanged. A
     * deleted comment can therefore stay cached until getCommentList stores a newer non-empty
     * page.
     */
    override suspend fun deleteComment(commentId: String): Response<JsonObject?> {
        return apiClient.getApiService().deleteComment(commentId)
    }
}

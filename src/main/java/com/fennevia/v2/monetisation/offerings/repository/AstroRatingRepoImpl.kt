/*
 * Sends a rating for a call and an agent through a NetworkBoundResource and exposes the outcome as
 * LiveData<Resource>. The request is allowed only when shouldFetch sees a connection, and a
 * non-null reply replaces whatever rating response was stored before.
 */
package com.fennevia.v2.monetisation.offerings.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingResponse
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class AstroRatingRepoImpl (
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : AstroRatingRepo {

    /**
     * callId and agentId are passed unchanged to submitRating alongside the request body.
     */
    override fun submitRating(
        callId: String,
        agentId: String,
        astroRatingRequest: AstroRatingRequest
    ): LiveData<Resource<AstroRatingResponse>> {

        return object : NetworkBoundResource<AstroRatingResponse, AstroRatingResponse>() {

            /**
             * Cached data is ignored, so only connectivity decides whether the rating is sent.
             */
            override fun shouldFetch(data: AstroRatingResponse?): Boolean {
                return DeviceDetails.isNetConnected(context)
            }

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<AstroRatingResponse>>> {
                return apiClient.api().submitRating(callId, agentId, astroRatingRequest)
            }

            override fun loadFromDb(): LiveData<AstroRatingResponse> {
                return appDatabase.submitRatingDao().getAll()
            }

            /**
             * Clears stored responses before inserting the new one, so submitRatingDao keeps only
             * the latest; true is returned even when data is null.
             */
            override fun saveCallResult(item: ResponseWrapper<AstroRatingResponse>): Boolean {
                item.data?.let {
                    appDatabase.submitRatingDao().deleteResponse()
                    appDatabase.submitRatingDao().insert(it)
                }
                return true
            }

        }.asLiveData()
    }

}

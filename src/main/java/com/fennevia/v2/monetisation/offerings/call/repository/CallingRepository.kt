/*
 * Sends call-session requests to the remote API. initiateCall is the only method that uses the
 * database: its NetworkBoundResource asks for a fetch no matter what is cached, stores the
 * returned InitiateCallResponse through initiateCallDao, and exposes that DAO's LiveData. The
 * other four methods build Retrofit Calls without running them, so the caller chooses when to
 * execute them and how to handle the results.
 */
package com.fennevia.v2.monetisation.offerings.call.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.monetisation.offerings.model.astroDetails.CallDurationResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.EndCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.EndCallResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.ExtendCallResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.InitiateCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.InitiateCallResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.StartCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.StartCallResponse

import network.ApiClient
import network.Resource

import app.preferences.AppPreferences

import retrofit2.Call

class CallingRepository(
    val appDatabase: AppDatabaseProvider,
    val apiClient: ApiClient,
    val prefs: AppPreferences
) {

    /**
     * The returned Resource carries data from loadFromDb, while createCall supplies the network
     * response that is passed to saveCallResult.
     */
    fun initiateCall(signature: InitiateCallRequest): LiveData<Resource<InitiateCallResponse>> {
        return object : NetworkBoundResource<InitiateCallResponse, InitiateCallResponse>() {
            // Replaces the cached response with the new one when data is present
            override fun saveCallResult(item: ResponseWrapper<InitiateCallResponse>): Boolean {
                // A wrapper with null data leaves the cached row untouched, but the method still
                // returns true.
                item.data?.let {
                    // The old response is deleted before the new one is inserted, so the stored
                    // result is replaced rather than added to.
                    appDatabase.initiateCallDao.deleteResponse()
                    appDatabase.initiateCallDao.insert(it)
                }
                return true
            }

            /**
             * Returns true for any cached value, including null, so the cache never prevents a
             * fetch.
             */
            override fun shouldFetch(data: InitiateCallResponse?): Boolean = true

            override fun loadFromDb(): LiveData<InitiateCallResponse> =
                appDatabase.initiateCallDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<InitiateCallResponse>>> =
                apiClient.apiService().initiateCall(signature)

        }.asLiveData()
    }

    /**
     * Unlike initiateCall, these calls skip the database entirely; the caller gets the Call and
     * decides when to run it.
     */
    fun startCall(signature: StartCallRequest): Call<ResponseWrapper<StartCallResponse>> {
        return apiClient.apiService().startCall(signature)
    }

    fun endCall(signature: EndCallRequest): Call<ResponseWrapper<EndCallResponse>> {
        return apiClient.apiService().endCall(signature)
    }

    /**
     * callId may be null and is passed to the service unchanged.
     */
    fun getCallDuration(callId: String?): Call<ResponseWrapper<CallDurationResponse>> {
        return apiClient.apiService().getCallDuration(callId)
    }

    /**
     * Follows the same pattern as getCallDuration, with a nullable callId passed straight through.
     */
    fun extendCallDuration(callId: String?): Call<ResponseWrapper<ExtendCallResponse>> {
        return apiClient.apiService().extendCallDuration(callId)
    }
}

package com.fennevia.v2.common.api

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.fennevia.v2.authentication.model.FixToken
import com.fennevia.v2.authentication.model.FixTokenResponse
import com.fennevia.v2.authentication.model.FixTokenResponseData
import com.fennevia.v2.authentication.model.RefreshTokenBody
import app.preferences.AppPreferences
import network.ApiClient
import fn.AvatarRepository
import fn.GodSelectionStore
import network.Resource
import network.ResourceStatus
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base class that will be used for all the network calls: first check in Local, then, if shouldFetch asks for it,
 * get data from server
 */

abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor() : KoinComponent {
    private val result = MediatorLiveData<Resource<ResultType>>()
    private val prefsInstance: AppPreferences by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val repoInstance: AvatarRepository by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val remoteDB: GodSelectionStore by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private  var apiClient: ApiClient? = null
    private var refreshTokenCalled:Boolean = false
    init {
        // Send loading state to UI
        result.postValue(Resource.loading(null))

        // Fetch the data from DB,
        // Depending on some condition we either use data rom DB
        //  Or we fetch data from network
        @Suppress("LeakingThis")
        val dbSource = loadFromDb()
        // The first DB emission decides the path; the source is removed right away so later DB
        // changes don't re-run shouldFetch and start another network call.
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)

            if (shouldFetch(data)) {
                // Now we are going to make Network call
                fetchFromNetwork(dbSource)
            } else {
                // We serve the user with cached Data, This data could be
                // Fetched from DB or either SharedPreferences
                result.addSource(dbSource) { newData ->
                    setValue(Resource.success(newData,false))
                }
            }
        }
    }

    /**
     * Instances built with the no-argument constructor keep apiClient null.
     */
    constructor(apiClient: ApiClient): this(){
        this.apiClient = apiClient
        refreshTokenCalled = false
    }

    /**
     * Fetch the data from the network once the data from DB
     * was loaded.
     */
    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        // Make Network call
        val apiResponse = createCall()


        // While the call is in flight, DB updates are forwarded as loading with the cached data,
        // so the UI can show stale data under a spinner.
        result.addSource(dbSource) { newData ->
            setValue(Resource.loading(newData))
        }

        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // Both sources are dropped before branching so the loading observer on dbSource stops
            // emitting; each branch then attaches the source it needs.
            result.removeSource(dbSource)
            when (response) {
                // IF API call was successful
                is ApiSuccessResponse -> {
                    // saveCallResult is marked @WorkerThread, so storing runs on IO; the reload
                    // must then hop back to Main because loadFromDb and addSource are main-thread
                    // calls.
                    CoroutineScope(Dispatchers.IO).launch{
                        getHeaders(response.headers)
                        // When saveCallResult returns false, no success value is ever posted and
                        // the last state seen stays loading.
                        if (saveCallResult(processResponse(response))) {
                            CoroutineScope(Dispatchers.Main).launch{
                                // A fresh loadFromDb source is used instead of dbSource, so the
                                // value read back includes what saveCallResult just stored.
                                result.addSource(loadFromDb()) { newData ->
                                    setValue(Resource.success(newData,true))
                                }
                            }
                        }
                    }
                }

                // IF API returned with empty response
                is ApiEmptyResponse -> {
                    CoroutineScope(Dispatchers.Main).launch{
                        result.addSource(loadFromDb()) { newData ->
                            setValue(Resource.success(newData,true))
                        }
                    }
                }

                // IF API throws an error
                is ApiErrorResponse -> {
                    onFetchFailed()
                    // The error state carries the cached DB data, so the UI can keep showing it
                    // alongside the message and code.
                    result.addSource(dbSource) { newData ->
                        setValue(Resource.error(response.errorMessage, newData, response.code))
                    }
                    // A 401 triggers a token refresh but the failed call is not retried here;
                    // callers must request again after the new token is stored.
                    if(response.code == 401){
                        regenerateAccessToken()
                    }

                }
            }
        }
    }

    /**
     * @param item Response Model Body
     *
     * This method will be called when API is successfully returned
     * some values, to store them. Returning true reloads the data
     * from DB.
     */
    @WorkerThread
    abstract fun saveCallResult(item: ResponseWrapper<RequestType>): Boolean

    /**
     * It returns a LiveData object, This object is used to
     * Get data from database
     */
    @MainThread
    abstract fun loadFromDb(): LiveData<ResultType>

    /**
     * It creates the LiveData of the API call
     * which is used for asynchronously fetching
     * data from api service
     */
    @MainThread
    abstract fun createCall(): LiveData<ApiResponse<ResponseWrapper<RequestType>>>

    /**
     * if it returns true it tells that we should make network call
     * if it returns false it tells that we should
     * use data form DB.
     */
    @MainThread
    abstract fun shouldFetch(data: ResultType?): Boolean

    /**
     * Override this method to get headers
     */
    open fun getHeaders(headers: Headers) {}

    @MainThread
    open fun onFetchFailed() {}

    open fun processResponse(response: ApiSuccessResponse<ResponseWrapper<RequestType>>): ResponseWrapper<RequestType> =
        response.body

    //if generate access token was success
    private fun generateAccessTokenSuccess(data: JsonElement){

        // Missing fields fall back to an empty token string and an expiry of 0, overwriting any
        // values already stored.
        var fixTokenResponse : FixTokenResponseData? = Gson().fromJson(data, FixTokenResponseData::class.java)
        prefsInstance.putString(
            "access_token", fixTokenResponse?.data?.token?.accessToken ?: ""
        )
        prefsInstance.putString(
            "refresh_token", fixTokenResponse?.data?.token?.refreshToken ?: ""
        )
        prefsInstance.putLong(fixTokenResponse?.data?.token?.expiresIn ?: 0,"access_token_expiry")
    }

    private fun generateAccessTokenFailure(message:String?, code:Int?){
        // Only a 401 on the refresh call clears the refreshing flag; other failures leave it as it
        // was.
        if(code != null && code == 401){
            remoteDB.setRefreshing(false)
        }
    }
    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        // Equal values are skipped to avoid redundant emissions; postValue is used so this also
        // works when called off the main thread.
        if (result.value != newValue) {
            result.postValue(newValue)
        }
    }

    // Returns a LiveData object that represents the resource that's implemented
    // in the base class.
    fun asLiveData(): LiveData<Resource<ResultType>> = result

    private fun regenerateAccessToken(){
        // With no stored refresh token, an empty string is sent rather than skipping the request.
        val refreshTokenBody = RefreshTokenBody(prefsInstance.getString("refresh_token", "") ?: "")
        // observeForever has no lifecycle owner and is never removed, so this observer stays
        // attached for every later emission.
        repoInstance.request(AvatarRepository.RequestType.GenerateAccessToken, listOf(refreshTokenBody)).observeForever {
            when(it.status) {
                ResourceStatus.SUCCESS -> generateAccessTokenSuccess(it.data as JsonElement)
                ResourceStatus.ERROR -> generateAccessTokenFailure(it.message, it.code)
                else -> {

                }
            }


        }
    }
}

package app.dispatch4

import android.util.Log
import app.api.ReferralClientWrapper
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import payment.emit.UserProfileStore
import profile.response.UserStatsResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

class ProfileRepository(
    val profileApiService: ReferralClientWrapper,
    val profileLocalDataSource: UserProfileStore,
    val tokenManager: TokenManager,
    val userPreferencesManager: AppPreferences,
) {

    /**
     * Each call builds a new flow bound to this repository, so callers do not share one flow
     * instance: Loading, then the saved profile (if any), then the profile from the backend, which
     * is saved for the next call.
     */
    fun observeProfile(): Flow<ApiState<JsonObject>> = flow {
        emit(ApiState.Loading)
        profileLocalDataSource.getProfile()?.let { emit(ApiState.Success(data = it)) }
        val result = fetchProfile()
        if (result is ApiState.Success) profileLocalDataSource.saveProfile(result.data)
        emit(result)
    }

    /**
     * The same profile flow with the loaded profile read as [UserStatsResponse] (the user's coins,
     * bhakti chakra, days active and profile fields); loading and error states pass through.
     */
    fun loadProfileStats(): Flow<ApiState<UserStatsResponse>> = observeProfile().map { state ->
        if (state is ApiStateSuccess) {
            ApiStateSuccess(profileJson.decodeFromJsonElement(UserStatsResponse.serializer(), state.data), state.isLastPage)
        } else {
            state as ApiState<Nothing>
        }
    }

    private suspend fun fetchProfile(): ApiState<JsonObject> {
        var responseMessage: Int? = null
        var apilink = ""
        return try {
            val response = profileApiService.client.get("gw3/smbff/external/v1/user/profile")
            responseMessage = response.status.value
            apilink = response.call.request.url.toString()
            if (responseMessage in 200..299) {
                val success: ApiState.Success<JsonObject> = response.body()
                ApiState.Success(data = success.data, isLastPage = success.isLastPage)
            } else parseErrorResponse(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            e.toApiError(responseMessage, apilink)
        }
    }

    private companion object {
        val profileJson = Json { ignoreUnknownKeys = true }
    }
}

package app.api

import android.util.Log
import app.preferences.TokenManager
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.url
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Deletes the signed-in user's account. [accountStatus] holds the state of the last delete
 * request: null before any, Loading while one runs, then its success or error.
 */
class DeleteAccountApiService(val client: HttpClient, val tokenManager: TokenManager) {

    private val status = MutableStateFlow<ApiState<Unit>?>(null)

    fun accountStatus(): StateFlow<ApiState<Unit>?> = status.asStateFlow()

    /**
     * Returns only once the backend has deleted the account. A failed request is left in
     * [accountStatus] and ends the calling coroutine (CancellationException), so a caller that
     * logs out after this call does not log out of an account that still stands.
     */
    suspend fun deleteAccount() {
        status.value = ApiState.Loading
        val result = delete()
        status.value = result
        if (result !is ApiStateSuccess) throw CancellationException("Account deletion failed")
    }

    private suspend fun delete(): ApiState<Unit> {
        val tag = "NetworkUtil"
        var responseMessage: Int? = null
        var apilink = ""
        return try {
            val userId = tokenManager.getUserId() ?: ""
            val response = client.delete {
                url("gw3/smbff/external/v1/user/$userId")
            }
            responseMessage = response.status.value
            apilink = response.call.request.url.toString()
            if (responseMessage in 200..299) ApiState.Success(Unit, true) else parseErrorResponse(response)
        } catch (e: CancellationException) {
            Log.d(tag, "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d(tag, "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            e.toApiError(responseMessage, apilink)
        }
    }
}

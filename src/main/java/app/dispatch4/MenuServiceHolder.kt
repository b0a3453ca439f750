package app.dispatch4

import android.util.Log
import app.api.ReferralClientHolder
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import profile.response.MenuData
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Holds the referral client under the name menuApiService and loads the side menu with it.
 */
class MenuServiceHolder(val menuApiService: ReferralClientHolder) {

    /**
     * Loading, then the side menu from the backend (or the error). The tree names no path for the
     * menu; `v1/profile/menu` is the stub server's (stubs/ENDPOINTS.md), in the style of the
     * profile call beside it.
     */
    fun loadMenu(): Flow<ApiState<MenuData>> = flow {
        emit(ApiState.Loading)
        var responseMessage: Int? = null
        var apilink = ""
        val result: ApiState<MenuData> = try {
            val response = menuApiService.client.get("gw3/smbff/external/v1/profile/menu")
            responseMessage = response.status.value
            apilink = response.call.request.url.toString()
            if (responseMessage in 200..299) {
                val success: ApiState.Success<MenuData> = response.body()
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
        emit(result)
    }
}

package app.dispatch4

import android.util.Log
import app.api.ReferralClientProvider
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Holds the referral client under the name settingsApiService and loads the settings page with it.
 */
class SettingsServiceHolder(val settingsApiService: ReferralClientProvider) {

    /**
     * Loading, then the settings page from the backend (or the error), as SettingsViewModel
     * collects it. The tree names no path for it; `v1/profile/settings` is the stub server's
     * (stubs/retrofit-paths.tsv, INVENTED), in the style of `v1/profile/menu` beside it. The body is
     * kept as JSON: its group model (profile.response.GroupedSetting) stands nowhere.
     */
    fun observeSettings(): Flow<ApiState<JsonObject>> = flow {
        emit(ApiState.Loading)
        var responseMessage: Int? = null
        var apilink = ""
        val result: ApiState<JsonObject> = try {
            val response = settingsApiService.client.get("gw3/smbff/external/v1/profile/settings")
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
        emit(result)
    }
}

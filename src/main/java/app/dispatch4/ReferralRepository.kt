package app.dispatch4

import android.util.Log
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import profile.response.ReferralData
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/** The referral screen's page: invite card, the user's referral stats and the bonus tiers. */
class ReferralRepository(private val client: HttpClient) {

    suspend fun loadReferrals(): ApiState<ReferralData> {
        val tag = "NetworkUtil"
        var responseMessage: Int? = null
        var apilink = ""
        return try {
            val response = client.get {
                url("gw3/smbff/external/v1/referral/config")
            }
            responseMessage = response.status.value
            apilink = response.call.request.url.toString()
            if (responseMessage in 200..299) {
                val success: ApiState.Success<ReferralData> = response.body()
                ApiState.Success(data = success.data, isLastPage = success.isLastPage)
            } else parseErrorResponse(response)
        } catch (e: CancellationException) {
            Log.d(tag, "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // Some engines report cancellation as an ordinary exception.
            if (!coroutineContext.isActive) {
                Log.d(tag, "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            e.toApiError(responseMessage, apilink)
        }
    }
}

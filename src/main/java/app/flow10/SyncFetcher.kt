package app.flow10

import app.coroutine.CoroutineLauncher
import io.ktor.client.HttpClient
import app.http.HttpMethod
import app.music.util.TypedHolder
import io.ktor.client.request.HttpRequestBuilder
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import app.util.HashCombiner
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import mandir.network.response.MandirSyncData

class SyncFetcher(val client: HttpClient) {
    suspend fun fetchSync(): DownloadState {
        var errorCode: Int? = null
        var errorUrl = ""
        return try {
            val response = TypedHolder(
                HttpRequestBuilder().apply {
                    url("gw3/smbff/external/v1/mandir/sync")
                    method = HttpMethod.Get
                },
                client,
            ).executeRequest()
            // Recorded before parsing so a body-decoding failure still reports the status and URL.
            errorCode = response.status.value
            errorUrl = response.request.url.toString()
            if (response.status.value in 200..299) {
                val data =
                    response.body<ApiStateSuccess<MandirSyncData>>()
                ApiStateSuccess(data.data, data.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            HashCombiner.log(
                tag = "NetworkUtil",
                message = "API call cancelled: " + e.message,
            )
            throw e
        } catch (e: Exception) {
            // The engine may report a cancellation as an ordinary exception
            if (!CoroutineLauncher.isActive(coroutineContext)) {
                HashCombiner.log(
                    tag = "NetworkUtil",
                    message = "API call cancelled (engine-level): " + e.message,
                )
                CoroutineLauncher.ensureActive(coroutineContext)
            }
            // errorCode stays null and errorUrl empty if no response was received.
            toApiError(e, errorCode, errorUrl)
        }
    }
}

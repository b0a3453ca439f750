package app.flow10

import app.coroutine.CoroutineLauncher
import app.http.ContentTypes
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
import mandir.network.response.MandirExperimentRequest
import mandir.network.response.MandirExperimentResponse

class ConfigFetcher(val client: HttpClient) {
    suspend fun fetchConfig(query: MandirExperimentRequest?): DownloadState {
        var errorCode: Int? = null
        var errorUrl = ""
        return try {
            val response = TypedHolder(
                HttpRequestBuilder().apply {
                    method = HttpMethod.Post
                    url("gw4/smbff/external/v1/mandir/config")
                    contentType(ContentTypes.Json)
                    setBody(query)
                },
                client,
            ).executeRequest()
            // Recorded before parsing so a body-decoding failure still reports the status and URL.
            errorCode = response.status.value
            errorUrl = response.request.url.toString()
            // Only 2xx bodies are parsed as success; any other status goes to the error parser
            // with the response still available.
            if (response.status.value in 200..299) {
                val data =
                    response.body<ApiStateSuccess<MandirExperimentResponse>>()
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
            // errorCode stays null and errorUrl empty when the request threw before any response
            // arrived.
            toApiError(e, errorCode, errorUrl)
        }
    }
}

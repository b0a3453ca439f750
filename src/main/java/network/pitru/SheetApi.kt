package network.pitru

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import logging.LogHelper
import app.ui6.ApiState
import tabs.handleApiException
import app.ui6.parseErrorResponse
import x80.d0_2
import z50.y_2

class SheetApi(private val client: g50.c_2) {
    suspend fun fetchSheet(): ApiState<PitruPakshaSheetData> {
        var statusCode: Int? = null
        var urlString = ""
        return try {
            val requestBuilder = v50.d_2()
            v50.e_2.a(requestBuilder, "gw4/smbff/external/v1/pitru-paksha")
            requestBuilder.e(y_2.b)
            val httpResponse = fc.e_2(requestBuilder, client).m()
            statusCode = httpResponse.f().a
            urlString = httpResponse.m0().c().getUrl().a()
            val code = httpResponse.f().a
            // Any status outside 200..299, e.g. 304 or 404, is returned as a parsed error rather
            // than thrown.
            if (200 > code || code >= 300) return parseErrorResponse(httpResponse)
            // The reified body type is optional; fall back to the class alone if it cannot be built.
            val bodyType =
                try {
                    // Building the reified type can fail at runtime; a null type leaves decoding
                    // to the class alone.
                    typeOf<ApiState.Success<PitruPakshaSheetData>>()
                } catch (e: Throwable) {
                    null
                }
            val body =
                httpResponse.m0().a(t60.a_2(ApiState.Success::class, bodyType)) as ApiState.Success<PitruPakshaSheetData>
            // Rebuilt so only data and isLastPage are carried over from the decoded body.
            ApiState.Success(body.data, body.isLastPage)
        } catch (e: CancellationException) {
            LogHelper.logWithPrefix("API call cancelled: ", e.message, "NetworkUtil", "tag", "message")
            // Rethrown so coroutine cancellation reaches the caller instead of becoming an error
            // state.
            throw e
        } catch (e: Exception) {
            // A failure seen while the context is no longer active is logged as an engine-level
            // cancellation before the cancel call.
            if (!d0_2.y(coroutineContext)) {
                LogHelper.logWithPrefix("API call cancelled (engine-level): ", e.message, "NetworkUtil", "tag", "message")
                d0_2.q(coroutineContext)
            }
            // statusCode and urlString stay null and empty if the failure came before a response.
            handleApiException(e, statusCode, urlString)
        }
    }
}

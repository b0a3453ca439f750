package app.coroutines

import app.ralmeto.model.RalmetoDataWrapper
import i1.x0_2
import kotlinx.coroutines.CancellationException
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import app.resources.e_2
import x80.d0_2
import z50.x_2
import z50.y_2
import z90.b0_2
import z90.d_2
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

internal class NetworkApiClient(
    private val client: g50.c_2,
    private val json: d_2,
) {

    /**
     * Returns an ApiState instead of throwing, except that cancellation is rethrown.
     */
    suspend fun fetchMahabhandar(
        mobileNumber: String,
        transactionRequest: b0_2,
        headers: Map<String, String>
    ): ApiState<RalmetoDataWrapper> {
        // Kept outside the try so an error raised after the response arrives can still report
        // status and URL.
        var statusCode: Int? = null
        var endpoint = ""

        return try {
            val relativeUrl = "gw3/smbff/external/v1/mahabhandar/$mobileNumber"

            val request = v50.d_2()
            request.e(y_2.c)
            e_2.a(request, relativeUrl)
            x_2.d(request, z50.c_2.a)
            request.d = json.d(b0_2.Companion.serializer(), transactionRequest)
            request.d(
                t60.a_2(
                    String::class,
                    try { typeOf<String>() } catch (e: Throwable) { null }
                )
            )

            // Forward the given headers on the outgoing request
            for ((key, value) in headers) {
                com.bumptech.glide.e_2.J(request, key, value)
            }
            // The method is set again after the headers are copied, so a forwarded header cannot
            // leave it different.
            request.e(y_2.c)

            val response = fc.e_2(request, client).m()

            statusCode = response.f().a
            endpoint = response.m0().c().getUrl().a()

            // Any status from 200 to 299 is parsed as success; every other status goes to error
            // parsing.
            if (statusCode in 200..299) {
                val data = response.m0().a(
                    t60.a_2(
                        ApiState.Success::class,
                        try { typeOf<ApiState.Success<RalmetoDataWrapper>>() } catch (e: Throwable) { null }
                    )
                ) as ApiState.Success<RalmetoDataWrapper>
                ApiState.Success(
                    data = data.data,
                    isLastPage = data.isLastPage
                )
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            x0_2.y("API call cancelled: ", e.message, "NetworkUtil", "tag", "message")
            // Rethrown so structured concurrency still cancels the caller.
            throw e
        } catch (e: Exception) {
            // A failure that arrives while the coroutine is already inactive is treated as
            // cancellation, and cancellation is checked before the error is returned.
            if (!d0_2.y(coroutineContext)) {
                x0_2.y("API call cancelled (engine-level): ", e.message, "NetworkUtil", "tag", "message")
                d0_2.q(coroutineContext)
            }
            toApiError(
                exception = e,
                httpStatus = statusCode,
                endpoint = endpoint
            )
        }
    }

}

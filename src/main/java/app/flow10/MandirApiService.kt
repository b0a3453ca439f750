/*
 * Wraps five GET endpoints and one POST of a mandir gateway as suspend functions that each return
 * a DownloadState. Every method follows the same sequence. It builds the request on the shared
 * HttpClient and records the status code and final URL. On a 2xx status it decodes the body into
 * an ApiStateSuccess wrapper; on any other status it hands the response to parseErrorResponse.
 * Cancellation is rethrown, while any other exception is caught and turned into an error state by
 * toApiError. The class keeps no state beyond the client, and its methods do not depend on one
 * another or on call order.
 */
package app.flow10

import android.util.Log
import app.serialization.companions.OnboardingResponse
import app.ui6.ApiStateSuccess
import app.ui6.ApiState as DownloadState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import mandir.network.response.GodsData
import mandir.network.response.PhotoDarshansData
import mandir.network.response.ToolsData

/**
 * Request paths are relative, so resolving them to a host, adding headers and serializing bodies
 * all depend on how the injected client was configured.
 */
class MandirApiService(private val client: HttpClient) {

    /**
     * GET gw3/smbff/external/v1/mandir/gods
     * Every entry of [trackingParams] is sent as a query parameter.
     */
    suspend fun fetchGods(trackingParams: Map<String, String?>): DownloadState<GodsData> {
        // Declared before the try so the catch block can pass them to toApiError; if the request
        // throws before a response arrives, statusCode stays null and url keeps its initial value.
        var statusCode: Int? = null
        var url = ""
        return try {
            val response = client.request {
                url("gw3/smbff/external/v1/mandir/gods")
                // Ktor's parameter() skips null values, so an entry such as "source" to null is
                // left out of the query entirely instead of being sent with an empty value.
                for ((key, value) in trackingParams) {
                    parameter(key, value)
                }
                method = HttpMethod.Get
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            // Only 200 through 299 count as success: a 201 is decoded as data, while a 304 or 404
            // is passed to parseErrorResponse.
            if (statusCode in 200..299) {
                // The body is decoded into the wrapper type, and then a new ApiStateSuccess is
                // built from just its data and isLastPage, so only those two values reach the
                // caller.
                val baseApiResponse = response.call.body<ApiStateSuccess<GodsData>>()
                ApiStateSuccess(data = baseApiResponse.data, isLastPage = baseApiResponse.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps structured concurrency intact; if this were turned into an error
            // state, a cancelled coroutine would carry on as if the call had merely failed.
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // The engine may fail because the caller's coroutine is no longer active
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                // Marks the caller's job as cancelled so its next suspension point stops it, yet
                // this call still returns the error state built below.
                coroutineContext.cancel()
            }
            // A null statusCode here means no response was obtained, as opposed to a response that
            // arrived and then failed to decode.
            toApiError(e, statusCode, url)
        }
    }

    /**
     * GET gw3/smbff/external/v1/mandir/gods/selection for the god selection screen.
     */
    suspend fun fetchGodSelection(): DownloadState<GodsData> {
        var statusCode: Int? = null
        var url = ""
        return try {
            val response = client.request {
                url("gw3/smbff/external/v1/mandir/gods/selection")
                // Fixed query values, so every call sends screen_name=god_selection and
                // user_selected=false with no caller input.
                parameter("screen_name", "god_selection")
                parameter("user_selected", "false")
                method = HttpMethod.Get
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (statusCode in 200..299) {
                val baseApiResponse = response.call.body<ApiStateSuccess<GodsData>>()
                ApiStateSuccess(data = baseApiResponse.data, isLastPage = baseApiResponse.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.cancel()
            }
            toApiError(e, statusCode, url)
        }
    }

    /**
     * GET gw3/smbff/external/v1/mandir/onboarding-steps
     */
    suspend fun fetchOnboardingSteps(): DownloadState<OnboardingResponse> {
        var statusCode: Int? = null
        var url = ""
        return try {
            val response = client.request {
                // Takes no parameters, so the request is the bare path; the response decodes as
                // OnboardingResponse rather than GodsData.
                url("gw3/smbff/external/v1/mandir/onboarding-steps")
                method = HttpMethod.Get
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (statusCode in 200..299) {
                val baseApiResponse = response.call.body<ApiStateSuccess<OnboardingResponse>>()
                ApiStateSuccess(data = baseApiResponse.data, isLastPage = baseApiResponse.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.cancel()
            }
            toApiError(e, statusCode, url)
        }
    }

    /**
     * GET gw3/smbff/external/v1/mandir/gods for the given [page], with the feature flags
     * sent as query parameters.
     */
    suspend fun fetchGodsPage(
        page: Int,
        trackingIntent: String?,
        simpleVerificationFlow: Boolean,
        generateGodAds: Boolean,
        multiDeityMultiAvatarFlag: Boolean?
    ): DownloadState<PhotoDarshansData> {
        var statusCode: Int? = null
        var url = ""
        return try {
            val response = client.request {
                url("gw3/smbff/external/v1/mandir/gods")
                if (trackingIntent != null) {
                    // Appending through the URL builder gives the same result as parameter():
                    // tracking_intent appears only when a non-null value is given.
                    url { parameters.append("tracking_intent", trackingIntent) }
                }
                // The page number is sent as its decimal text, so page 2 adds page=2 to the query
                // alongside the flags below.
                parameter("page", page)
                // Booleans are sent through toString, so simpleVerificationFlow true becomes
                // change_teltaza_deeplink=true and false becomes change_teltaza_deeplink=false.
                parameter("change_teltaza_deeplink", simpleVerificationFlow)
                parameter("show_promotional_avatar", generateGodAds)
                // Because this flag is nullable, a null value makes parameter() omit
                // enable_mandir_experiment_v2 altogether, which differs from sending false.
                parameter("enable_mandir_experiment_v2", multiDeityMultiAvatarFlag)
                method = HttpMethod.Get
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (statusCode in 200..299) {
                val baseApiResponse = response.call.body<ApiStateSuccess<PhotoDarshansData>>()
                ApiStateSuccess(data = baseApiResponse.data, isLastPage = baseApiResponse.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.cancel()
            }
            toApiError(e, statusCode, url)
        }
    }

    /**
     * GET gw3/smbff/external/v1/mandir/gods/{godId}/avatars/{avatarId}/tools
     * Optional [category] is sent as a query parameter when present.
     */
    suspend fun fetchAvatarTools(godId: String, avatarId: String, category: String?): DownloadState<ToolsData> {
        var statusCode: Int? = null
        var url = ""
        return try {
            val response = client.request {
                // godId and avatarId become path segments: god "7" with avatar "3" gives
                // gods/7/avatars/3/tools.
                url("gw3/smbff/external/v1/mandir/gods/$godId/avatars/$avatarId/tools")
                // A null category sends no category key, so the request carries only the path.
                if (category != null) parameter("category", category)
                method = HttpMethod.Get
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (statusCode in 200..299) {
                val baseApiResponse = response.call.body<ApiStateSuccess<ToolsData>>()
                ApiStateSuccess(data = baseApiResponse.data, isLastPage = baseApiResponse.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.cancel()
            }
            toApiError(e, statusCode, url)
        }
    }

    /**
     * POST gw3/smbff/external/v1/mandir/gods/update-order with the given god identifiers.
     * Returns Success(Unit) on a 2xx response.
     */
    suspend fun updateGodOrder(identifiers: ArrayList<String>): DownloadState<Unit> {
        var statusCode: Int? = null
        var url = ""
        return try {
            val response = client.request {
                method = HttpMethod.Post
                url("gw3/smbff/external/v1/mandir/gods/update-order")
                // The JSON content type lets the client's content negotiation serialize
                // GodOrderRequest, with the identifiers placed in its gods field in the order
                // given.
                contentType(ContentType.Application.Json)
                setBody(GodOrderRequest(gods = identifiers))
                method = HttpMethod.Post
            }
            statusCode = response.status.value
            url = response.call.request.url.toString()
            // The response body is never read, so any 2xx yields Success(Unit) with isLastPage set
            // to true.
            if (statusCode in 200..299) {
                ApiStateSuccess(data = Unit, isLastPage = true)
            } else {
                // Non-2xx statuses go through the same parseErrorResponse path as the GET methods,
                // so callers handle failures of this POST in the same way.
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            Log.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                coroutineContext.cancel()
            }
            // A failed POST reports the captured status and URL just like the GET methods, so one
            // error handler in the caller covers both kinds of request.
            toApiError(e, statusCode, url)
        }
    }
}

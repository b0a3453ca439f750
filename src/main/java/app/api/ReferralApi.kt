/*
 * Wraps three referral gateway endpoints in suspend calls that each return an ApiState. Each
 * method sends its request on the injected Ktor client, records the HTTP status and final request
 * URL, then decodes a 2xx body into a success state or hands any other response to
 * parseErrorResponse. Other exceptions become error states carrying the recorded status and URL,
 * but cancellation is always rethrown. The methods share no state besides the client.
 */
package app.api

import android.util.Log
import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import app.serial.ReferralContactNumbersRequestBody
import app.serial.ReferralContactRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import profile.response.ReferralData
import profile.response.ReferralRegisteredContactsData
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * No base URL, headers or auth are set here; the client is used as given.
 */
class ReferralApi(val client: HttpClient) {

    // Register Contacts

    suspend fun registerContacts(
        data: ReferralContactRequestBody?
    ): ApiState<ReferralRegisteredContactsData> {
        val tag = "NetworkUtil"
        // Stays null, and apilink stays empty, if the request throws before a response arrives, so
        // the error state then carries no status or URL.
        var responseMessage: Int? = null
        var apilink = ""

        return try {
            val url ="gw3/smbff/external/v1/referral/new_register_contacts"

            val response = client.post {
                method = HttpMethod.Post
                url(url)
                contentType(ContentType.Application.Json)
                setBody(data)
            }

            // Recorded before decoding, so a failure while reading the body still reports the real
            // status and URL.
            responseMessage = response.status.value
            apilink = response.call.request.url.toString()

            // Any 2xx status counts as success; for example, 201 goes on to decoding, while 401 or
            // 500 go to parseErrorResponse.
            if (responseMessage in 200..299) {
                // The body is decoded as a whole ApiState.Success envelope, and only its data and
                // isLastPage are copied into the returned state.
                val success: ApiState.Success<ReferralRegisteredContactsData> =
                    response.body()
                ApiState.Success(data = success.data, isLastPage = success.isLastPage)
            } else parseErrorResponse(response)

        } catch (e: CancellationException) {
            // Rethrown rather than converted, so cancelling the caller's scope is never reported
            // as an API error.
            Log.d(tag, "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // If the coroutine is no longer active, ensureActive throws CancellationException, so
            // an engine exception is not turned into an error state.
            if (!coroutineContext.isActive) {
                Log.d(tag, "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            e.toApiError(responseMessage,apilink)
        }
    }

    //Getting Contacts Property

    suspend fun getUsersProperties(
        data: ReferralContactNumbersRequestBody?
    ): ApiState<ReferralRegisteredContactsData> {
        val tag = "NetworkUtil"
        var responseMessage: Int? = null
        var apilink = ""

        return try {

            // Same request-and-decode flow as registerContacts, with a
            // ReferralContactNumbersRequestBody and the same response type.
            val url = "gw3/smbff/external/v1/referral/users_properties"

            val response = client.post {
                method = HttpMethod.Post
                url(url)
                contentType(ContentType.Application.Json)
                setBody(data)
            }

            responseMessage = response.status.value
            apilink = response.call.request.url.toString()

            if (responseMessage in 200..299) {
                val success: ApiState.Success<ReferralRegisteredContactsData> =
                    response.body()
                ApiState.Success(data = success.data, isLastPage = success.isLastPage)
            } else parseErrorResponse(response)
        } catch (e: CancellationException) {
            Log.d(tag, "API call cancelled: ${e.message}")
             throw e
        }  catch (e: Exception) {
            if (!coroutineContext.isActive) {
                Log.d(tag, "API call cancelled (engine-level): ${e.message}")
                coroutineContext.ensureActive()
            }
            e.toApiError( responseMessage,apilink)
        }
    }

    // Referral page: invite card, the user's referral stats and the bonus tiers

    suspend fun getReferralConfig(): ApiState<ReferralData> {
        val tag = "NetworkUtil"
        var responseMessage: Int? = null
        var apilink = ""

        return try {
            val url = "gw3/smbff/external/v1/referral/config"

            // This is a GET with no body; the status, URL, decoding and error steps match the POST
            // methods.
            val response = client.get {
                url(url)
            }

            responseMessage = response.status.value
            apilink = response.call.request.url.toString()

            if (responseMessage in 200..299) {
                val success: ApiState.Success<ReferralData> =
                    response.body()
                ApiState.Success(data = success.data, isLastPage = success.isLastPage)
            } else parseErrorResponse(response)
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

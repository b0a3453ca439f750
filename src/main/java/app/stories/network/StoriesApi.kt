/*
 * Wraps three story endpoints on a shared Ktor client and turns each outcome into an ApiState.
 * Each method builds a request, runs it, records the status code and URL, decodes a Success
 * envelope for any 2xx status, and hands every other status to parseErrorResponse. Cancellation
 * exceptions are logged and rethrown. Any other exception goes to toApiError with whatever status
 * and URL were recorded. If the coroutine is no longer active at that point, its context is
 * cancelled first.
 */
package app.stories.network

import app.ui6.ApiState
import app.ui6.parseErrorResponse
import app.ui6.toApiError
import app.reaction.type.StoryPostReactionsPatch
import logging.AppLogger
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class StoriesApi(
    private val client: HttpClient,
) {
    suspend fun fetchPosts(tutorial: Boolean): ApiState<StoriesPostsData> {
        // Both values start empty and are filled only once a response exists, so a failure during
        // connect or send reaches toApiError with a null status and the initial URL.
        var statusCode: Int? = null
        var url = ""
        return try {
            val response =
                HttpStatement(
                    HttpRequestBuilder().apply {
                        url("gw3/smbff/external/v1/story/posts")
                        // Added as a query parameter, so passing true yields a request carrying
                        // tutorial=true.
                        parameter("tutorial", tutorial)
                        method = HttpMethod.Get
                    },
                    client,
                ).execute()
            // The status and URL are captured before the body is decoded, so a decoding failure in
            // the success branch still reports the real status and final URL.
            statusCode = response.status.value
            url = response.call.request.url.toString()
            // The range covers 200 through 299. A 404 or 500 takes the parseErrorResponse branch
            // instead of being decoded as data.
            if (response.status.value in 200 until 300) {
                val result = response.body<ApiState.Success<StoriesPostsData>>()
                // Re-wraps the decoded envelope so callers get a fresh Success holding just the
                // data and isLastPage flag.
                ApiState.Success(result.data, result.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            // An engine can report an aborted call as some other exception. Checking isActive
            // tells that case apart from a real network or parsing failure.
            coroutineContext.apply {
                if (!isActive) {
                    AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                    // This cancels the job in the current context, so later suspension points in
                    // the caller throw even though this call still returns an error value.
                    cancel()
                }
            }
            return toApiError(e, statusCode, url)
        }
    }

    suspend fun fetchLorsanix(lorsanixId: String): ApiState<LorsanixStoriesData> {
        var statusCode: Int? = null
        var url = ""
        return try {
            val response =
                HttpStatement(
                    HttpRequestBuilder().apply {
                        // The id is placed into the path as the final segment exactly as passed.
                        url("gw3/smbff/external/v1/mahabhandar/tithis/$lorsanixId")
                        method = HttpMethod.Get
                    },
                    client,
                ).execute()
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (response.status.value in 200 until 300) {
                val result = response.body<ApiState.Success<LorsanixStoriesData>>()
                ApiState.Success(result.data, result.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            coroutineContext.apply {
                if (!isActive) {
                    AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                    cancel()
                }
            }
            return toApiError(e, statusCode, url)
        }
    }

    /**
     * Sends a PATCH with a JSON body built from the given reaction patch and decodes a
     * StoriesPatchAck from a 2xx reply.
     */
    suspend fun fetchPostCounts(patch: StoryPostReactionsPatch): ApiState<StoriesPatchAck> {
        var statusCode: Int? = null
        var url = ""
        return try {
            val response =
                HttpStatement(
                    HttpRequestBuilder().apply {
                        method = HttpMethod.Patch
                        url("gw3/smbff/external/v1/story/posts/counts")
                        // The JSON content type is set so the client can serialize the body object
                        // given to setBody as JSON.
                        contentType(ContentType.Application.Json)
                        // Each reaction becomes one item holding its id and a list of (apiType,
                        // count) entries. For example, one reaction with two counts turns into a
                        // single item that holds two count entries.
                        setBody(StoryPostReactionsPatchDto(ArrayList(patch.reactions.map { StoryReactionsPatchItemDto(it.id, it.reactionCounts.map { d -> StoryReactionCountDto(d.type.apiType, d.count) }) })))
                        method = HttpMethod.Patch
                    },
                    client,
                ).execute()
            statusCode = response.status.value
            url = response.call.request.url.toString()
            if (response.status.value in 200 until 300) {
                val result = response.body<ApiState.Success<StoriesPatchAck>>()
                ApiState.Success(result.data, result.isLastPage)
            } else {
                parseErrorResponse(response)
            }
        } catch (e: CancellationException) {
            AppLogger.d("NetworkUtil", "API call cancelled: ${e.message}")
            throw e
        } catch (e: Exception) {
            coroutineContext.apply {
                if (!isActive) {
                    AppLogger.d("NetworkUtil", "API call cancelled (engine-level): ${e.message}")
                    cancel()
                }
            }
            return toApiError(e, statusCode, url)
        }
    }
}

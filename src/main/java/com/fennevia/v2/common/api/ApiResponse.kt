package com.fennevia.v2.common.api

import okhttp3.Headers
import retrofit2.Response

/**
 * The outcome of one Retrofit call, as [NetworkBoundResource] reads it: a body with its headers,
 * an empty 204 body, or an error with its message and HTTP code.
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(error.message ?: "unknown error", -1)

        fun <T> create(response: Response<T>): ApiResponse<T> {
            if (response.isSuccessful) {
                val body = response.body()
                return if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body, response.headers())
                }
            }
            val msg = response.errorBody()?.string()
            val errorMsg = if (msg.isNullOrEmpty()) response.message() else msg
            return ApiErrorResponse(errorMsg ?: "unknown error", response.code())
        }
    }
}

/** A response with no body (HTTP 204). */
class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T, val headers: Headers) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String, val code: Int) : ApiResponse<T>()

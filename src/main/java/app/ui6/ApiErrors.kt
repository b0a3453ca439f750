package app.ui6

import io.ktor.client.statement.HttpResponse

/** The receiver form of [toApiError] that the API services call on a caught exception. */
@JvmName("toApiErrorFrom")
fun Exception.toApiError(code: Int?, url: String): ApiError = app.ui6.toApiError(this, code, url)

/** Reads a failed response's error body into an [ApiError]. */
suspend fun parseErrorResponse(response: HttpResponse): ApiError = parseErrorResponseImpl(response)

@JvmName("parseErrorResponseFrom")
suspend fun HttpResponse.parseErrorResponse(): ApiError = parseErrorResponseImpl(this)

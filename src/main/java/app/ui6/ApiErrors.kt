/*
 * Turns failed HTTP responses and caught exceptions into ApiError values that carry an ErrorType,
 * a code and a message for the user. The API services call the receiver forms, which hand off to
 * parseErrorResponseImpl and toApiError. toErrorType classifies a Throwable with the same offline
 * and host-resolution checks. Failures judged real are recorded in Crashlytics and passed to
 * errorReporter when it is set, while connectivity failures come back as NETWORK errors without
 * being reported. To tell host-resolution failures apart, the code asks the platform
 * ConnectivityManager, reached through the Koin Context, whether an internet-capable network is
 * active.
 */
package app.ui6

import analytics.BillingInfo
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import java.util.concurrent.CancellationException
import org.koin.mp.KoinPlatform

/** The receiver form of [toApiError] that the API services call on a caught exception. */
@JvmName("toApiErrorFrom")
fun Exception.toApiError(code: Int?, url: String): ApiError = app.ui6.toApiError(this, code, url)

/** Reads a failed response's error body into an [ApiError]. */
suspend fun parseErrorResponse(response: HttpResponse): ApiError = parseErrorResponseImpl(response)

/**
 * The JvmName is needed because an extension compiles to a static method that takes its receiver
 * first. Without it, this function would have the same JVM signature as
 * parseErrorResponse(HttpResponse) above.
 */
@JvmName("parseErrorResponseFrom")
suspend fun HttpResponse.parseErrorResponse(): ApiError = parseErrorResponseImpl(this)

/**
 * Every report site reads this global hook with a safe call, so nothing is reported through it
 * until some caller assigns it.
 */
@JvmField
var errorReporter: BillingInfo? = null

fun logDebug(tag: String, message: String) {
    // No-op
}

/**
 * Cancellation is rethrown so that a cancelled coroutine stops here instead of being turned into
 * an error. Any other failure to decode the body leaves parsedBody null, and an ApiError is still
 * returned.
 */
suspend fun parseErrorResponseImpl(response: HttpResponse): ApiError {
    val parsedBody: ErrorResponse? = try {
        response.body<ErrorResponse>()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    val cause = response.status.value

    // For example, 404 gives CLIENT and 503 gives SERVER, while 302 or any code outside 400..599
    // gives UNKNOWN.
    val errorType = when (cause) {
        in 400..499 -> ErrorType.CLIENT
        in 500..599 -> ErrorType.SERVER
        else -> ErrorType.UNKNOWN
    }

    // The branches are checked in order, so by the last one both the body and its error object are
    // known to be non-null. A message that is only whitespace counts as empty.
    val errorMessage = when {
        parsedBody == null -> "Unable to parse error response body"
        parsedBody.error == null -> "No error object in response body"
        parsedBody.error.message.isBlank() -> "Empty error message in response body"
        else -> parsedBody.error.message
    }

    // Every parsed failure is reported, using the request's encoded path, without host or query,
    // as the endpoint.
    errorReporter?.reportApiFailure(
        response.status.value,
        errorType,
        errorMessage,
        response.call.request.url.encodedPath,
    )

    return ApiError(
        errorType,
        response.status.value,
        errorMessage,
        parsedBody?.error?.code.orEmpty(),
    )
}

/**
 * Classifies the error type of this throwable.
 */
fun Throwable.toErrorType(): ErrorType {
    // A BackendErrorException with an explicit type wins. One with a null type falls through to
    // the message checks like any other exception.
    if (this is BackendErrorException && errorType != null) {
        return errorType
    }

    if (this is Exception) {
        val isNetworkError = if (isOfflineError(this)) {
            true
        } else if (isHostResolutionError(this)) {
            // A missing ConnectivityManager or a check that throws counts as connected, so such a
            // host-resolution failure stays UNKNOWN rather than NETWORK.
            val hasInternet = try {
                val manager = KoinPlatform.getKoin().get<Context>()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (manager != null) {
                    val activeNetwork = manager.activeNetwork
                    activeNetwork != null && manager.getNetworkCapabilities(activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                } else {
                    true
                }
            } catch (e: Exception) {
                true
            }
            !hasInternet
        } else {
            false
        }
        if (isNetworkError) {
            return ErrorType.NETWORK
        }
    }

    return ErrorType.UNKNOWN
}



fun isOfflineError(e: Exception): Boolean =
    e.message?.lowercase()?.contains("internet connection appears to be offline") == true

/**
 * Converts an exception to an ApiError with appropriate error type and user-friendly message.
 *
 * When [code] is non-null the error arises from an HTTP response that could not be deserialized
 * into the expected response type. The exception is recorded in Firebase Crashlytics, reported
 * through [errorReporter], and a generic error is returned to the caller.
 *
 * For network/connectivity exceptions (no HTTP response), [code] is null and the
 * standard offline/host-resolution classification is applied.
 */
fun toApiError(e: Exception, code: Int?, endpoint: String): ApiError {
    // A non-null code means a response arrived but its body could not be decoded, so connectivity
    // is not checked. The result is always UNKNOWN with that HTTP code, and the reported message
    // is cut to 200 characters.
    if (code != null) {
        FirebaseCrashlytics.getInstance().recordException(e)
        errorReporter?.reportApiFailure(
            code,
            ErrorType.UNKNOWN,
            e.message?.take(200) ?: "Response parse failure",
            endpoint,
        )
        return ApiError(ErrorType.UNKNOWN, code, "Something went wrong, please try again.")
    }

    if (isOfflineError(e)) {
        logDebug("NetworkUtil", "Platform reports no internet \u2014 not reporting as an API failure")
        return ApiError(ErrorType.NETWORK, 100, "Please turn on your internet and try again")
    }

    if (isHostResolutionError(e)) {
        // This starts as true, so a connectivity check that fails leads to the reported-failure
        // path below.
        var hasInternet = true
        try {
            val manager = KoinPlatform.getKoin().get<Context>()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (manager != null) {
                val activeNetwork = manager.activeNetwork
                hasInternet = if (activeNetwork != null) {
                    manager.getNetworkCapabilities(activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                } else {
                    false
                }
            }
        } catch (checkError: Exception) {
            // Assume connected when connectivity cannot be checked
        }
        if (hasInternet) {
            logDebug(
                "NetworkUtil",
                "Host resolution failed while device is connected \u2014 reporting as failure: " + e.message
            )
            FirebaseCrashlytics.getInstance().recordException(e)
            errorReporter?.reportApiFailure(
                null,
                ErrorType.UNKNOWN,
                e.message?.take(200) ?: "Host resolution failed",
                "",
            )
            return ApiError(ErrorType.UNKNOWN, 1001, "Something went wrong, please try again.")
        }
    }

    if (isHostResolutionError(e)) {
        logDebug(
            "NetworkUtil",
            "Host resolution failed and device has no network \u2014 not reporting as an API failure"
        )
        return ApiError(ErrorType.NETWORK, 100, "Please turn on your internet and try again")
    }

    FirebaseCrashlytics.getInstance().recordException(e)
    errorReporter?.reportApiFailure(
        null,
        ErrorType.UNKNOWN,
        e.message?.take(200) ?: "Unknown error",
        "",
    )
    return ApiError(ErrorType.UNKNOWN, 1001, "Something went wrong, please try again.")
}

fun isHostResolutionError(e: Exception): Boolean {
    val msg = e.message?.lowercase() ?: return false
    return msg.contains("unable to resolve host") ||
        msg.contains("no address associated with hostname")
}

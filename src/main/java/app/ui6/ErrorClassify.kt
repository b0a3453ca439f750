package app.ui6

import java.io.IOException

/**
 * The error source of a failure that carries no HTTP response, such as a paging load's Throwable:
 * offline, unresolvable-host and other I/O failures are NETWORK (as toApiError counts a failure
 * before any response); everything else is UNKNOWN.
 */
fun Throwable.classify(): ErrorSource {
    val e = this as? Exception ?: return ErrorSource.UNKNOWN
    return if (isOfflineError(e) || isHostResolutionError(e) || e is IOException) ErrorSource.NETWORK else ErrorSource.UNKNOWN
}

package app.ui6

/**
 * The state of one API call: [LoadingState] while it runs, then [ApiStateSuccess] with the decoded
 * data or [BackendError] with the failure. [DownloadState] is the name the decompiled callers give
 * this same base, so every state is also a DownloadState.
 *
 * The nested names are the ones the Kotlin callers write (ApiState.Success, ApiState.Error,
 * ApiState.Loading); they stand for the top-level classes that the Java callers name.
 */
sealed class ApiState<out T> : DownloadState() {
    typealias Success<T> = ApiStateSuccess<T>
    typealias Error = app.ui6.BackendError
    typealias BackendError = app.ui6.BackendError
    typealias Loading = LoadingState
}

/** The call is still running. */
data object LoadingState : ApiState<Nothing>() {
    override fun toString(): String = "Loading"
}

typealias ApiStateLoading = LoadingState

typealias ApiStateError = BackendError

typealias ApiError = BackendError

typealias ErrorType = ErrorSource

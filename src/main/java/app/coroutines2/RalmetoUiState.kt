package app.coroutines2

/**
 * State of the ralmeto page: [Loading] until the page arrives, then [SuccessState] with the page
 * or [ErrorState] with the failure.
 */
sealed class RalmetoUiState {
    data object Loading : RalmetoUiState()
}

package books

/**
 * State of a books grid (the Vrat books list and the chapter list): [LoadingState] until the
 * collection arrives, then [SuccessState] with its cards or [ErrorState].
 */
sealed interface BooksListState

/** The collection is still loading. */
data object LoadingState : BooksListState

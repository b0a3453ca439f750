package books

/**
 * Shown only with a non-empty books list; title may be null.
 */
data class Success(
    val title: String?,
    val books: List<BookOption>
) : BooksListState

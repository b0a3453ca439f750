/*
 * Loaded book-list state; BookListViewModel only creates it with at least one book.
 */
package books

import bhakti.BookCard

data class SuccessState(
    val title: String?,
    val books: List<BookCard>
) : BooksListState

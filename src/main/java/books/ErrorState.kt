/*
 * Failed book-list state holding the message text and its ErrorSource category.
 */
package books

import app.ui6.ErrorSource

data class ErrorState(
    val message: String,
    val errorType: ErrorSource
) : BooksListState

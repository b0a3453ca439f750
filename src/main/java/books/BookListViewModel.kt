/*
 * Loads the book collection for one id and exposes it as a single state flow: LoadingState while
 * fetching, then SuccessState with a title and books, or ErrorState with a message and an error
 * category. Every fetch resets the state to loading first, and retry() reruns the same fetch.
 * Error text comes from string resources, read through a Context taken from the global Koin
 * container.
 */
package books

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bhakti.BookCollectionsService
import com.fennevia.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui6.ApiState
import app.ui6.ErrorSource
import org.koin.core.context.GlobalContext

class BookListViewModel(
    private val api: BookCollectionsService,
    private val bookId: String?
) : ViewModel() {

    private val _uiState = MutableStateFlow<BooksListState>(LoadingState)
    val uiState = _uiState.asStateFlow()

    init {
        // Fetch starts once on creation; retry() fetches again.
        loadBooks()
    }

    fun retry() = loadBooks()

    private fun loadBooks() {
        viewModelScope.launch {
            // Resetting to LoadingState makes retry show progress again before the new result
            // arrives.
            _uiState.value = LoadingState
            try {
                // A null bookId is sent as an empty string rather than skipping the request.
                val response = api.fetchBookCollections(bookId.orEmpty())
                _uiState.value = when (response) {
                    is ApiState.Success -> {
                        val data = response.data
                        // An empty list becomes Error with a blank default message.
                        if (data.books.isEmpty()) {
                            ErrorState(message = app_error(R.string.blank_default), errorType = ErrorSource.SERVER)
                        } else {
                            SuccessState(title = data.title, books = data.books)
                        }
                    }
                    // A failed call keeps its own category, so a network failure shows the network screen.
                    is ApiState.Error -> ErrorState(message = response.message.ifBlank { app_error(R.string.server_error) }, errorType = response.type)
                    else -> ErrorState(message = app_error(R.string.server_error), errorType = ErrorSource.SERVER)
                }
            } catch (_: Exception) {
                // Exceptions thrown by the call or by building the state become a database-error
                // message, still tagged SERVER.
                _uiState.value = ErrorState(
                    message = app_error(R.string.default_database_error),
                    errorType = ErrorSource.SERVER
                )
            }
        }
    }

    /**
     * Koin must already be started with a Context registered, or this lookup throws.
     */
    private fun app_error(id: Int): String = GlobalContext.get().get<Context>().getString(id)
}

package books

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bhakti.BookCollectionsService
import com.fennevia.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui6.ErrorSource

class BookListViewModel(
    private val api: BookCollectionsService,
    private val bookId: String?
) : ViewModel() {

    /**
     * Starts in Loading so observers never see an empty state before the first fetch.
     */
    private val _uiState = MutableStateFlow<BooksListState>(BooksListState.Loading)
    val uiState = _uiState.asStateFlow()

    init {
        // Fetch starts once on creation; there is no retry entry point here.
        loadBooks()
    }

    private fun loadBooks() {
        viewModelScope.launch {
            _uiState.value = BooksListState.Loading
            try {
                val response = api.fetchBookCollections(bookId)
                // A successful response with null data is treated as a server error.
                if (response.isSuccess && response.data != null) {
                    val data = response.data.first
                    val books = data.data
                    // An empty or null list becomes Error, using the server message or a blank
                    // default, and the response's own errorType.
                    _uiState.value = if (books.isNullOrEmpty()) {
                        Error(
                            message = response.data.first.message ?: app_error(R.string.blank_default),
                            errorType = data.errorType
                        )
                    } else {
                        Success(
                            title = response.data.first.title,
                            books = books
                        )
                    }
                } else {
                    _uiState.value = Error(
                        message = app_error(R.string.server_error),
                        errorType = ErrorSource.ServerError
                    )
                }
            } catch (_: Exception) {
                _uiState.value = Error(
                    message = app_error(R.string.default_database_error),
                    errorType = ErrorSource.ServerError
                )
            }
        }
    }
}

package ex

import app.ui.SuspendBlockLambda
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.fennevia.common.navigation.DeeplinkHandler
import status.network.HttpClientHolder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * Holds the status list, loading, error and selection state; the initial key seeds the selection.
 */
class StatusViewModel(
    val statusApi: HttpClientHolder,
    val initialKey: String?,
    val source: String?,
    val deeplinkHandler: DeeplinkHandler,
) : ViewModel() {

    private val _items: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val items: StateFlow<List<Any>> = _items.asStateFlow()

    /**
     * Starts as true, so the screen shows loading before the first result arrives.
     */
    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _error: MutableStateFlow<String?> = MutableStateFlow(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    /**
     * A null initial key means nothing is selected at start.
     */
    private val _selectedKey: MutableStateFlow<String?> = MutableStateFlow(initialKey)
    val selectedKey: StateFlow<String?> = _selectedKey.asStateFlow()

    /**
     * Starts empty, so a fresh model never carries a selection over.
     */
    private val _selectedItems: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())
    val selectedItems: StateFlow<Set<String>> = _selectedItems.asStateFlow()

    // A new paged stream is built for every selected key and cached in the view model scope.
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedItems = a90.d1_2(_selectedKey, 0)
        .flatMapLatest(a90.o0_2(null, this, 3))
        .cachedIn(viewModelScope)

    /**
     * Starts loading as soon as the model is created; the work is cancelled with the view model
     * scope.
     */
    init {
        viewModelScope.launch(block = SuspendBlockLambda(this, null, 18))
    }
}

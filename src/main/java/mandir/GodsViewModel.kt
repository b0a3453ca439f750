/*
 * Copies each list emitted by the repository's gods flow into a StateFlow holding a set, and
 * clears the loading flag after each emission. Collection runs in viewModelScope, starting at
 * construction and lasting until the ViewModel is cleared. toSet drops any God equal to one
 * already seen.
 */
package mandir

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import mandir.network.response.God
import app.task2.GodsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GodsViewModel(private val repository: GodsRepository) : ViewModel() {

    val godsFlow = repository.godsFlow

    private val _gods = MutableStateFlow<Set<God>>(emptySet())
    val gods = _gods.asStateFlow()

    private val _isLoading = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            godsFlow.collect {
                _gods.value = it.toSet()
                _isLoading.value = false
            }
        }
    }
}

package mandir

import androidx.lifecycle.ViewModel
import app.task2.GodsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The selection starts empty and no god is selected until one is chosen.
 */
class GodFilterViewModel(private val repository: GodsRepository) : ViewModel() {
    private val _selection = MutableStateFlow<List<String>>(emptyList())
    val selection = _selection.asStateFlow()
    private val _selectedGod = MutableStateFlow<String?>(null)
}

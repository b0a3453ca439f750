package mandir

import androidx.lifecycle.ViewModel
import app.task2.GodsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import mandir.network.response.God

/**
 * The selection starts empty and no god is selected until one is chosen.
 */
class GodFilterViewModel(private val repository: GodsRepository) : ViewModel() {
    private val _selection = MutableStateFlow<List<God>>(emptyList())
    val selection = _selection.asStateFlow()
    private val _selectedGod = MutableStateFlow<String?>(null)

    /** The sort sheet's gods, in the order it opens with. */
    fun setGodSelection(gods: ArrayList<God>) {
        _selection.value = gods
    }

    /** Moves the god at [from] to [to] on a copy, so the state sees a new list: [a,b,c] from 0 to 2 gives [b,c,a]. */
    fun moveGod(from: Int, to: Int) {
        val items = _selection.value.toMutableList()
        items.add(to, items.removeAt(from))
        _selection.value = items
    }

    /** Saves the current order: it is sent as both the id list and the full list of gods. */
    fun saveOrder() {
        val gods = _selection.value
        repository.setGodSelection(ArrayList(gods.map { it.id }), gods)
    }
}

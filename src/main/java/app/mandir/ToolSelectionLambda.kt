package app.mandir

import app.flow9.ToolEntry
import app.flow9.ToolEntryRepository
import mandir.network.response.God

// Kinds 0 and 1 compare a god with items[index]; kind 2 passes the items on to the repository.
class ToolSelectionLambda(val items: List<*>, val kind: Int, val index: Int = 0) {

    /**
     * The cast throws if items[index] is not a God, and the index must be in range; a null god
     * never matches.
     */
    suspend operator fun invoke(god: God?): Boolean = god?.id == (items[index] as God).id

    suspend operator fun invoke(entry: ToolEntry) {
        ToolEntryRepository.applyItems(items, entry)
    }

}

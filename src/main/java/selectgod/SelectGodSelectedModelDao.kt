package selectgod

import androidx.room.Dao
import androidx.room.Query

/**
 * DAO of the select_god_selected_model table (SelectGodModel.SELECT_GOD_SELECTED_MODEL): the god
 * selection screen toggles a god's userSelected flag by its id.
 */
@Dao
interface SelectGodSelectedModelDao {

    @Query("UPDATE select_god_selected_model SET userSelected = :selected WHERE id = :id")
    suspend fun updateSelection(id: String, selected: Boolean)
}

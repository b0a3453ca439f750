package selectgod

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the select_god_selected_model table (SelectGodModel.SELECT_GOD_SELECTED_MODEL): the god
 * selection screen toggles a god's userSelected flag by its id, keeps one row a god (the first
 * flag it saw for the god stays until the rows are cleared) and reads the selected ids back.
 */
@Dao
interface SelectGodSelectedModelDao {

    @Query("UPDATE select_god_selected_model SET userSelected = :selected WHERE id = :id")
    suspend fun updateSelection(id: String, selected: Boolean)

    @Query("INSERT INTO select_god_selected_model (primaryKeyId, id, godName, userSelected, isUserUploaded, intId) SELECT (SELECT IFNULL(MAX(primaryKeyId), 0) + 1 FROM select_god_selected_model), :id, :godName, :selected, :isUserUploaded, 0 WHERE NOT EXISTS (SELECT 1 FROM select_god_selected_model WHERE id = :id)")
    suspend fun insertIfAbsent(id: String, godName: String, selected: Boolean, isUserUploaded: Boolean)

    @Query("SELECT id FROM select_god_selected_model WHERE userSelected = 1")
    fun selectedIds(): Flow<List<String>>

    @Query("DELETE FROM select_god_selected_model")
    suspend fun clear()
}

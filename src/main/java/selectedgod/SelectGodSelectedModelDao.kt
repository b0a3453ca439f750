package selectedgod

import androidx.room.Dao
import androidx.room.Query

/** DAO of the user's god selection (table select_god_selected_model, rows of SelectGodModel). */
@Dao
interface SelectGodSelectedModelDao {

    /** Marks the god with [id] as selected or not selected by the user. */
    @Query("UPDATE select_god_selected_model SET userSelected = :selected WHERE id = :id")
    suspend fun updateSelection(id: String, selected: Boolean)
}

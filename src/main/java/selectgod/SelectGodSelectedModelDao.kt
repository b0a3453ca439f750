package selectgod

import androidx.room.Dao

/** Room DAO of the select_god_selected_model table of AppDatabase; the app reaches it only through AppDatabase.selectGodSelectedModelDao(). */
@Dao
interface SelectGodSelectedModelDao

/*
 * Room access to language_config: insert with replace on conflict, clear the table, and observe
 * it.
 */
package com.fennevia.v2.language.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.language.data.model.LanguageConfig

@Dao
interface MultiLanguageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg languageConfig: LanguageConfig?)

    @Query("DELETE from language_config")
    fun deleteAll()

    /**
     * Room's single-object LiveData emits the first row, or null when the table is empty.
     */
    @Query("SELECT * from language_config")
    fun getAll(): LiveData<LanguageConfig>
}

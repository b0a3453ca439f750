/*
 * Room access to the cached tag summary in libraryTagSummary; the summary repository clears the
 * table before each insert.
 */
package com.fennevia.v2.library.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.library.data.model.LibTagsSummaryResponse

@Dao
interface LibraryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: LibTagsSummaryResponse)

    /**
     * Observed by the summary repository; emits null while the table is empty and emits again
     * whenever the table changes.
     */
    @Query("SELECT * FROM libraryTagSummary")
    fun getAll(): LiveData<LibTagsSummaryResponse>

    @Query("DELETE FROM libraryTagSummary")
    fun deleteAll()

    @Query("SELECT * FROM libraryTagSummary")
    fun getTagSummaryList(): LibTagsSummaryResponse
}

/*
 * Room access to cached tag pages in table_library_tag, where each stored response is read back by
 * its currentPage value.
 */
package com.fennevia.v2.library.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.library.data.model.LibraryTagResponse

@Dao
interface LibraryTagDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: LibraryTagResponse)

    @Query("SELECT * FROM table_library_tag WHERE currentPage=:page")
    fun getAll(page: Int): LiveData<LibraryTagResponse>

    /**
     * Clears every page at once; there is no per-page delete here.
     */
    @Query("DELETE FROM table_library_tag")
    fun deleteAll()

    @Query("SELECT * FROM table_library_tag")
    fun getTagSummaryList(): LibraryTagResponse
}

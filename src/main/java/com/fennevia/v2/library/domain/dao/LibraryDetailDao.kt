/*
 * Room access to cached library detail pages in table_library_detail, where each cached result is
 * identified by its primaryId, currentPage and format columns.
 */
package com.fennevia.v2.library.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.library.data.model.LibraryDetailResponse

@Dao
interface LibraryDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: LibraryDetailResponse)

    @Query("SELECT * FROM table_library_detail")
    fun getAll(): LiveData<LibraryDetailResponse>

    @Query("DELETE FROM table_library_detail")
    fun deleteAll()

    /**
     * All three columns must match, so the same tag and page cached under another format is not
     * returned.
     */
    @Query("SELECT * FROM table_library_detail WHERE primaryId=:tag AND currentPage=:page and format=:format")
    fun getTag(tag: String, page: Int, format: String): LiveData<LibraryDetailResponse>

    @Query("DELETE FROM table_library_detail WHERE primaryId=:tag")
    fun deleteTag(tag: String)

    /**
     * Format is not part of the filter, so this removes the given page for every format of the
     * tag.
     */
    @Query("DELETE FROM table_library_detail WHERE primaryId=:tag AND currentPage=:page")
    fun deleteTagWithPageNo(tag: String, page: Int)

    @Query("SELECT * FROM table_library_detail")
    fun getTagSummaryList(): LibraryDetailResponse
}

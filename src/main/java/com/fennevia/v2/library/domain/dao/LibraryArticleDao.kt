/*
 * Room access to cached article responses in table_library_article, where rows are fetched or
 * removed by the primaryId column that the repository fills with the requested tag.
 */
package com.fennevia.v2.library.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.library.data.model.LibraryArticleResponse

@Dao
interface LibraryArticleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: LibraryArticleResponse)

    @Query("SELECT * FROM table_library_article")
    fun getAll(): LiveData<LibraryArticleResponse>

    @Query("DELETE FROM table_library_article")
    fun deleteAll()

    @Query("SELECT * FROM table_library_article WHERE primaryId=:tag")
    fun getTag(tag: String): LiveData<LibraryArticleResponse>

    @Query("DELETE FROM table_library_article WHERE primaryId=:tag")
    fun deleteTag(tag: String)

    /**
     * Synchronous one-shot read; Room returns only the first row and by default refuses such calls
     * on the main thread.
     */
    @Query("SELECT * FROM table_library_article")
    fun getTagSummaryList(): LibraryArticleResponse
}

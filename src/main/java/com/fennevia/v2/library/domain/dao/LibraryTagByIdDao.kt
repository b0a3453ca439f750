/*
 * Room access to cached tag records in libraryTag, read or removed either all at once or per
 * primaryId value.
 */
package com.fennevia.v2.library.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.library.data.model.LibraryTagById

@Dao
interface LibraryTagByIdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: LibraryTagById)

    @Query("SELECT * FROM libraryTag")
    fun getAll(): LiveData<LibraryTagById>

    @Query("DELETE FROM libraryTag")
    fun deleteAll()

    /**
     * Emits null while no row has this primaryId, and emits again whenever the table changes.
     */
    @Query("SELECT * FROM libraryTag WHERE primaryId=:tag")
    fun getTag(tag: String): LiveData<LibraryTagById>

    @Query("DELETE FROM libraryTag WHERE primaryId=:tag")
    fun deleteTag(tag: String)

    @Query("SELECT * FROM libraryTag")
    fun getTagSummaryList(): LibraryTagById
}

/*
 * Room access to the cached feature tag response in table_feature_tag; both reads return a single
 * object, so only the first row is surfaced when more exist.
 */
package com.fennevia.v2.library.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.library.data.model.LibraryFeatureTagResponse

@Dao
interface LibraryFeatureTagDao {

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: LibraryFeatureTagResponse)

    @Query("SELECT * FROM table_feature_tag")
    fun getAll(): LiveData<LibraryFeatureTagResponse>

    @Query("DELETE FROM table_feature_tag")
    fun deleteAll()

    @Query("SELECT * FROM table_feature_tag")
    fun getTagSummaryList(): LibraryFeatureTagResponse
}

/*
 * Room DAO for the liveFeed table; an insert replaces any row with an equal primaryId, and
 * deleteAll empties the table.
 */
package com.fennevia.v2.liveFeed.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.liveFeed.data.model.LiveFeedResponse

@Dao
interface LiveFeedDao {

    /**
     * Room re-runs this query and updates the LiveData whenever the table changes.
     */
    @get:Query("SELECT * FROM liveFeed")
    val all: LiveData<LiveFeedResponse>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: LiveFeedResponse?)

    @Query("DELETE FROM liveFeed")
    fun deleteAll()


}

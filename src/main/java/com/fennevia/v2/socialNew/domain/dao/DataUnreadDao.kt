/*
 * Room access to social_unread_table: getAll observes a single DataUnread, so with several rows
 * Room emits only the first. insert replaces conflicting rows, and deleteResponse empties the
 * table.
 */
package com.fennevia.v2.socialNew.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.fennevia.v2.socialNew.data.model.DataUnread

@Dao
interface DataUnreadDao {

    @Query("select * from social_unread_table")
    fun getAll(): LiveData<DataUnread>

    @Insert(onConflict = REPLACE)
    fun insert(vararg nudge: DataUnread)

    @Query("DELETE FROM social_unread_table")
    fun deleteResponse()
}

/*
 * Room access to the cached own-god config table: inserts replace rows with a clashing key, getAll
 * observes the table as LiveData, and deleteResponse clears every row.
 */
package com.fennevia.v2.mandirHome.ownGod.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.mandirHome.models.uyog.OwnGodConfigResponse

@Dao
interface UyogTutorialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg nudge: OwnGodConfigResponse)

    @Query("select * from OwnGodConfigResponse")
    fun getAll(): LiveData<OwnGodConfigResponse>

    @Query("delete from OwnGodConfigResponse")
    fun deleteResponse()
}

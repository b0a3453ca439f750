/*
 * Room access to user_details; callers clear every row before inserting, so the single-object
 * LiveData from getAll reflects the one cached record.
 */
package com.fennevia.v2.profile.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.rewards.model.UserDetails

@Dao
interface GetProfileDao {

    @Query("DELETE FROM user_details")
    fun deleteAllProfile()

    @Query("SELECT * FROM user_details")
    fun getAll() : LiveData<UserDetails>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg menu: UserDetails)
}

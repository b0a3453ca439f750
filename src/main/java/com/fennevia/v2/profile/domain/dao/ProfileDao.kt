/*
 * Room access to the profile table, used the same way as the user details dao: clear all rows,
 * insert the fresh record, observe it through getAll.
 */
package com.fennevia.v2.profile.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.profile.data.model.ProfileDataModel

@Dao
interface ProfileDao {

    @Query("DELETE FROM profile")
    fun deleteAllProfile()

    @Query("SELECT * FROM profile")
    fun getAll() : LiveData<ProfileDataModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg menu: ProfileDataModel)
}

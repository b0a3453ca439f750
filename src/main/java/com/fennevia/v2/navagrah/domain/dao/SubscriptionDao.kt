/*
 * Room access to the subscription table, which getSubscription replaces wholesale on each reply
 * that carries data; endSubscription never touches it.
 */
package com.fennevia.v2.navagrah.domain.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.v2.navagrah.data.model.SubscriptionModel

@Dao
interface SubscriptionDao {


    /**
     * A single-object return gives the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM subscription")
    fun getAll(): LiveData<SubscriptionModel>


    @Query("DELETE FROM subscription")
    fun deleteAllMenu()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg menu: SubscriptionModel)
}

/*
 * Room storage of the last viewed avatar position for each godId; all three calls suspend, so they
 * must be called from a coroutine.
 */
package com.fennevia.v2.mandirHome.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fennevia.model.LastViewedGodAvatarModel

@Dao
interface LastViewedAvatarDao {
    /**
     * Returns null when no row matches the given godId.
     */
    @Query("SELECT * FROM last_viewed_avatar_positions WHERE godId = :godId")
    suspend fun getLastViewedAvatarPosition(godId: String): LastViewedGodAvatarModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertViewedAvatarPosition(model: LastViewedGodAvatarModel)

    @Query("DELETE FROM last_viewed_avatar_positions")
    suspend fun deleteAll()
}

package com.fennevia.v2.socialNew.domain.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.fennevia.v2.socialNew.data.model.SocialReactionModel

@Dao
interface SocialReactionDao {

    @Insert
    suspend fun insert(reactionModel: SocialReactionModel)

    /**
     * Reads at most 10 queued reactions per call, so callers loop until empty.
     */
    @Query("SELECT * FROM reaction_db LIMIT 10")
    fun getReactionsBatch(): List<SocialReactionModel>

    /**
     * Removes the queued rows with the given ids; an empty list deletes nothing.
     */
    @Query("DELETE FROM reaction_db WHERE id IN (:ids)")
    fun deleteBatch(ids: List<Long>)

    @Delete
    fun delete(vararg reactionModel: SocialReactionModel)
}

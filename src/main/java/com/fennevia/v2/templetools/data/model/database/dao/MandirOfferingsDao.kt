/*
 * Room access to the offering_items table, where each god's row is found by god_avatar_code.
 * Suspend methods do one-off reads and writes from coroutines, while getToolsOfGodLD returns a
 * LiveData that Room re-queries when the table changes. The click counter and the prayer flag are
 * changed in place by SQL updates instead of rewriting whole rows.
 */
package com.fennevia.v2.templetools.data.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennevia.v2.templetools.data.model.Tool
import com.fennevia.v2.templetools.data.model.database.OfferingItems

@Dao
interface MandirOfferingsDao {


    /**
     * REPLACE removes any row that clashes on the primary key and inserts the new one; the
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(nudge: OfferingItems): Long

    @androidx.room.Query("DELETE FROM offering_items")
    suspend fun deleteAll()

    /**
     * LOWER makes the god_name order case-insensitive, so "agni" sorts before "Brahma".
     */
    @Query("SELECT * FROM offering_items ORDER BY LOWER(god_name)")
    suspend fun getAllGodsOfferings(): List<OfferingItems>

    @Query("SELECT * FROM offering_items WHERE god_avatar_code = :godId LIMIT 1")
    suspend fun getToolsOfGod(godId: String): OfferingItems

    @Query("SELECT * FROM offering_items WHERE god_avatar_code = :godId LIMIT 1")
    fun getToolsOfGodLD(godId: String): LiveData<OfferingItems>

    @Query("SELECT * FROM offering_items LIMIT 1")
    suspend fun getFirstTool(): OfferingItems

    @Query("UPDATE offering_items SET tool_list = :tools WHERE god_avatar_code = :godId")
    suspend fun update(godId: String, tools: List<Tool>)

    @Delete
    suspend fun delete(nudge: Array<OfferingItems>)


    /**
     * Returns null when no row matches or the column is null; the increment below treats a null
     * count as 0, so the first click stores 1.
     */
    @Query("SELECT bottomsheet_clicks FROM offering_items WHERE god_avatar_code = :godId")
    suspend fun getBottomsheetClicks(godId: String): Int?

    @Query("UPDATE offering_items SET bottomsheet_clicks = IFNULL(bottomsheet_clicks, 0) + 1 WHERE god_avatar_code = :godId")
    suspend fun incrementBottomsheetClicks(godId: String)

    @Query("UPDATE offering_items SET is_daily_prayer_completed = :isCompleted WHERE god_avatar_code = :godId")
    suspend fun setPrayerCompleted(godId: String, isCompleted: Boolean = true)

    @Query("SELECT is_daily_prayer_completed FROM offering_items WHERE god_avatar_code = :godId")
    suspend fun isDailyPrayerCompleted(godId: String): Boolean

}

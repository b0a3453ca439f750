/*
 * Room data access for cached darshan cards: lookup by god id, bulk upsert, and a full replacement
 * of the table's contents.
 */
package cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DarshanCardsDao {

    @Query("SELECT * FROM mandir_darshan_cards WHERE godId = :godId")
    suspend fun getByGodId(godId: String): CachedDarshanCardEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: ArrayList<CachedDarshanCardEntity>)

    @Query("DELETE FROM mandir_darshan_cards")
    suspend fun clearAll()

    /**
     * Runs the delete and the insert in one transaction, so a failed insert rolls back and leaves
     * the old rows in place.
     */
    @Transaction
    suspend fun replaceAllCards(cards: ArrayList<CachedDarshanCardEntity>) {
        clearAll()
        insertAll(cards)
    }
}

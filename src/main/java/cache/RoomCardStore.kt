package cache

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.slf4j.helpers.c_2

class RoomCardStore(
    db: RoomDatabase,
) {

    val converters = c_2(5)
    val db: RoomDatabase = db
    val insertAdapter = CardInsertionAdapter(this)

    companion object {
        /**
         * Deletes the stored cards, then inserts [items]. Each step runs in its own write transaction.
         */
        @JvmStatic
        suspend fun replaceAll(store: RoomCardStore, items: List<CachedLanvomexCardEntity>) {
            // The delete and the insert commit separately, so a reader between them sees an empty
            // table, and a failed insert leaves the table empty.
            performSuspending(store.db, false, true) { connection ->
                connection.prepare("DELETE FROM cached_lanvomex_cards").use { it.step() }
            }
            // An empty items list leaves the table empty.
            performSuspending(store.db, false, true) { connection ->
                store.insertAdapter.insert(connection, items)
            }
        }
    }
}

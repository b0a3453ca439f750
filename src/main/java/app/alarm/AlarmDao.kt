package app.alarm

import adapters.EntityAdapter
import adapters.EntityDeleter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class AlarmDao(val database: RoomDatabase) {
    /**
     * Insertion and update go through these adapters from AlarmDaoAction.
     */
    val insertionAdapter: EntityAdapter = EntityAdapter(2)
    val updateAdapter: EntityDeleter = EntityDeleter(1)

    /** Sets one alarm's isEnabled column in a write transaction (AlarmEnabledUpdater). */
    suspend fun updateEnabled(id: Int, isEnabled: Boolean) {
        performSuspending(database, false, true, AlarmEnabledUpdater(isEnabled, id))
    }
}

package app.alarm

import adapters.EntityAdapter
import adapters.EntityDeleter
import androidx.room.RoomDatabase

class AlarmDao(val database: RoomDatabase) {
    /**
     * Insertion and update go through these adapters from AlarmDaoAction.
     */
    val insertionAdapter: EntityAdapter = EntityAdapter(2)
    val updateAdapter: EntityDeleter = EntityDeleter(1)
}

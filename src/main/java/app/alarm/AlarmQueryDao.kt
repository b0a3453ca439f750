package app.alarm

import adapters.EntityAdapter
import androidx.room.RoomDatabase

class AlarmQueryDao(val database: RoomDatabase) {
    /**
     * The repository reads alarms through this adapter.
     */
    val adapter: EntityAdapter = EntityAdapter(3)
}

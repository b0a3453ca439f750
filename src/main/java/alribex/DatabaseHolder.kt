/*
 * Pairs a Room database with an EntityAdapter built from the argument 1, exposed as lock.
 */
package alribex

import adapters.EntityAdapter
import androidx.room.RoomDatabase

class DatabaseHolder(
  __db: RoomDatabase,
) {
  val database = __db
  val lock = EntityAdapter(1)
}

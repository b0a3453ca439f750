/*
 * Caches a list of God records in the mandir_gods table of a Room database and reads them back.
 * replaceAll clears the table and then inserts the new list through GodEntityInsertAdapter, which
 * is given this store. getAll reads every row and rebuilds each God, decoding the two media
 * columns from JSON with the shared converters instance.
 */
package cache

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import kotlinx.serialization.json.Json
import mandir.network.response.God
import mandir.network.response.Media

class RoomCardStore(
    db: RoomDatabase,
) {

    /**
     * Unknown keys are ignored, so stored media JSON with fields that Media does not declare still
     * decodes instead of throwing.
     */
    val converters = Json { ignoreUnknownKeys = true }
    val db: RoomDatabase = db
    /**
     * Built once per store and reused by every replaceAll call.
     */
    val insertAdapter = GodEntityInsertAdapter(this)

    /**
     * Forwards to the companion's replaceAll with this store.
     */
    suspend fun replaceAll(gods: List<God>) = replaceAll(this, gods)

    /**
     * Every cached god; navMedia and thumbMedia are decoded from their JSON text, a NULL column
     * giving null.
     */
    suspend fun getAll(): List<God> = performSuspending(db, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM mandir_gods")
        // The finally block closes the statement even when a column is missing or a media JSON
        // value fails to decode.
        try {
            // Each index is looked up by name once, before stepping, and the lookup throws if the
            // table has no such column.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val codeIndex = getColumnIndexOrThrow(statement, "code")
            val navMediaIndex = getColumnIndexOrThrow(statement, "navMedia")
            val thumbMediaIndex = getColumnIndexOrThrow(statement, "thumbMedia")
            val userSelectedIndex = getColumnIndexOrThrow(statement, "userSelected")
            val godTypeIndex = getColumnIndexOrThrow(statement, "godType")
            val list = ArrayList<God>()
            // step() returns false after the last row, so an empty table yields an empty list.
            while (statement.step()) {
                // userSelected is stored as an integer: 1 maps to true, 0 to false, and any other
                // non-zero value also maps to true.
                list.add(
                    God(
                        statement.getText(idIndex),
                        statement.getText(nameIndex),
                        if (statement.isNull(codeIndex)) null else statement.getText(codeIndex),
                        if (statement.isNull(navMediaIndex)) null else converters.decodeFromString(Media.serializer(), statement.getText(navMediaIndex)),
                        if (statement.isNull(thumbMediaIndex)) null else converters.decodeFromString(Media.serializer(), statement.getText(thumbMediaIndex)),
                        statement.getLong(userSelectedIndex).toInt() != 0,
                        if (statement.isNull(godTypeIndex)) null else statement.getText(godTypeIndex),
                    ),
                )
            }
            list
        } finally {
            statement.close()
        }
    }

    companion object {
        /**
         * Deletes the stored cards, then inserts [items]. Each step runs in its own write transaction.
         */
        @JvmStatic
        suspend fun replaceAll(store: RoomCardStore, items: List<God>) {
            // The write runs on a writable connection, unlike the read-only connection getAll
            // opens.
            performSuspending(store.db, false, true) { connection ->
                connection.prepare("DELETE FROM mandir_gods").use { it.step() }
            }
            performSuspending(store.db, false, true) { connection ->
                store.insertAdapter.insert(connection, items)
            }
        }
    }
}
